// Stands in for androidx.core's package-private TypefaceCompatBaseImpl.StyleExtractor: reads the
// weight and italic flag of a font entry.
package typefaces

interface StyleExtractor {
    fun getWeight(entry: Any?): Int
    fun isItalic(entry: Any?): Boolean
}
