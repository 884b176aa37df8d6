/*
 * Binds one wallpaper tile. The tile layout is inflated detached and optionally added to the
 * parent, then bind looks up the premium badge and the thumbnail by id. The private constructor
 * makes bind the only way to get an instance, so every binding holds both views or is never made.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.demo.base.project.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Views of layout item_wallpaper: one wallpaper thumbnail with its premium badge.
 */
public final class WallpaperItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView premiumBadge;

  @NonNull
  public final ShapeableImageView thumbnail;

  private WallpaperItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView premiumBadge, @NonNull ShapeableImageView thumbnail) {
    this.rootView = rootView;
    this.premiumBadge = premiumBadge;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WallpaperItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the layout's own root comes back for bind. For a RecyclerView
    // row the caller must pass false, because RecyclerView rejects item views that already have a
    // parent.
    View root = inflater.inflate(R.layout.item_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WallpaperItemBinding bind(@NonNull View rootView) {
    // Each id is set before its lookup, so the exception names the first view missing.
    int id;
    // The badge is looked up first, so when both views are missing the error names premiumBadge.
    missingId: {
      id = R.id.premiumBadge;
      ImageView premiumBadge = ViewBindings.findChildViewById(rootView, id);
      if (premiumBadge == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ShapeableImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      return new WallpaperItemBinding((ConstraintLayout) rootView, premiumBadge, thumbnail);
    }
    // The lookup that failed decides the message: a missing thumbnail gives a name ending in
    // :id/thumbnail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
