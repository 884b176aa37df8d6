/*
 * Empty invoke, for callers that need a completion callback but want nothing to follow.
 */
package callback

/** The app-open ad's "show complete" step: nothing waits for it. */
class AdShowCallback : () -> Unit {
    override fun invoke() {}
}
