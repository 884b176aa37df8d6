/*
 * Inflates the video tile layout and binds its three child views into final fields. inflate always
 * inflates detached, adds the root to the parent itself when asked, then passes the root to bind.
 * bind looks each id up in a fixed order and either returns a complete binding or throws, naming
 * the first id it could not find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.demo.base.project.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Views of layout video_item: one video thumbnail with its name and premium crown.
 */
public final class VideoItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCrown;

  @NonNull
  public final ShapeableImageView thumbnail;

  @NonNull
  public final TextView tvCategoryName;

  /**
   * Unlike bind, this constructor takes the views as given, with no lookup or null check.
   */
  public VideoItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCrown, @NonNull ShapeableImageView thumbnail, @NonNull TextView tvCategoryName) {
    this.rootView = rootView;
    this.ivCrown = ivCrown;
    this.thumbnail = thumbnail;
    this.tvCategoryName = tvCategoryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the layout's own root, which bind then
    // casts, while the parent is still used to build the root's layout params; with true it would
    // return the parent instead.
    View root = inflater.inflate(R.layout.video_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, the parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoItemBinding bind(@NonNull View rootView) {
    // Each id is set before its lookup, so the exception names the first view missing.
    int id;
    // A break leaves this labelled block and skips the return, landing on the throw below with id
    // still holding the lookup that failed.
    missingId: {
      id = R.id.ivCrown;
      // findChildViewById searches below rootView and skips rootView itself.
      ImageView ivCrown = ViewBindings.findChildViewById(rootView, id);
      if (ivCrown == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ShapeableImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.tvCategoryName;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException instead of the
      // missing-view error.
      return new VideoItemBinding((ConstraintLayout) rootView, ivCrown, thumbnail, tvCategoryName);
    }
    // getResourceName gives the package:type/entry form, so a missing thumbnail reports a name
    // ending in :id/thumbnail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
