/*
 * Lists the videos of one category from the "key_category" intent extra and lets the user pick one
 * to preview as a call. A tap goes through the click lambda given to VideoAdapter. With camera
 * permission, a free video opens after an interstitial and a premium one after a rewarded ad; both
 * paths pass the video to VideoUtils.onVideoSelected and then start PreviewCallActivity. Without
 * permission, the lambda shows a rationale dialog or requests permission. initViews fills the
 * shared videos list, bindListeners wires the upload and back buttons, and setupViews attaches the
 * adapter and loads a native ad.
 */
package com.demo.base.project.ui.seeall_video

import android.Manifest.permission.CAMERA
import android.content.Intent
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.ads.NativeAdErrorListener
import com.base.ads.RewardedAdManager
import com.bumptech.glide.e_2
import com.demo.base.project.R
import com.demo.base.project.data.model.commom.Category
import com.demo.base.project.data.model.commom.Video
import com.demo.base.project.data.model.enums.CategoryType
import com.demo.base.project.ui.addcard.AddCardActivity
import com.demo.base.project.ui.base.BaseActivity
import com.demo.base.project.ui.preview_call.PreviewCallActivity
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAdOptions
import config.DefaultConfig
import databinding.SeeAllVideoBinding
import dialog.InfoDialogFragment
import dialog.PermissionRationaleDialog
import androidx.viewbinding.ViewBinding
import org.koin.android.ext.android.inject
import util.VideoUtils
import androidx.core.content.ContextCompat

class SeeAllVideoActivity : BaseActivity<ViewBinding>() {
    private val videoRepository: SeeAllVideoViewModel by inject()
    /**
     * VideoAdapter keeps this same list, so it is cleared and refilled in place rather than
     * reassigned.
     */
    val videos = arrayListOf<Video>()
    val adapter by lazy {
        VideoAdapter(
            videos,
            clickListener = { currentVideo ->
                when {
                    // The when branches are tried in order: granted permission first, then the
                    // rationale case, then a plain request.
                    ContextCompat.checkSelfPermission(
                        this,
                        CAMERA
                    ) == PackageManager.PERMISSION_GRANTED -> {
                        if (!currentVideo.isPremium) {
                            // Free videos go through the interstitial helper. The trailing lambda
                            // holds the selection and navigation step.
                            DefaultConfig.getInstance().interstitialAdHelper.showInterstitial(this, supportFragmentManager) {
                                VideoUtils.onVideoSelected(currentVideo)
                                // The category is read from the intent again at click time.
                                // Without it, the video is still passed to VideoUtils, but no
                                // preview opens.
                                val category = intent?.getParcelableExtra<Category>("key_category")
                                if (category != null) {
                                    startActivity(PreviewCallActivity.newIntent(this, currentVideo, category))
                                }
                            }
                        } else {
                            val adManager = RewardedAdManager.getInstance(this)
                            // showRewarded gets two callbacks. The first repeats the selection and
                            // preview steps of the free path, and the second shows an
                            // InfoDialogFragment.
                            adManager.showRewarded({
                                VideoUtils.onVideoSelected(currentVideo)
                                val category = intent?.getParcelableExtra<Category>("key_category")
                                if (category != null) {
                                    startActivity(PreviewCallActivity.newIntent(this, currentVideo, category))
                                }
                            }, {
                                InfoDialogFragment()
                                    .show(supportFragmentManager, "")
                            })

                        }
                    }
                    // This branch is reached only when permission is not granted and the system
                    // reports that a rationale should be shown.
                    shouldShowRequestPermissionRationale(CAMERA) -> {
                        PermissionRationaleDialog().show(supportFragmentManager, "")
                    }

                    else -> {
                        // Requests CAMERA with request code 101. A later tap runs this when again
                        // from the top, so a grant then leads into the first branch.
                        requestPermissions(arrayOf(CAMERA), 101)
                    }
                }
            }
        )
    }

