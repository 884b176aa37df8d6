/*
 * Packs many small actions into one function object whose body is chosen by taskType. Some
 * branches build an adapter or dialog for a screen and return it, others hide an ad container or
 * view and return Unit, and case 0 calls reportFullyDrawn and returns null. The target must match
 * the type its branch casts to, or a ClassCastException is thrown. Any code other than 0 through 9
 * falls to the else branch.
 */
package androidx.activity

import com.base.billing.IndexChangeListener
import com.base.billing.ProductAdapter
import com.base.billing.SubscriptionActivity
import com.demo.base.project.ui.language.LanguageActivity
import com.demo.base.project.ui.language.LanguageAdapter
import com.demo.base.project.ui.language.LanguageCallback
import com.demo.base.project.ui.main.MainActivity
import com.demo.base.project.ui.main.MainPagerAdapter
import com.demo.base.project.ui.preview_wallpaper.DownloadImageFunction
import com.demo.base.project.ui.preview_wallpaper.PreviewWallpaperActivity
import com.demo.base.project.ui.preview_wallpaper.SetWallpaperFunction
import com.demo.base.project.ui.wallpaper.CategorySeeAllReference
import com.demo.base.project.ui.wallpaper.WallpaperClickReference
import com.demo.base.project.ui.wallpaper.WallpaperFragment

import databinding.ActivityAddCardBinding as AddCardBinding
import databinding.ActivityLanguageBinding as LanguageBinding
import databinding.SettingBinding
import adapters.WallpaperAdapter
import common.OptionsDialog

import android.view.View

class e_2(val target: Any, val taskType: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (taskType) {
            0 -> {
                val activity = target as ComponentActivity
                activity.reportFullyDrawn()
                // Returns null here, whereas the view-hiding branches return Unit.
                return null
            }

            1 -> {
                val activity = target as SubscriptionActivity
                return ProductAdapter(activity, IndexChangeListener(activity))
            }

            2 -> {
                val binding = target as AddCardBinding
                binding.flBannerAd.visibility = View.GONE
                return Unit
            }

            3 -> {
                // The cast checks only that target is a no-argument function; the block's own
                // result is dropped, and this branch always returns Unit.
                val block = target as () -> Any?
                block.invoke()
                return Unit
            }

            4 -> {
                val binding = target as LanguageBinding
                binding.adContainer.visibility = View.GONE
                return Unit
            }

            5 -> {
                val activity = target as LanguageActivity
                val languages = activity.languages
                // The adapter receives the activity's languages property as it stands at the
                // moment this runs.
                return LanguageAdapter(languages, LanguageCallback(activity, 2))
            }

            6 -> {
                val activity = target as MainActivity
                return MainPagerAdapter(activity)
            }

            7 -> {
                val activity = target as PreviewWallpaperActivity
                return OptionsDialog(
                    SetWallpaperFunction(activity),
                    DownloadImageFunction(activity)
                )
            }

            8 -> {
                val binding = target as SettingBinding
                binding.adContainer.visibility = View.GONE
                return Unit
            }

            9 -> {
                val view = target as View
                view.visibility = View.GONE
                return Unit
            }

            else -> {
                // Reached for every taskType outside 0..9, negative ones included. For example,
                // taskType 42 with a View target throws ClassCastException at this cast.
                val fragment = target as WallpaperFragment
                return WallpaperAdapter(
                    fragment.wallpapers,
                    WallpaperClickReference(fragment),
                    CategorySeeAllReference(fragment)
                )
            }
        }
    }
}
