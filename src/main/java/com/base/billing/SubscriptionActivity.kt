/*
 * Shows the subscription screen, lists premium products and leaves for a target activity named in
 * the intent. onCreate inflates the layout, checks every required view, wires five click listeners
 * to SubscriptionClickListener and starts two flow collections tied to the activity. Product
 * updates combine the selection state with BillingManager's product flow. Back press, the timer
 * and a premium purchase all leave through openTargetAndFinish.
 */
package com.base.billing

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.e_2
import com.demo.base.project.R
import com.google.android.play.core.assetpacks.T_2
import databinding.ActivitySubscriptionBinding
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SubscriptionActivity : AppCompatActivity() {
    val billingRepository: BillingManager = BillingManager
    private lateinit var binding: ActivitySubscriptionBinding
    var selectedProduct: PremiumProduct? = null
    private var className: String = ""
    /**
     * NONE means no locking, so the adapter must first be touched from a single thread. It is
     * given an IndexChangeListener bound to this activity.
     */
    val productAdapter: ProductAdapter by lazy(LazyThreadSafetyMode.NONE) { ProductAdapter(this, IndexChangeListener(this)) }
    /**
     * Starts at DEFAULT_STATE, which is 0, and is one of the two inputs combined into the product
     * list.
     */
    val stateFlow = MutableStateFlow(DEFAULT_STATE)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(512, 512)
        val rootView = layoutInflater.inflate(R.layout.activity_subscription, null, false)
        // Every child view of the layout is required; a missing one fails like a generated view binding
        val missingView = { id: Int ->
            NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
        }
        e_2.l(rootView, 2131361971) as ConstraintLayout? ?: throw missingView(2131361971)
        e_2.l(rootView, 2131362148) as ImageView? ?: throw missingView(2131362148)
        e_2.l(rootView, 2131362149) as ImageView? ?: throw missingView(2131362149)
        // Only the views passed to the binding are kept. The others are looked up just to fail
        // early if they are absent.
        val ivClose = e_2.l(rootView, 2131362166) as ImageView? ?: throw missingView(2131362166)
        e_2.l(rootView, 2131362205) as LinearLayout? ?: throw missingView(2131362205)
        e_2.l(rootView, 2131362212) as LinearLayout? ?: throw missingView(2131362212)
        val listView = e_2.l(rootView, 2131362351) as RecyclerView? ?: throw missingView(2131362351)
        e_2.l(rootView, 2131362449) as TextView? ?: throw missingView(2131362449)
        e_2.l(rootView, 2131362450) as TextView? ?: throw missingView(2131362450)
        val tvContinue = e_2.l(rootView, 2131362486) as TextView? ?: throw missingView(2131362486)
        val tvNotNow = e_2.l(rootView, 2131362487) as TextView? ?: throw missingView(2131362487)
        val tvPrivacy = e_2.l(rootView, 2131362498) as TextView? ?: throw missingView(2131362498)
        val tvTerms = e_2.l(rootView, 2131362510) as TextView? ?: throw missingView(2131362510)
        e_2.l(rootView, 2131362513) as TextView? ?: throw missingView(2131362513)
        binding = ActivitySubscriptionBinding(
            rootView as NestedScrollView, ivClose, listView, tvContinue, tvNotNow, tvPrivacy, tvTerms
        )
        setContentView(binding.root)
        // A missing extra becomes an empty name, which makes openTargetAndFinish only finish.
        className = intent.getStringExtra("KEY_CLASS") ?: ""

        // A billingClient whose a is 0 shows a disconnected toast, but the screen still loads.
        if (billingRepository.billingClient.a == 0) {
            Toast.makeText(this, resources.getString(R.string.status_service_disconnected), Toast.LENGTH_LONG).show()
        }

        // After 5000 ms the screen leaves on its own, whether or not the user has acted.
        Handler(Looper.getMainLooper()).postDelayed({ openTargetAndFinish() }, 5000)

        binding.ivClose.setOnClickListener(SubscriptionClickListener(this, 0))
        binding.tvNotNow.setOnClickListener(SubscriptionClickListener(this, 1))
        binding.tvContinue.setOnClickListener(SubscriptionClickListener(this, 2))
        binding.tvPrivacy.setOnClickListener(SubscriptionClickListener(this, 3))
        binding.tvTerms.setOnClickListener(SubscriptionClickListener(this, 4))

        binding.list.apply {
            // With nested scrolling off, the outer NestedScrollView does all the scrolling.
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            adapter = productAdapter
            isNestedScrollingEnabled = false
        }

        // Emits again whenever either the selection state or the product flow changes, combining
        // their latest values.
        combine(stateFlow, billingRepository.productFlow, SelectionUpdater())
            .onEach(SelectedItemFinder(this))
            .onEach(PremiumProductsCollector(this)::emit)
            .launchIn(T_2.g(this))
        // A purchase event alone does not close the screen. The flag in BillingPref must already
        // be true when the event arrives.
        billingRepository.purchaseEventFlow
            .onEach { if (BillingPref.isPremium) openTargetAndFinish() }
            .launchIn(T_2.g(this))
    }

    fun openTargetAndFinish() {
        // The target starts by class name within this app's package, and finish runs in both
        // cases.
        if (className.isNotEmpty()) {
            val intent = Intent()
            intent.setClassName(this, className)
            startActivity(intent)
        }
        finish()
    }

    override fun onBackPressed() {
        openTargetAndFinish()
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
