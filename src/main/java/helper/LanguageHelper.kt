/*
 * Switches both the process-wide default locale and the given context's resources to the saved
 * language.
 */
package helper

import android.content.Context
import android.content.res.Configuration
import com.demo.base.project.utils.Pref
import java.util.Locale

/**
 * Applies the saved language (Pref.prefSettingLanguage) to a context's resources, in place.
 */
object LanguageHelper {
    fun update(context: Context) {
        val locale = Locale(Pref.prefSettingLanguage)
        // setDefault changes the default for the whole process, not only for this context.
        Locale.setDefault(locale)
        // A copy is edited so the live configuration stays untouched until updateConfiguration
        // writes the copy back into the same Resources object.
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        @Suppress("DEPRECATION")
        context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
    }
}
