/*
 * Handles two callbacks selected by kind, with owner, extra and value cast to types that depend on
 * it. Kind 0 takes a new category name from the home fragment, stores it as a local category, then
 * shows an interstitial with a follow-up action that opens the add-card screen for the new id. Any
 * other kind takes a menu item id in the main activity and moves the main pager and title to
 * match.
 */
package com.demo.base.project.ui.home

import androidx.fragment.app.FragmentActivity
import com.demo.base.project.data.model.local.CategoryLocal
import com.demo.base.project.ui.main.MainActivity
import config.DefaultConfig
import databinding.ActivityMainBinding

class HomeCategoryAction(
    private val kind: Int,
    private val owner: Any,
    private val extra: Any
) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        when (kind) {
            0 -> {
                val fragment = owner as HomeFragment
                val activity = extra as FragmentActivity
                val name = value as String
                val item = name
                // The id is obtained before the interstitial is shown, so the follow-up action can
                // carry it.
                val categoryId = fragment.viewModel.insertLocalCategory(CategoryLocal(name = item))
                DefaultConfig.getInstance().interstitialAdHelper.showInterstitial(
                    activity,
                    fragment.parentFragmentManager,
                    OpenAddCardWithIdAction(fragment, categoryId)
                )
                return Unit
            }
            else -> {
                val activity = owner as MainActivity
                val binding = extra as ActivityMainBinding
                val id = value as Int
                // Navigation item ids select the pager page and the title text
                if (id == 2131362539) {
                    activity.binding.vpMain.setCurrentItem(0, false)
                    binding.tvTitle.setText(activity.getString(2131952038))
                } else if (id != 2131361957) {
                    if (id == 2131362376) {
                        activity.binding.vpMain.setCurrentItem(2, false)
                        binding.tvTitle.setText(activity.getString(2131952012))
                    }
                } else {
                    activity.binding.vpMain.setCurrentItem(1, false)
                    binding.tvTitle.setText(activity.getString(2131952040))
                }
                return Unit
            }
        }
    }
}
