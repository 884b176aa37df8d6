/*
 * Hosts the main screen: a chip navigation bar over a ViewPager2 whose swiping is turned off. The
 * view model is created lazily through ViewModelLazy, from the store, factory and owner helpers in
 * this package. Views are bound by hand in inflateBinding, which fails with the resource name of
 * the first required view it cannot find. initViews, bindListeners and setupViews are overrides of
 * BaseActivity hooks.
 */
package com.demo.base.project.ui.main

import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelLazy
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.e_2
import com.demo.base.project.R
import com.demo.base.project.ui.base.BaseActivity
import com.demo.base.project.ui.home.HomeCategoryAction
import com.ismaeldivita.chipnavigation.ChipNavigationBar
import databinding.ActivityMainBinding
import kotlinx.coroutines.E_2

class MainActivity : BaseActivity<ActivityMainBinding>() {

    /**
     * Built on first read, from this activity's ViewModelStore and the factory that
     * MainViewModelProvider returns.
     */
    private val viewModel by ViewModelLazy(
        MainViewModel::class,
        ViewModelStoreProvider(this),
        MainViewModelProvider(MainActivityExtrasFactory(this), null, null, E_2.r(this)),
    )

    /**
     * Created without synchronization on first access, which happens in setupViews.
     */
    private val pagerAdapter by lazy(LazyThreadSafetyMode.NONE) { MainPagerAdapter(this) }

    override fun initViews() {
        with(binding) {
            // Only reading the property, which forces the lazy view model to be created at view
            // setup rather than on first use.
            viewModel
        }
    }

    override fun bindListeners() {
        binding.cbCategories
            .setOnItemSelectedListener(HomeCategoryAction(1, this, binding))
    }

    override fun setupViews() {
        binding.cbCategories.setItemSelected(R.id.itemVideos, true, true)
        binding.vpMain.apply {
            setAdapter(pagerAdapter)
            // Keeps up to four pages on each side of the current one alive, so switching tabs does
            // not recreate them.
            offscreenPageLimit = 4
            // Swiping is off, so the page changes only through the chip bar.
            isUserInputEnabled = false
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityMainBinding {
        val view = inflater.inflate(2131558513, null, false)
        // id of the first required child view that could not be found
        var missingId = 2131361945
        // Each lookup runs only when the previous one succeeded. missingId is advanced before each
        // lookup, so when one returns null it still holds that view's id for the error below.
        val chipNavigationBar = e_2.l<ChipNavigationBar>(view, 2131361945)
        if (chipNavigationBar != null) {
            missingId = 2131361948
            if (e_2.l<ConstraintLayout>(view, 2131361948) != null) {
                missingId = 2131362511
                val textView = e_2.l<TextView>(view, 2131362511)
                if (textView != null) {
                    missingId = 2131362529
                    val viewPager = e_2.l<ViewPager2>(view, 2131362529)
                    if (viewPager != null) {
                        return ActivityMainBinding(
                            view as ConstraintLayout,
                            chipNavigationBar,
                            textView,
                            viewPager
                        )
                    }
                }
            }
        }
        // Reached only when one of the four required views is missing.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    companion object {
        const val DEFAULT_TAB_INDEX = 0
    }
}
