// Stands in for activity's private OnBackPressedDispatcher.LifecycleOnBackPressedCancellable, for
// the dispatcher copy: the callback takes part in dispatch while the lifecycle is started.
package backpress

import androidx.activity.BackPressDispatcher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleBackPressCancellable(
    private val dispatcher: BackPressDispatcher,
    private val lifecycle: Lifecycle,
    private val callback: BackPressCallback
) : LifecycleEventObserver {
    init {
        lifecycle.addObserver(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                // On start the library also gives the callback a cancellable and hooks its enabled
                // changes to updateEnabledCallbacks; this only adds it.
                dispatcher.onBackPressedCallbacks.add(callback)
                dispatcher.updateEnabledCallbacks()
            }
            Lifecycle.Event.ON_STOP -> remove()
            Lifecycle.Event.ON_DESTROY -> cancel()
            else -> {}
        }
    }

    fun cancel() {
        lifecycle.removeObserver(this)
        callback.cancellables.remove(this)
        remove()
    }

    private fun remove() {
        dispatcher.onBackPressedCallbacks.remove(callback)
        dispatcher.updateEnabledCallbacks()
    }
}
