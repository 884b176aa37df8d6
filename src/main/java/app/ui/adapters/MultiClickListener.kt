/*
 * Dispatches clicks for several screens from one View.OnClickListener, choosing a branch by kind
 * and casting holder and owner to the types that branch expects. Callers must pass the pairing
 * each branch casts to; a mismatch throws ClassCastException at click time, not at construction.
 * The list branches read the row through adapterPosition and skip the click while it is
 * NO_POSITION, such as during a pending layout or after removal. Otherwise they pass the item at
 * that position to the adapter's callback. Any kind not listed, such as 7, takes the remote
 * wallpaper branch.
 */
package app.ui.adapters

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.demo.base.project.R
import com.demo.base.project.data.model.commom.Category
import com.demo.base.project.data.model.commom.Video
import com.demo.base.project.data.model.remote.wallpaper.WallpaperRemote
import com.demo.base.project.ui.introduce.IntroduceActivity
import com.demo.base.project.ui.language.LanguageAdapter
import com.demo.base.project.ui.language.LanguageViewHolder
import com.demo.base.project.ui.main.MainActivity
import com.demo.base.project.ui.seeall_video.VideoAdapter
import com.demo.base.project.ui.seeall_video.VideoViewHolder
import databinding.IntroduceBinding
import wallpapers.WallpaperAdapter as WallpaperListAdapter
import wallpapers.WallpaperViewHolder as WallpaperListViewHolder
import wallpapers.WallpaperViewHolder
import wallpapers.WallpaperAdapter
import wallpapers.WallpaperViewHolder as WallpaperItemHolder

/** Click handler shared by several screens; [kind] tells what [holder] and [owner] are. */
class MultiClickListener(
    val kind: Int,
    val holder: Any,
    val owner: Any
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // Branches 0, 3 and 5 take the view holder first and the adapter second; branches
                // 1, 4, 6 and the default take the adapter first.
                val viewHolder = holder as CategoryRemoteViewHolder
                val adapter = owner as CategoryRemoteAdapter
                if (viewHolder.adapterPosition != RecyclerView.NO_POSITION) {
                    val category = adapter.categoryRemote[viewHolder.adapterPosition]
                    adapter.onCategoryClick.invoke(category)
                }
            }
            1 -> {
                val adapter = holder as ContentAdapter
                val viewHolder = owner as ContentVideoViewHolder
                val category = adapter.data as Category
                val videos = category.data
                // The video is looked up by position in the category's current list, and the
                // callback also receives the category itself.
                if (viewHolder.adapterPosition != RecyclerView.NO_POSITION && videos != null) {
                    (adapter.onItemClick as (Video, Category) -> Unit)
                        .invoke(videos[viewHolder.adapterPosition], category)
                }
            }
            2 -> {
                val binding = holder as IntroduceBinding
                val introduceActivity = owner as IntroduceActivity
                val viewPager = binding.viewPager
                val action = binding.button
                // Page 0 moves to page 1; any later page opens the subscription screen for MainActivity
                // and finishes this screen so back does not return to it.
                if (viewPager.currentItem < 1) {
                    viewPager.currentItem = viewPager.currentItem + 1
                    action.text = introduceActivity.getString(R.string.label_action_next)
                } else {
                    introduceActivity.startActivity(
                        Intent(
                            introduceActivity,
                            com.base.billing.SubscriptionActivity::class.java
                        ).putExtra("KEY_CLASS", MainActivity::class.java.name)
                    )
                    introduceActivity.finish()
                }
                // When a step from page 0 leaves currentItem at 1, this replaces the next label
                // just set with the done label.
                if (viewPager.currentItem == 1) {
                    action.text = viewPager.context.getString(R.string.label_action_done)
                }
            }
            3 -> {
                val viewHolder = holder as LanguageViewHolder
                val adapter = owner as LanguageAdapter
                if (viewHolder.adapterPosition != RecyclerView.NO_POSITION) {
                    adapter.itemListener.invoke(viewHolder.adapterPosition)
                }
                // The whole list is rebound after every tap, including taps skipped for
                // NO_POSITION.
                adapter.notifyDataSetChanged()
            }
            4 -> {
                val adapter = holder as WallpaperAdapter
                val viewHolder = owner as WallpaperItemHolder
                // Kinds 4 and 6 import the same WallpaperAdapter and WallpaperViewHolder under
                // different aliases, so both branches run the same steps.
                if (viewHolder.adapterPosition == RecyclerView.NO_POSITION) return
                val wallpaper = adapter.wallpapers[viewHolder.adapterPosition]
                adapter.onClick.invoke(wallpaper)
            }
            5 -> {
                val viewHolder = holder as VideoViewHolder
                val adapter = owner as VideoAdapter
                if (viewHolder.adapterPosition != RecyclerView.NO_POSITION) {
                    // The video comes from videosData at the current position, so a list changed
                    // since binding still yields the row now shown.
                    val video = adapter.videosData[viewHolder.adapterPosition]
                    adapter.clickListener.invoke(video)
                }
            }
            6 -> {
                val adapter = holder as WallpaperListAdapter
                val viewHolder = owner as WallpaperListViewHolder
                if (viewHolder.adapterPosition == RecyclerView.NO_POSITION) return
                val wallpaper = adapter.wallpapers[viewHolder.adapterPosition]
                adapter.onClick.invoke(wallpaper)
            }
            else -> {
                // The data cast only holds when the ContentAdapter was built from a wallpaper
                // list, which is the only case where it attaches kind 7.
                val adapter = holder as ContentAdapter
                val viewHolder = owner as WallpaperViewHolder
                if (viewHolder.adapterPosition == RecyclerView.NO_POSITION) return
                val wallpaper = (adapter.data as List<WallpaperRemote>)[viewHolder.adapterPosition]
                (adapter.onItemClick as (WallpaperRemote) -> Unit).invoke(wallpaper)
            }
        }
    }
}
