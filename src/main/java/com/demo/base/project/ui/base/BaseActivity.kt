/*
 * Base activity that fixes the setup order for every screen built on a view binding. onCreate
 * draws the window edge to edge, inflates the subclass's binding and sets it as content. It then
 * calls the four hooks in a fixed order. Because attachBaseContext and onCreate are final,
 * subclasses change behaviour only through those hooks.
 */
package com.demo.base.project.ui.base

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import helper.LanguageHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class BaseActivity<B : ViewBinding> : FragmentActivity() {

    /**
     * Set only in onCreate, so reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: B

    /** The binding as the type a caller names. */
    @Suppress("UNCHECKED_CAST")
    @JvmName("getTypedBinding")
    fun <T : ViewBinding> getBinding(): T = binding as T

    final override fun attachBaseContext(newBase: Context?) {
        // The incoming context goes through LanguageHelper.update before the framework receives
        // it, so the resources the activity loads come from the updated context.
        newBase?.let { LanguageHelper.update(it) }
        super.attachBaseContext(newBase)
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(null)

        window.apply {
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            attributes = attributes.also {
                // The translucent-status flag is cleared so that the transparent statusBarColor
                // set next takes effect.
                it.flags = it.flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS.inv()
            }
            statusBarColor = Color.TRANSPARENT
        }

        // The binding must exist before any hook runs, since every hook reads it.
        binding = inflateBinding(LayoutInflater.from(this))
        setContentView(binding.root)

        // Hooks run in the order initViews, setupViews, bindListeners, observeData. Listeners can
        // rely on views and objects made in the first two.
        initViews()
        setupViews()
        bindListeners()
        observeData()
    }

    abstract fun inflateBinding(inflater: LayoutInflater): B

    open fun initViews() {}

    open fun bindListeners() {}

    open fun setupViews() {}

    open fun observeData() {}

    fun showToast(content: String) {
        // Posting to Main lets callers on any thread use this. Empty strings are dropped, and the
        // launch is cancelled if the activity is destroyed first.
        lifecycleScope.launch(Dispatchers.Main) {
            if (!TextUtils.isEmpty(content)) Toast.makeText(this@BaseActivity, content, Toast.LENGTH_SHORT).show()
        }
    }
}
