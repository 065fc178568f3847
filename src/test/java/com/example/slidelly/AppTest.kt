/*
 * Robolectric tests drive the app through Device, which settles the main looper after each typed
 * line, click or Back and prints the composed node tree, so assertions match substrings of that
 * text. Before each test, setUp sends the app's HTTP traffic through the local KioskApi server via
 * the proxy port and turns dev mode on. Calling devMode(false) inside a test switches later
 * lookups and activities to the prod pair.
 */
package com.example.slidelly

import android.app.Activity
import android.content.Intent
import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppTest {
    /**
     * This is the same preferences file that devMode writes and that the app saves the short id
     * to.
     */
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences(PREFS_NAME, 0)
    private fun main() = Device(MainActivity::class.java)

    @Before
    fun setUp() {
        KioskApi.use()
        devMode(true)
    }

    @Test
    fun startShowsLogoAndFocusedFieldWithLastShortId() {
        assertTrue("logo_512x512 contentDescription=Логотип\n    Column\n      OutlinedTextField value= enabled=true focused=true" in main().screen())
        prefs.edit().putString("kiosk_short_id", "HALL22").commit()
        assertTrue("value=HALL22 enabled=true focused=true" in main().screen())
    }

    @Test
    fun doneLooksUpTrimmedUpperCasedIdThenSavesItAndOpensDisplay() {
        // type enters the text, fires onDone and settles, so top is the DisplayActivity that was
        // started.
        val display = main().type(" lobby1 ").top
        assertEquals("LOBBY1", prefs.getString("kiosk_short_id", null))
        assertEquals("5f0c2a9e-1b7d-4c3a-9e21-7d4b8a6c0f11", display.intent.getStringExtra("KIOSK_ID"))
    }

    @Test
    fun failedOrBlankLookupStartsNothingAndKeepsSavedId() {
        prefs.edit().putString("kiosk_short_id", "HALL22").commit()
        val device = main().type("nope")
        // An id the stub server lacks gets a 404, and that code shows in the dialog text.
        assertTrue(Regex("Dialog\n *Text text=Ошибка\n.* 404") in device.screen())
        assertTrue("Dialog" !in device.click("OK").screen())
        devMode(false)
        // With dev mode off, LOBBY1, which is found in dev mode, also ends in the dialog.
        assertTrue("Dialog" in device.type("LOBBY1").screen())
        // Back dismisses the dialog, not the activity.
        assertTrue("Dialog" !in device.back().screen())
        // A blank entry shows no dialog, and the field keeps the typed space.
        assertTrue(device.type(" ").screen().endsWith("value=  enabled=true focused=true"))
        assertEquals("HALL22" to MainActivity::class.java, prefs.getString("kiosk_short_id", null) to device.top.javaClass)
    }

    @Test
    fun displayLoadsKioskPageOfDevOrProdPairAndNeedsKioskId() {
        val intent = Intent().putExtra("KIOSK_ID", "uid-1")
        assertTrue(Device(DisplayActivity::class.java, intent).screen().endsWith("loaded $BASE_DEV_DISPLAY_URL/atv-display/uid-1"))
        devMode(false)
        val device = Device(DisplayActivity::class.java, intent)
        assertTrue(device.screen().endsWith("loaded $BASE_PROD_DISPLAY_URL/atv-display/uid-1"))
        val settings = (shadowOf(device.top).contentView as WebView).settings
        assertTrue(settings.javaScriptEnabled && settings.domStorageEnabled && settings.useWideViewPort)
        // Without a KIOSK_ID extra, the display finishes at once.
        assertTrue(Device(DisplayActivity::class.java).top.isFinishing)
    }

    @Test
    fun backLeavesDisplayWithResultForMainActivity() {
        val device = main().type("cafe7")
        val display = shadowOf(device.top)
        // Back finishes the display, and Device delivers its result to MainActivity.
        assertTrue(device.back().screen().startsWith("MainActivity\nScreen\n  Box"))
        assertEquals(Activity.RESULT_OK, display.resultCode)
        assertEquals("Возвращено из WebView", display.resultIntent.getStringExtra("RESULT_DATA"))
    }

    @Test
    fun settingsSwitchWritesDevModeAndAppConfigFollows() {
        devMode(false)
        main()
        val device = Device(SettingsActivity::class.java)
        // The click climbs from the label to the switch's onClick, which flips it.
        assertTrue("Switch checked=true" in device.click("Режим разработчика").screen())
        assertTrue(prefs.getBoolean(DEV_MODE_KEY, false))
        assertEquals(BASE_DEV_API_URL to BASE_DEV_DISPLAY_URL, AppConfig.BASE_API_URL to AppConfig.BASE_DISPLAY_URL)
        assertTrue("Switch checked=false" in device.click("Режим разработчика").screen())
        assertEquals(BASE_PROD_API_URL to BASE_PROD_DISPLAY_URL, AppConfig.BASE_API_URL to AppConfig.BASE_DISPLAY_URL)
    }
}
