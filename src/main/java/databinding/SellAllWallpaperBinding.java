/*
 * Keeps the views of the screen listing one category's wallpapers: the back icon, the name text,
 * the list and the native ad template. Nothing is looked up here: the public constructor stores
 * the given views in final fields, so they cannot be swapped later. getRoot returns the
 * ConstraintLayout root.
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
 * Views of layout activity_sell_all_wallpaper: every wallpaper of one category.
 */
public final class SellAllWallpaperBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TemplateView templateView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvName;

  public SellAllWallpaperBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack, @NonNull TemplateView templateView, @NonNull RecyclerView rvList, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.templateView = templateView;
    this.rvList = rvList;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
