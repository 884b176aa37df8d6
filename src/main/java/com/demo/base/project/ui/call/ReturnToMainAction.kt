/*
 * Leaves the call screen in two steps. Action 0 passes a new action-1 instance to c_2.d0, and
 * action 1 opens MainActivity and finishes the call activity.
 */
package com.demo.base.project.ui.call

import android.content.Intent

import com.demo.base.project.ui.main.MainActivity

class ReturnToMainAction(
    private val activity: SimulateCallActivity,
    private val action: Int
) : Function0<Unit> {
    override fun invoke() {
        when (action) {
            0 -> {
                com.bumptech.glide.c_2.d0(activity, ReturnToMainAction(activity, 1))
            }

            else -> {
                val intent = Intent(activity, MainActivity::class.java).apply {
                    // CLEAR_TOP removes activities above an existing MainActivity, and SINGLE_TOP
                    // hands the intent to that instance instead of recreating it.
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                }
                activity.startActivity(intent)
                activity.finish()
            }
        }

    }
}
