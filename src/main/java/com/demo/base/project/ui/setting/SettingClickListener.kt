/*
 * Handles taps on the settings rows, and the action code given at construction picks what happens.
 * Code 0 makes a helper call with the activity, 1 opens the language screen, 2 opens the privacy
 * page and any other code opens the terms page.
 */
package com.demo.base.project.ui.setting

import android.content.Intent
import android.net.Uri
import android.view.View
import com.demo.base.project.ui.language.LanguageActivity
import com.demo.base.project.ui.language.LanguageDestination

class SettingClickListener(val fragment:SettingsFragment,val action:Int):View.OnClickListener{
    override fun onClick(view: View) {
        when(action){
            0->{
                // Codes 0 and 1 do nothing while the fragment is detached, since both need its
                // activity.
                fragment.activity?.let {
                    com.bumptech.glide.c_2.d0(it, androidx.activity.e_2(view, 9))
                }
            }
            1->{
                fragment.activity?.let {fragmentForResult->
                    val intent = Intent(fragmentForResult, LanguageActivity::class.java)
                    intent.putExtra("key_from_activity", LanguageDestination.MyHome)
                    fragment.startActivity(intent)
                }
            }
            2->{
                fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/privacy")))
            }
            else->{
                fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/terms")))
            }
        }
    }

}
