/*
 * Holds the call preview's views: a blur layer, the avatar, the video image, the name text and two
 * LinearLayouts for accept and decline. Callers build it through the public constructor with views
 * already in hand. No lookup or check happens here, and getRoot returns the ConstraintLayout.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.imageview.ShapeableImageView;
import eightbitlab.com.blurview.BlurView;

/**
 * Views of layout activity_preview_call: the incoming call with accept and decline.
 */
public final class PreviewCallBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final ImageView video;

  @NonNull
  public final LinearLayout accept;

  @NonNull
  public final LinearLayout decline;

  @NonNull
  public final TextView textName;

  /**
   * Arguments follow field order; accept and decline share a type, so swapping them would compile
   * and bind the wrong rows.
   */
  public PreviewCallBinding(@NonNull ConstraintLayout rootView, @NonNull BlurView blurView, @NonNull ShapeableImageView avatar, @NonNull ImageView video, @NonNull LinearLayout accept, @NonNull LinearLayout decline, @NonNull TextView textName) {
    this.rootView = rootView;
    this.blurView = blurView;
    this.avatar = avatar;
    this.video = video;
    this.accept = accept;
    this.decline = decline;
    this.textName = textName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
