/*
 * Home screen fragment that shows categories in two RecyclerViews, requests a native ad and starts
 * video playback behind a camera permission check and an ad. initViews attaches adapters built
 * lazily by HomeAdapterFactory and starts the ad load. observeData launches loadCategories and
 * turns a Room flow over the categorylocal table into LiveData, whose values go to
 * HomeContentUpdater. A tap goes through onClickSinger, which stores the chosen video and category
 * in the activity-scoped MainViewModel so that onRequestPermissionsResult can resume playVideo
 * after the system dialog returns.
 */
package com.demo.base.project.ui.home

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.liveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.viewbinding.ViewBindings
import com.demo.base.project.data.model.commom.Category
import com.demo.base.project.data.model.commom.Video
import com.demo.base.project.ui.base.BaseActivity
import com.demo.base.project.ui.base.BaseFragment
import com.demo.base.project.ui.main.MainViewModel
import com.demo.base.project.ui.main.MappingFlow
import com.demo.base.project.ui.seeall_video.SeeAllVideoActivity
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.base.ads.NativeAdErrorListener
import com.base.ads.RewardedAdManager
import com.demo.base.project.ui.call.LambdaObserverAdapter
import common.ActionClickListener
import common.AdFailureHandler
import dialog.PermissionRationaleDialog
import databinding.HomeBinding
import app.ui.adapters.CategoryRemoteAdapter
import app.home.category.CategoryAdapter
import app.localdb.CallableTask
import config.DefaultConfig
import nativead.NativeAdLoadedListener
import kotlinx.coroutines.launch
import kotlin.math.min
import java.util.ArrayList

class HomeFragment : BaseFragment<HomeBinding>() {

    // ===================== VARIABLES =====================
    val viewModel: MainViewModel by activityViewModels()

    val items = ArrayList<Category>()
    val recents = ArrayList<Category>()

    /**
     * Lazy, so the adapter is built on first access in initViews. initViews casts it to
     * CategoryRemoteAdapter, so the factory with argument 0 has to return that type or the cast
     * throws.
     */
    val categoryAdapter = lazy(HomeAdapterFactory(this, 0))

    /**
     * Same pattern with argument 1; initViews casts the result to CategoryAdapter.
     */
    val videoAdapter = lazy(HomeAdapterFactory(this, 1))

    companion object {
        const val UNSET = 0
    }

    // ===================== LISTENERS =====================
    override fun setupListeners() {
        binding.imageAction.setOnClickListener(ActionClickListener(this, 2))
    }

    fun onClickSeeAll(category: Category) {
        // activity is null once the fragment is detached, and then the click is dropped instead of
        // building an Intent.
        val ctx = activity ?: return
        val intent = Intent(ctx, SeeAllVideoActivity::class.java)
        intent.putExtra("key_category", category)
        startActivity(intent)
    }

    // ===================== INITIALIZATION =====================

    override fun initViews() {
        with(binding) {
            // Adapters are attached only while the fragment still has a context; otherwise both
            // lists keep no adapter and no layout manager.
            if (context != null) {
                rvCategoryRemote.apply {
                    adapter = categoryAdapter.value as CategoryRemoteAdapter
                    layoutManager = LinearLayoutManager(context)
                }

                rvCategory.apply {
                    adapter = videoAdapter.value as CategoryAdapter
                    layoutManager = LinearLayoutManager(context)
                }
            }
        }

        // Ad loading needs an Activity context, so without one the method stops after the list
        // setup.
        val ctx = activity ?: return
        val unitId = getString(2131951653)
        var left = 1
        val count = 5
        val updateUi = HomeContentUpdater(this, 1)
        val onFinished = AdFailureHandler(1)
        // Native ads are requested in batches of at most five
        while (left > 0) {
            // left starts at 1, so the loop runs once: batch = min(1, 5) = 1, one ad is requested
            // and left drops to 0. Each pass builds a new AdLoader with the same loaded and error
            // listeners.
            val batch = min(left, count)
            AdLoader.Builder(ctx, unitId)
                .forNativeAd(NativeAdLoadedListener(updateUi, 4))
                .withNativeAdOptions(NativeAdOptions.Builder().build())
                .withAdListener(NativeAdErrorListener(onFinished, 1))
                .build()
                .loadAds(AdRequest.Builder().build(), batch)
            left -= batch
        }
    }

    // ===================== OBSERVERS =====================

