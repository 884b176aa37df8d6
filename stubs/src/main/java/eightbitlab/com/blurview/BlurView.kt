// Stand-in for BlurView (eightbitlab.com.blurview): it does not blur; once set up it lays a
// translucent dark overlay on what is behind it, so the views on top stay readable.
package eightbitlab.com.blurview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout

interface BlurAlgorithm

class RenderScriptBlur(context: Context) : BlurAlgorithm

interface BlurViewFacade {
    fun setBlurRadius(radius: Float): BlurViewFacade
}

class BlurView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr), BlurViewFacade {

    fun setupWith(rootView: ViewGroup, algorithm: BlurAlgorithm): BlurViewFacade {
        setBackgroundColor(Color.argb(170, 0, 0, 0))
        return this
    }

    /** No blur is drawn, so the radius changes nothing. */
    override fun setBlurRadius(radius: Float): BlurViewFacade = this
}
