/*
 * Typed, non-null references to the activity_add_card views plus the root, so screen code reads
 * fields instead of calling findViewById.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Views of layout activity_add_card: the caller's name, thumbnail and video, save and the banner.
 */
public final class ActivityAddCardBinding implements ViewBinding {
  /**
   * The layout's top view, which getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText edtName;

  @NonNull
  public final FrameLayout flBannerAd;

  @NonNull
  public final ShapeableImageView ivThumb;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivAddThumb;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvAddVideo;

  /**
   * Public and unchecked: it stores each view as given, so the caller must pass the matching views
   * of one inflated activity_add_card layout, or the fields point at unrelated views.
   */
  public ActivityAddCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextInputEditText edtName, @NonNull FrameLayout flBannerAd, @NonNull ShapeableImageView ivThumb, @NonNull ImageView ivBack, @NonNull ImageView ivAddThumb, @NonNull ImageView ivPlay, @NonNull ImageView ivVideo, @NonNull TextView tvSave, @NonNull TextView tvAddVideo) {
    this.rootView = rootView;
    this.edtName = edtName;
    this.flBannerAd = flBannerAd;
    this.ivThumb = ivThumb;
    this.ivBack = ivBack;
    this.ivAddThumb = ivAddThumb;
    this.ivPlay = ivPlay;
    this.ivVideo = ivVideo;
    this.tvSave = tvSave;
    this.tvAddVideo = tvAddVideo;
  }

  /**
   * getRoot narrows ViewBinding's View return type to ConstraintLayout, so callers get the
   * concrete type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
