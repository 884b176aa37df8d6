// Stands in for the pending value of an unknown library that a task continuation applies: the
// value, where it goes, and whether it goes there when the task failed.
package fetching

class PendingUpdate(@JvmField val holder: Holder, @JvmField val pending: Any?, @JvmField val applyOnFailure: Boolean) {
    class Holder {
        @JvmField
        var value: Any? = null
    }
}
