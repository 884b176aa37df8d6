// Stands in for the R8-merged event lambdas of ExoPlayer's DefaultAnalyticsCollector; kind 4 tells
// each listener that the player was released.
package events

import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.util.ListenerSet

class EventDispatch(private val eventTime: AnalyticsListener.EventTime, private val kind: Int) :
    ListenerSet.Event<AnalyticsListener> {
    override fun invoke(listener: AnalyticsListener) {
        // Any other kind reaches no listener method, while the collector's real events each call
        // their own AnalyticsListener method.
        if (kind == 4) listener.onPlayerReleased(eventTime)
    }
}
