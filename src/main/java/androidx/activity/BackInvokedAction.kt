/*
 * Function object that BackPressDispatcher's init hands to v_2.a on API 33 and above.
 */
package androidx.activity

/**
 * Calls [BackPressDispatcher.onBackPressed] on the receiver; the platform back callback runs it.
 */
class BackInvokedAction(private val receiver: BackPressDispatcher) : () -> Unit {
    override fun invoke() {
        receiver.onBackPressed()
    }
}
