/*
 * Acts on a chosen item by type. Types 0 and 1 open PreviewWallpaperActivity with the item as a
 * WallpaperRemote extra under key_wallpaper, and any other type passes the item as a Video to
 * SimulateCallActivity.selectVideo.
 */
package wallpapers

import android.content.Intent
import android.os.Parcelable
import com.demo.base.project.data.model.commom.Video
import com.demo.base.project.data.model.remote.wallpaper.WallpaperRemote
import com.demo.base.project.ui.base.BaseActivity
import com.demo.base.project.ui.call.SimulateCallActivity
import com.demo.base.project.ui.preview_wallpaper.PreviewWallpaperActivity
import com.demo.base.project.ui.seall_wallpaper.SellAllWallpaperActivity

class WallpaperClickAction(private val activity: BaseActivity<*>, private val item: Parcelable,
                           private val type: Int) :
    () -> Unit {
    override fun invoke() {
        when (type) {
            // The casts throw ClassCastException if the activity or the item does not match the
            // type given.
            0, 1 -> with(activity as SellAllWallpaperActivity) {
                val intent = Intent(activity, PreviewWallpaperActivity::class.java)
                intent.putExtra("key_wallpaper", item as WallpaperRemote)
                startActivity(intent)
            }
            else -> (activity as SimulateCallActivity).selectVideo(item as Video)
        }
    }
}
