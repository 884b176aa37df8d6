// Stands in for the Firebase Analytics event logger (Firebase is not on the class path).
package measurement

import android.os.Bundle

interface EventLogger {
    fun logEvent(origin: String, name: String, params: Bundle?)
}
