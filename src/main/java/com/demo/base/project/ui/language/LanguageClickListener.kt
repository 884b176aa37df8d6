/*
 * Back closes the screen. Confirm saves the selected language, applies it and restarts at
 * IntroduceActivity.
 */
package com.demo.base.project.ui.language

import android.content.Intent
import android.view.View
import androidx.core.app.ActivityCompat
import com.demo.base.project.ui.introduce.IntroduceActivity
import com.demo.base.project.utils.Pref
import helper.LanguageHelper

// Mode 0: back button, other modes: confirm the selected language
class LanguageClickListener(
    private val activity: LanguageActivity,
    private val mode: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> activity.finish()

            else -> {
                // first throws when no entry is selected, which happens if the saved code matched
                // no entry and no row was tapped.
                val lang = activity.languages.first { it.isSelected }
                Pref.prefSettingLanguage = lang.code
                Pref.isShowLanguage = true
                LanguageHelper.update(activity)
                val intent = Intent(activity, IntroduceActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                // The new screen is started before finishAffinity closes this activity and the
                // activities below it that share its affinity.
                activity.startActivity(intent)
                ActivityCompat.finishAffinity(activity)
                ActivityCompat.finishAffinity(activity)
            }
        }
    }
}
