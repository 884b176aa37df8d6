// Stands in for an ExoPlayer UI view whose posted update runnable refreshes it.
package media

interface PlaybackView {
    fun update()
}
