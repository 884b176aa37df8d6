/*
 * Turns an inflated activity_language layout into typed view references. inflate inflates and
 * optionally attaches the layout, then bind finds each required id and throws if one is absent.
 * The private constructor leaves bind as the only way to build an instance, so every field is
 * non-null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
 * Views of layout activity_language: the language list, back, done and the ad container.
 */
public final class ActivityLanguageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView doneButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout adContainer;

  private ActivityLanguageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton, @NonNull TextView doneButton, @NonNull RecyclerView recyclerView, @NonNull FrameLayout adContainer) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.doneButton = doneButton;
    this.recyclerView = recyclerView;
    this.adContainer = adContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes are not turned into layout params until it
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching still gives the root layout params of parent's
    // type, and the single addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    // Each id is set before its lookup, so the exception names the first view missing.
    int id;
    // break missingId jumps past the return to the throw below, carrying the id of the failed
    // lookup.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.doneButton;
      TextView doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout; any other root throws
      // ClassCastException here.
      return new ActivityLanguageBinding((ConstraintLayout) rootView, backButton, doneButton, recyclerView, adContainer);
    }
    // Example: without doneButton, the block exits with id set to R.id.doneButton, and
    // getResourceName turns that id into the package:type/entry name placed in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
