/*
 * Fetches remote categories through the view model, copies them into the fragment's items list and
 * refreshes its adapter, then hides the loading view.
 */
package com.demo.base.project.ui.home

import android.view.View
import com.demo.base.project.ui.base.BaseActivity
import com.demo.base.project.ui.main.MainViewModel
import app.ui.adapters.CategoryRemoteAdapter
import retrofit2.HttpException
import java.io.IOException

suspend fun loadCategories(owner: HomeFragment, vm: MainViewModel) {
    try {
        val remote = vm.loadCategories()
        owner.items.clear()
        owner.items.addAll(remote)
        (owner.categoryAdapter.value as CategoryRemoteAdapter).notifyDataSetChanged()
        owner.binding.loadingView.visibility = View.GONE
    } catch (e: HttpException) {
        owner.binding.run {
            val message = owner.getString(2131951971)
            (owner.activity as BaseActivity<*>?)?.showToast(message)
        }
    } catch (e: IOException) {
        (owner.activity as BaseActivity<*>?)?.showToast(owner.getString(2131951971))
    }
}