    override fun initViews() {
        val screenBinding = binding as SeeAllVideoBinding
        val category = intent?.getParcelableExtra<Category>("key_category")
        val categoryTitle = category?.name ?: ""
        val categoryType = category?.type
        // A missing extra gives an empty title, a null type and an empty list. The list then stays
        // empty and the upload button stays visible, because null is not Remote.
        val categoryData = category?.data ?: arrayListOf<Video>()
        // Only Remote categories hide the upload button. For any other type, including null, the
        // button keeps its visibility from the layout.
        if (categoryType == CategoryType.Remote) {
            screenBinding.btnUpload.visibility = View.GONE
        }
        screenBinding.tvTitle.text = categoryTitle
        videos.clear()
        videos.addAll(categoryData)
        adapter.notifyDataSetChanged()
    }

    override fun bindListeners() {
        val screenBinding = binding as SeeAllVideoBinding
        screenBinding.btnUpload.setOnClickListener {
            val category = intent?.getParcelableExtra<Category>("key_category")
            category?.let {
                // A null category or a null id means the tap does nothing. Otherwise the id,
                // converted to Int, goes to AddCardActivity under "key_category_id".
                it.id?.toInt()?.let {
                    val addCardIntent = Intent(this, AddCardActivity::class.java)
                    addCardIntent.putExtra("key_category_id", it)
                    startActivity(addCardIntent)
                }
            }
        }

        screenBinding.btnBack.setOnClickListener { finish() }
    }

    override fun setupViews() {
        val screenBinding = binding as SeeAllVideoBinding
        // A GridLayoutManager with a span count of 1 lays the videos out in a single column.
        screenBinding.rvVideos.apply {
            adapter = this@SeeAllVideoActivity.adapter
            layoutManager = GridLayoutManager(this@SeeAllVideoActivity, 1)
        }
        val adUnitId = getString(R.string.native_all_1)
        // Native ads are requested in batches of at most five.
        var remaining = 1
        // remaining starts at 1, so count is 1. One pass requests one ad, and remaining then drops
        // to 0.
        while (remaining > 0) {
            val count = if (remaining < 5) remaining else 5
            // Every loaded ad goes to the same templateView, so a later ad replaces an earlier
            // one. Errors reach a listener whose body is empty.
            val adLoader = AdLoader.Builder(this, adUnitId)
                .forNativeAd { nativeAd -> screenBinding.templateView.setNativeAd(nativeAd) }
                .withNativeAdOptions(NativeAdOptions.Builder().build())
                .withAdListener(NativeAdErrorListener { })
                .build()
            adLoader.loadAds(AdRequest.Builder().build(), count)
            remaining -= count
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): ViewBinding {
        val view = layoutInflater.inflate(2131558434, null, false)
        // missingId tracks the ID about to be checked. After six checks, the exception below names
        // the first one that returned null. The root is cast to ConstraintLayout on its own, and
        // that cast throws if the inflated view is another type.
        var missingId = 2131361976
        if (e_2.l<ConstraintLayout>(view, 2131361976) != null) {
            missingId = 2131362158
            val btnBack = e_2.l<ImageView>(view, 2131362158)
            if (btnBack != null) {
                val root = view as ConstraintLayout
                missingId = 2131362281
                val templateView = e_2.l<TemplateView>(view, 2131362281)
                if (templateView != null) {
                    missingId = 2131362338
                    val rvVideos = e_2.l<RecyclerView>(view, 2131362338)
                    if (rvVideos != null) {
                        missingId = 2131362482
                        val btnUpload = e_2.l<ImageView>(view, 2131362482)
                        if (btnUpload != null) {
                            missingId = 2131362511
                            val tvTitle = e_2.l<TextView>(view, 2131362511)
                            if (tvTitle != null) {
                                return SeeAllVideoBinding(root, btnBack, templateView, rvVideos, btnUpload, tvTitle)
                            }
                        }
                    }
                }
            }
        }
        // This line is reached only after a null check fails. The resource name of missingId goes
        // into the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    companion object
}
