/*
 * Binds one item_category row to its four child views: the more icon, the nested list, the name
 * and the see-all label. inflate creates the row and hands it to bind, which finds each view by id
 * in the order imageMore, list, name, seeAll. bind stops at the first view that is absent and
 * throws. Because the constructor is private, every instance comes through bind, so all five
 * fields are non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.demo.base.project.R;

/**
 * Views of layout item_category: one of the user's categories with its videos, add and see all.
 */
public final class CategoryItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageMore;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView seeAll;

  private CategoryItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageMore, @NonNull RecyclerView list, @NonNull TextView name, @NonNull TextView seeAll) {
    this.rootView = rootView;
    this.imageMore = imageMore;
    this.list = list;
    this.name = name;
    this.seeAll = seeAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent true the row is added to parent here; with false, as a RecyclerView
    // adapter needs, attaching is left to the list and parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryItemBinding bind(@NonNull View rootView) {
    // Each id is set before its lookup, so the exception names the first view missing.
    int id;
    missingId: {
      id = R.id.imageMore;
      ImageView imageMore = ViewBindings.findChildViewById(rootView, id);
      if (imageMore == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.seeAll;
      TextView seeAll = ViewBindings.findChildViewById(rootView, id);
      if (seeAll == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast requires a ConstraintLayout at the
      // layout's root.
      return new CategoryItemBinding((ConstraintLayout) rootView, imageMore, list, name, seeAll);
    }
    // Reached only by break, with id holding the lookup that failed: if imageMore was found but
    // list was not, id is R.id.list and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
