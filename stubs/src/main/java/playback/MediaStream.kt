// Stands in for the fields of ExoPlayer's DASH media source that its manifest error thrower reads
// (the DASH module is not on the class path): the manifest loader and the error it is holding.
package playback

import com.google.android.exoplayer2.upstream.Loader
import java.io.IOException

class MediaStream(@JvmField val loader: Loader) {
    @JvmField
    var pendingError: IOException? = null
}
