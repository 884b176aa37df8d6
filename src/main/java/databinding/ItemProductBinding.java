/*
 * Groups one product row's views: the inner container, the ivChooseProduct image and three
 * TextViews for description, id and price. rootView and container are both ConstraintLayouts, kept
 * apart. The public constructor just stores what it is given, and getRoot returns rootView.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of layout item_product: one product row with its check mark, title, description and price.
 */
public final class ItemProductBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivChooseProduct;

  @NonNull
  public final TextView productDesc;

  @NonNull
  public final TextView productId;

  @NonNull
  public final TextView productPrice;

  /**
   * Takes views in field order; productDesc, productId and productPrice are all TextViews, so
   * their order must match.
   */
  public ItemProductBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
      @NonNull ImageView ivChooseProduct, @NonNull TextView productDesc, @NonNull TextView productId,
      @NonNull TextView productPrice) {
    this.rootView = rootView;
    this.container = container;
    this.ivChooseProduct = ivChooseProduct;
    this.productDesc = productDesc;
    this.productId = productId;
    this.productPrice = productPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
