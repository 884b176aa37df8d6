// Stands in for ExoPlayer's LoaderErrorThrower role of the DASH manifest error thrower.
package streams

interface ErrorChecker {
    fun checkError()
}
