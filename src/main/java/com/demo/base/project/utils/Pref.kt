/*
 * Stores app settings as Kotpref-backed preferences: permission-request flags, rating and language
 * prompt flags, sound, flash and vibration toggles that default to on, and a language code.
 */
package com.demo.base.project.utils

import com.chibatching.kotpref.KotprefModel

object Pref : KotprefModel() {
    var isRequestCamera by booleanPref(default = false)
    var isRequestStore by booleanPref(default = false)
    private val showRatingPref = booleanPref(default = false)
    var isShowRating by showRatingPref

    private val checkedSoundPref = booleanPref(default = true)
    var isCheckedSound by checkedSoundPref

    private val checkFlashPref = booleanPref(default = true)
    var isCheckFlash by checkFlashPref

    private val checkVibrationPref = booleanPref(default = true)
    var isCheckVibration by checkVibrationPref

    /**
     * Reading this before any write returns "en".
     */
    private val languagePref = stringPref(default = "en")
    var prefSettingLanguage by languagePref

    private val showLanguagePref = booleanPref(default = false)
    var isShowLanguage by showLanguagePref

}
