/*
 * Inflates the wallpaper screen and binds its empty-state layout, native ad template and wallpaper
 * list into final fields. The constructor is private, so every instance comes from bind, which
 * finds each view by id in a fixed order and throws, naming the first one missing. Both inflate
 * overloads inflate detached and then funnel into bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.demo.base.project.R;
import com.google.android.ads.nativetemplates.TemplateView;

/**
 * Views of layout fragment_wallpaper: the wallpaper categories, the empty state and the native ad.
 */
public final class WallpaperBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout emptyStateLayout;

  @NonNull
  public final TemplateView templateView;

  @NonNull
  public final RecyclerView wallpaperList;

  private WallpaperBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout emptyStateLayout, @NonNull TemplateView templateView, @NonNull RecyclerView wallpaperList) {
    this.rootView = rootView;
    this.emptyStateLayout = emptyStateLayout;
    this.templateView = templateView;
    this.wallpaperList = wallpaperList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root, so the root's XML
    // layout width and height are not applied until something attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WallpaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so that the returned view is the layout's root that bind casts, not the
    // parent.
    View root = inflater.inflate(R.layout.fragment_wallpaper, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WallpaperBinding bind(@NonNull View rootView) {
    // Each id is set before its lookup, so the exception names the first view missing.
    int id;
    missingId: {
      id = R.id.emptyStateLayout;
      LinearLayout emptyStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateLayout == null) {
        break missingId;
      }

      // Example: if both templateView and wallpaperList are absent, the break here leaves id as
      // R.id.templateView, so the message names templateView and the wallpaperList lookup never
      // runs.
      id = R.id.templateView;
      TemplateView templateView = ViewBindings.findChildViewById(rootView, id);
      if (templateView == null) {
        break missingId;
      }

      id = R.id.wallpaperList;
      RecyclerView wallpaperList = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperList == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new WallpaperBinding((ConstraintLayout) rootView, emptyStateLayout, templateView, wallpaperList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
