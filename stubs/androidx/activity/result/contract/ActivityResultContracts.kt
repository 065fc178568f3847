// Stand-in for androidx.activity.result.contract: the one contract the app uses.
package androidx.activity.result.contract

class ActivityResultContracts {
    class StartActivityForResult
}
