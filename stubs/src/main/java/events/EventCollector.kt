// Stands in for ExoPlayer's DefaultAnalyticsCollector as its release step uses it.
package events

import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.util.ListenerSet

interface EventCollector {
    val listeners: ListenerSet<AnalyticsListener>

    fun currentEventTime(): AnalyticsListener.EventTime

    fun sendEvent(eventTime: AnalyticsListener.EventTime, eventFlag: Int, event: ListenerSet.Event<AnalyticsListener>)
}
