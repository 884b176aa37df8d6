package androidx.activity

import android.window.BackEvent

/**
 * Compat class for [android.window.BackEvent].
 */
class BackEventCompat(
    backEvent: BackEvent
) {
    /**
     * Each value is read once at construction, so later reads of these properties never go back to
     * backEvent.
     */
    public val touchX: Float = a_2.d(backEvent)

    public val touchY: Float = a_2.e(backEvent)

    public val progress: Float = a_2.b(backEvent)

    public val swipeEdge: Int = a_2.c(backEvent)

    /**
     * Returns string representation of this [BackEventCompat].
     */
    override fun toString(): String {
        return ("BackEventCompat{"
                + "touchX=" + touchX
                + ", touchY=" + touchY
                + ", progress=" + progress
                + ", swipeEdge=" + swipeEdge
                + '}')
    }
}
