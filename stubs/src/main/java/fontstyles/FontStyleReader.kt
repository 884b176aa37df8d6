// Stands in for androidx.core's StyleExtractor lambdas of TypefaceCompatBaseImpl: kind 3 reads a
// font resource file entry, kind 4 a font provider's FontInfo.
package fontstyles

import androidx.core.content.res.FontResourcesParserCompat
import androidx.core.provider.FontsContractCompat
import app.compat.MultiHelper
import typefaces.StyleExtractor

class FontStyleReader(private val owner: MultiHelper, private val kind: Int) : StyleExtractor {
    override fun getWeight(entry: Any?): Int = when (kind) {
        3 -> (entry as FontResourcesParserCompat.FontFileResourceEntry).weight
        else -> (entry as FontsContractCompat.FontInfo).weight
    }

    override fun isItalic(entry: Any?): Boolean = when (kind) {
        3 -> (entry as FontResourcesParserCompat.FontFileResourceEntry).isItalic
        else -> (entry as FontsContractCompat.FontInfo).isItalic
    }
}
