// Stands in for activity's OnBackPressedDispatcher.Api33Impl (private there): the platform back
// callback calls of API 33.
package androidx.activity

import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher

object v_2 {
    @JvmStatic
    fun a(onBackInvoked: () -> Unit): OnBackInvokedCallback = OnBackInvokedCallback { onBackInvoked() }

    @JvmStatic
    fun b(dispatcher: OnBackInvokedDispatcher, priority: Int, callback: OnBackInvokedCallback) =
        dispatcher.registerOnBackInvokedCallback(priority, callback)

    @JvmStatic
    fun c(dispatcher: OnBackInvokedDispatcher, callback: OnBackInvokedCallback) =
        dispatcher.unregisterOnBackInvokedCallback(callback)
}
