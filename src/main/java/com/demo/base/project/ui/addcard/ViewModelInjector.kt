package com.demo.base.project.ui.addcard

import android.content.ComponentCallbacks
import kotlinx.coroutines.E_2
import t5.a_2

/**
 * Lấy [AddCardViewModel] từ scope gắn với [thisInject].
 */
class ViewModelInjector(
    private val thisInject: ComponentCallbacks,
    private val qualifier: a_2?,
    private val parameters: (() -> Any?)?,
) : () -> AddCardViewModel {
    /**
     * Looks up on every call, not once; qualifier and parameters may be null and are passed
     * through as given.
     */
    override fun invoke(): AddCardViewModel = E_2.r(thisInject).a(
        parameters,
        AddCardViewModel::class,
        qualifier,
    )
}
