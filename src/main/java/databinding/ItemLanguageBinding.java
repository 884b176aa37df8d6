/*
 * Binds an item_language row to its check mark, flag image and language name. inflate creates the
 * row, adds it to parent only when asked, and passes it to bind. bind finds the three children by
 * id in a fixed order and throws on the first one missing. The private constructor keeps bind as
 * the single entry point, so each binding has every view.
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

/**
 * Views of layout item_language: one language row.
 */
public final class ItemLanguageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkImage;

  @NonNull
  public final ImageView flagImage;

  @NonNull
  public final TextView languageName;

  private ItemLanguageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView checkImage, @NonNull ImageView flagImage, @NonNull TextView languageName) {
    this.rootView = rootView;
    this.checkImage = checkImage;
    this.flagImage = flagImage;
    this.languageName = languageName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflated row itself as the return value; parent lends only layout
    // params, and the row is added just below when asked.
    View root = inflater.inflate(R.layout.item_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanguageBinding bind(@NonNull View rootView) {
    // Each id is set before its lookup, so the exception names the first view missing.
    int id;
    missingId: {
      id = R.id.checkImage;
      ImageView checkImage = ViewBindings.findChildViewById(rootView, id);
      if (checkImage == null) {
        break missingId;
      }

      id = R.id.flagImage;
      ImageView flagImage = ViewBindings.findChildViewById(rootView, id);
      if (flagImage == null) {
        break missingId;
      }

      id = R.id.languageName;
      TextView languageName = ViewBindings.findChildViewById(rootView, id);
      if (languageName == null) {
        break missingId;
      }

      // Every lookup succeeded; the cast expects a ConstraintLayout at the layout's root.
      return new ItemLanguageBinding((ConstraintLayout) rootView, checkImage, flagImage, languageName);
    }
    // id still holds the failed lookup: R.id.flagImage, for example, if only the check mark was
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
