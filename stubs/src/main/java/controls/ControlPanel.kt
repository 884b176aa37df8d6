// Stands in for an ExoPlayer UI control panel whose posted runnable refreshes it without animation.
package controls

interface ControlPanel {
    fun refresh(animate: Boolean)
}