    override fun inflateBinding(inflater: LayoutInflater): HomeBinding {
        // Binds by hand: each required child is looked up in turn, and id is set just before each
        // lookup, so when a child is missing the exception at the end names the view that failed.
        val view = layoutInflater.inflate(2131558482, null, false)
        var id = 2131361976
        // The first ConstraintLayout and the last TextView are only checked for presence and are
        // not passed to HomeBinding.
        if (ViewBindings.findChildViewById<ConstraintLayout>(view, 2131361976) != null) {
            id = 2131362167
            val imageAction = ViewBindings.findChildViewById<ImageView>(view, 2131362167)
            if (imageAction != null) {
                id = 2131362211
                val layoutContent = ViewBindings.findChildViewById<LinearLayout>(view, 2131362211)
                if (layoutContent != null) {
                    id = 2131362281
                    val templateView = ViewBindings.findChildViewById<TemplateView>(view, 2131362281)
                    if (templateView != null) {
                        id = 2131362334
                        val rvCategory = ViewBindings.findChildViewById<RecyclerView>(view, 2131362334)
                        if (rvCategory != null) {
                            id = 2131362337
                            val rvCategoryRemote = ViewBindings.findChildViewById<RecyclerView>(view, 2131362337)
                            if (rvCategoryRemote != null) {
                                id = 2131362448
                                if (ViewBindings.findChildViewById<TextView>(view, 2131362448) != null) {
                                    return HomeBinding(
                                        view as ConstraintLayout,
                                        imageAction,
                                        layoutContent,
                                        templateView,
                                        rvCategory,
                                        rvCategoryRemote
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun observeData() {
        lifecycleScope.launch {
            // Runs in lifecycleScope, so loadCategories is cancelled when the fragment's lifecycle
            // is destroyed.
            loadCategories(this@HomeFragment, viewModel)
        }
        val dao = viewModel.repository.localDataSource.database.videoDao
        // Zero bind arguments, because the query has no placeholders.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM categorylocal", 0)
        // Room re-runs CallableTask whenever it sees a change to categorylocal, so local edits
        // reach the screen without another call. false means the query is not wrapped in a
        // transaction.
        val categoryFlow = CoroutinesRoom.createFlow(
            dao.db,
            false,
            arrayOf("categorylocal"),
            CallableTask(0, dao, query)
        )
        // The liveData block starts collecting the mapped flow once it has an active observer.
        // LambdaObserverAdapter passes each emitted value to HomeContentUpdater in mode 0.
        liveData {
            MappingFlow(categoryFlow, viewModel, 0).collect { emit(it) }
        }.observe(this, LambdaObserverAdapter(HomeContentUpdater(this, 0), 1))
    }

    // ===================== ACTIONS =====================
    fun onClickSinger(
        video: Video,
        category: Category
    ) {
        activity ?: return
        // Stored before the permission check because the result comes back later in
        // onRequestPermissionsResult, which reads these two fields to resume playback.
        viewModel.selectedVideo = video
        viewModel.selectedCategory = category

        if (activity?.let {
                ContextCompat.checkSelfPermission(
                    it, Manifest.permission.CAMERA
                )
            } == PackageManager.PERMISSION_GRANTED
        ) {
            playVideo(video, category)
        } else {
            if (activity != null) {
                // When a rationale is due, only the dialog is shown and no request is made here.
                // Otherwise the system dialog is requested with code 101, the value that
                // onRequestPermissionsResult matches.
                if (shouldShowRequestPermissionRationale(android.Manifest.permission.CAMERA)) {
                    activity?.let { PermissionRationaleDialog().show(it.supportFragmentManager, "") }
                } else {
                    requestPermissions(arrayOf(android.Manifest.permission.CAMERA), 101)
                }
            }

        }
    }

    private fun playVideo(
        video: Video,
        category: Category,
    ) {
        val ctx = activity ?: return
        // Free videos go behind an interstitial and premium ones behind a rewarded ad. Both paths
        // pass HomeClickAction with the same video and category and differ only in the last
        // argument, 0 or 1.
        if (!video.isPremium) {
            DefaultConfig.getInstance().interstitialAdHelper.showInterstitial(
                ctx,
                parentFragmentManager,
                HomeClickAction(this, video, category, 0)
            )
        } else {
            activity?.let { it ->
                RewardedAdManager.getInstance(it)
                    .showRewarded(
                        HomeClickAction(this, video, category, 1),
                        ShowDialogAction(it, 0)
                    )
            }

        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults
        )
        if (requestCode == 101) {
            // An empty grantResults array means the request was interrupted, and it is handled
            // like a denial.
            if (grantResults.isNotEmpty() &&
                grantResults[0] == PackageManager.PERMISSION_GRANTED
            ) {
                val video = viewModel.selectedVideo
                val category = viewModel.selectedCategory
                // Both selections are nullable in the view model, so playback resumes only when
                // onClickSinger stored them first.
                if (video != null && category != null) {
                    playVideo(video, category)
                }
            } else {
                // If activity is null, the nullable cast gives null and no toast is shown.
                val message = getString(2131951970)
                (activity as BaseActivity<*>?)?.showToast(message)
            }
        }
    }


}
