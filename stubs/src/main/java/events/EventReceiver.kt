// Stands in for Firebase Crashlytics' analytics event receiver (Firebase is not on the class path).
package events

import android.os.Bundle

interface EventReceiver {
    fun analyticsEvent(event: Bundle?)
}
