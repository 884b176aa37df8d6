/*
 * Carries the wallpaper preview screen's views: the ImageViews set, download and preview, a
 * LinearLayout container, a progress bar and the status text. The public constructor stores them
 * unchecked, and getRoot returns the ConstraintLayout at the top.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of layout activity_preview_wallpaper: the wallpaper, its actions and the status message.
 */
public final class PreviewWallpaperBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView set;

  @NonNull
  public final ImageView download;

  @NonNull
  public final ImageView preview;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textStatus;

  /**
   * set, download and preview are all ImageViews, so the compiler cannot catch them being passed
   * in the wrong order.
   */
  public PreviewWallpaperBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView set, @NonNull ImageView download, @NonNull ImageView preview, @NonNull LinearLayout container, @NonNull ProgressBar progressBar, @NonNull TextView textStatus) {
    this.rootView = rootView;
    this.set = set;
    this.download = download;
    this.preview = preview;
    this.container = container;
    this.progressBar = progressBar;
    this.textStatus = textStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
