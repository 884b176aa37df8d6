package androidx.activity

/**
 * Calls [BackPressDispatcher.onBackPressed] on the receiver; the platform back callback runs it.
 */
class t_2(private val receiver: BackPressDispatcher) : () -> Unit {
    override fun invoke() {
        receiver.onBackPressed()
    }
}
