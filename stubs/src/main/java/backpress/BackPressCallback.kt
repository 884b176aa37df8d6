// Stands in for androidx.activity.OnBackPressedCallback as the dispatcher copy
// (androidx/activity/BackPressDispatcher.kt) reads it: its list of cancellables and its
// enabled-change hook are private and internal in activity 1.7.2.
package backpress

import java.util.concurrent.CopyOnWriteArrayList

abstract class BackPressCallback(enabled: Boolean) {
    /** Setting it tells [enabledChangedCallback]. */
    var isEnabled: Boolean = enabled
        set(value) {
            field = value
            enabledChangedCallback?.invoke()
        }

    val cancellables = CopyOnWriteArrayList<LifecycleBackPressCancellable>()

    var enabledChangedCallback: (() -> Unit)? = null

    abstract fun handleOnBackPressed()
}
