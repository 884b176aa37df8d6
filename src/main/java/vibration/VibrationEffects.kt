/*
 * Builds a repeating waveform: repeat index 0 restarts at the first timing, and VibrationEffect
 * throws unless timings and amplitudes have equal lengths.
 */
package vibration

import android.os.VibrationEffect

/** Helper called under this name: a waveform vibration that repeats from its start until cancelled. */
object VibrationEffects {
    @JvmStatic
    fun createWaveform(timings: LongArray, amplitudes: IntArray): VibrationEffect =
        VibrationEffect.createWaveform(timings, amplitudes, 0)
}
