/*
 * Each call to this factory creates a fresh fragment and never a cached one, so the caller owns
 * every instance it gets.
 */
package fragments

import androidx.fragment.app.Fragment
import com.demo.base.project.ui.home.HomeFragment
import com.demo.base.project.ui.setting.SettingsFragment
import com.demo.base.project.ui.wallpaper.WallpaperFragment

/** Builds the main pager's page for [kind]: 3 videos, 4 wallpapers, 5 settings. */
class FragmentProvider(private val kind: Int) : () -> Fragment {
    override fun invoke(): Fragment = when (kind) {
        3 -> HomeFragment()
        4 -> WallpaperFragment()
        else -> SettingsFragment()
    }
}
