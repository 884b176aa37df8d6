package androidx.activity

/**
 * Calls [OnBackPressedDispatcher.updateEnabledCallbacks] on the receiver.
 */
class A_2(private val receiver: Any) : () -> Unit {
    /**
     * Throws ClassCastException unless the receiver is an OnBackPressedDispatcher.
     */
    override fun invoke() {
        (receiver as BackPressDispatcher).updateEnabledCallbacks()
    }
}
