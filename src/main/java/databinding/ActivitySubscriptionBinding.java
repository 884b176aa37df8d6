/*
 * Groups the subscription screen's views under one object whose root is a NestedScrollView. There
 * is no inflate or bind here: the public constructor takes every view ready made. Each field is
 * final, so the set of views is fixed once built, and getRoot returns the scroll view at the top
 * of the tree.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of layout activity_subscription that SubscriptionActivity keeps: the close icon, the product
 * list, continue (buy), not now, privacy and terms.
 */
public final class ActivitySubscriptionBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvNotNow;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvTerms;

  public ActivitySubscriptionBinding(@NonNull NestedScrollView rootView, @NonNull ImageView ivClose,
      @NonNull RecyclerView list, @NonNull TextView tvContinue, @NonNull TextView tvNotNow,
      @NonNull TextView tvPrivacy, @NonNull TextView tvTerms) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.list = list;
    this.tvContinue = tvContinue;
    this.tvNotNow = tvNotNow;
    this.tvPrivacy = tvPrivacy;
    this.tvTerms = tvTerms;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }
}
