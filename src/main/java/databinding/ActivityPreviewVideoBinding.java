/*
 * Turns the activity_preview_video layout into one object holding its root, progress bar and
 * player view. inflate builds the view tree and passes it to bind, which looks up each child by id
 * in a fixed order. bind either returns a binding or throws, naming the first id it could not
 * find. The constructor is private, so bind is the only way to get an instance.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.demo.base.project.R;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Views of layout activity_preview_video: the picked video and its loading view.
 */
public final class ActivityPreviewVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final PlayerView playerView;

  private ActivityPreviewVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar loadingView, @NonNull PlayerView playerView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than parent; parent only
    // lends layout params, and the view is added by hand just below.
    View root = inflater.inflate(R.layout.activity_preview_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewVideoBinding bind(@NonNull View rootView) {
    // Each id is set before its lookup, so the exception names the first view missing.
    int id;
    missingId: {
      id = R.id.loadingView;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast expects the layout's top view to be a
      // ConstraintLayout, and any other root throws ClassCastException.
      return new ActivityPreviewVideoBinding((ConstraintLayout) rootView, loadingView, playerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
