// Stand-in: the contract the app uses.
package androidx.activity.result.contract

class ActivityResultContracts {
    class StartActivityForResult
}
