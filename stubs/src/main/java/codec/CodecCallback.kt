// Stands in for ExoPlayer's package-private AsynchronousMediaCodecCallback, as far as its flush
// completion reads it: the lock, the shut-down flag, the count of flushes still pending, the error
// kept for the next call, and the flush itself.
package codec

abstract class CodecCallback {
    @JvmField
    val lock = Any()

    @JvmField
    var shutDown = false

    @JvmField
    var pendingFlushCount = 0L

    @JvmField
    var pendingException: IllegalStateException? = null

    abstract fun flush()
}
