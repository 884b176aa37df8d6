/*
 * Keeps the views of the end-of-call overlay: a blur layer, the avatar, a thumbnail, the name, and
 * the home and next-video labels. rootView and vEndCall are both ConstraintLayouts but are held in
 * separate fields. The public constructor takes each view as given and does no lookup, so the
 * caller decides which views fill them.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.imageview.ShapeableImageView;
import eightbitlab.com.blurview.BlurView;

/**
 * Views of layout layout_end_call, the overlay shown when a call ends; vEndCall is its root.
 */
public final class IncludedCallControlsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final ConstraintLayout vEndCall;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNextVideo;

  /**
   * Arguments run in field order; rootView and vEndCall share a type, so swapping them would still
   * compile.
   */
  public IncludedCallControlsBinding(@NonNull ConstraintLayout rootView, @NonNull BlurView blurView, @NonNull ShapeableImageView ivAvatar, @NonNull ImageView ivThumb, @NonNull ConstraintLayout vEndCall, @NonNull TextView tvHome, @NonNull TextView tvName, @NonNull TextView tvNextVideo) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.ivAvatar = ivAvatar;
    this.ivThumb = ivThumb;
    this.vEndCall = vEndCall;
    this.tvHome = tvHome;
    this.tvName = tvName;
    this.tvNextVideo = tvNextVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
