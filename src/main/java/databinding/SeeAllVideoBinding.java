/*
 * Groups the see-all video screen's views: the back and upload icons, the title, the video list
 * and the native ad template. It does no inflation or lookup. The public constructor stores each
 * view as passed, and getRoot returns the ConstraintLayout.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.ads.nativetemplates.TemplateView;

/**
 * Views of layout activity_see_all_video: every video of one category and the upload button.
 */
public final class SeeAllVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TemplateView templateView;

  @NonNull
  public final RecyclerView rvVideos;

  @NonNull
  public final ImageView btnUpload;

  @NonNull
  public final TextView tvTitle;

  /**
   * btnBack and btnUpload are both ImageViews, so their argument order must be kept by hand.
   */
  public SeeAllVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack, @NonNull TemplateView templateView, @NonNull RecyclerView rvVideos, @NonNull ImageView btnUpload, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.templateView = templateView;
    this.rvVideos = rvVideos;
    this.btnUpload = btnUpload;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
