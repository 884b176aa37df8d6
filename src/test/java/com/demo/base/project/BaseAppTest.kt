/*
 * Checks that starting the app under Robolectric with AppRule leaves a running Koin container that
 * can build the main view model, the local database and the API service.
 */
package com.demo.base.project

import api.ApiService
import com.demo.base.project.data.source.local.LocalDatabase
import com.demo.base.project.ui.main.MainViewModel
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseAppTest {
    @get:Rule val app = AppRule()

    @Test
    fun baseAppStartsKoin() {
        val koin = GlobalContext.get()
        koin.get<MainViewModel>()
        koin.get<LocalDatabase>()
        koin.get<ApiService>()
    }
}
