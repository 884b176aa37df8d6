/*
 * Copies the four values of a platform BackEvent into read-only properties once, at construction,
 * so later reads never go back to the event.
 */
package androidx.activity

import android.window.BackEvent

/**
 * Compat class for [android.window.BackEvent].
 */
class BackEventCompat(
    backEvent: BackEvent
) {
    public val touchX: Float = backEvent.touchX

    public val touchY: Float = backEvent.touchY

    public val progress: Float = backEvent.progress

    /**
     * Holds the platform's edge value as a raw Int; no mapping to another set of constants is
     * applied.
     */
    public val swipeEdge: Int = backEvent.swipeEdge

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
