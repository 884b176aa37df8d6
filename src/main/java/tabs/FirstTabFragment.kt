/*
 * Fragment whose view is inflated from the fragment_first_tab layout, with attachToRoot false so
 * that the container is used only for layout parameters.
 */
package tabs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.demo.base.project.R

class FirstTabFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_first_tab, container, false)
}
