/*
 * invoke has an empty body whatever kind holds, so calling it changes nothing.
 */
package common

/** A failed native ad leaves its template empty; kind only tells merged handlers apart. */
class AdFailureHandler(private val kind: Int) : () -> Unit {
    override fun invoke() {}
}
