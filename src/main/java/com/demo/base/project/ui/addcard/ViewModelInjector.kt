/*
 * Supplies the add-card view model lazily through a function object.
 */
package com.demo.base.project.ui.addcard

import android.content.ComponentCallbacks
import kotlinx.coroutines.E_2
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Lấy [AddCardViewModel] từ scope gắn với [thisInject].
 */
class ViewModelInjector(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> AddCardViewModel {
    /**
     * Does a fresh lookup on every invoke and passes the qualifier and parameters through
     * unchanged. Nothing is cached here.
     */
    override fun invoke(): AddCardViewModel = E_2.r(thisInject).get(
        AddCardViewModel::class,
        qualifier,
        parameters,
    )
}
