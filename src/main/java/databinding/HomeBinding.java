/*
 * Bundles the home screen's views: an action icon, a loading container, the native ad template and
 * the two RecyclerViews rvCategory and rvCategoryRemote. Only the public constructor fills it, so
 * the caller supplies each view already found, and getRoot returns the ConstraintLayout at the
 * top.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.ads.nativetemplates.TemplateView;

/**
 * Views of layout fragment_home: the two category lists, the loading view and the native ad.
 */
public final class HomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageAction;

  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final TemplateView templateView;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final RecyclerView rvCategoryRemote;

  public HomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageAction, @NonNull LinearLayout loadingView, @NonNull TemplateView templateView, @NonNull RecyclerView rvCategory, @NonNull RecyclerView rvCategoryRemote) {
    this.rootView = rootView;
    this.imageAction = imageAction;
    this.loadingView = loadingView;
    this.templateView = templateView;
    this.rvCategory = rvCategory;
    this.rvCategoryRemote = rvCategoryRemote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
