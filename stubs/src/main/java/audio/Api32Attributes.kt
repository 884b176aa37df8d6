// Stands in for ExoPlayer's package-private AudioAttributes.Api32: the platform call of API 32.
package audio

import android.media.AudioAttributes

object Api32Attributes {
    @JvmStatic
    fun setSpatializationBehavior(builder: AudioAttributes.Builder, behavior: Int) {
        builder.setSpatializationBehavior(behavior)
    }
}
