// Stands in for ExoPlayer's package-private AudioAttributes.Api29: the platform call of API 29.
package audio

import android.media.AudioAttributes

object Api29Attributes {
    @JvmStatic
    fun setCapturePolicy(builder: AudioAttributes.Builder, capturePolicy: Int) {
        builder.setAllowedCapturePolicy(capturePolicy)
    }
}
