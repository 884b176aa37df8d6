/*
 * Holds the call screen's views as final fields: the root ConstraintLayout, the camera preview,
 * five ImageViews, the included controls, the player, the loading spinner, the name label and the
 * overlay. It only stores what its constructor receives and looks nothing up, so whoever builds it
 * must pass views already found in the inflated layout. getRoot hands back the same root it was
 * given, as ViewBinding requires.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.exoplayer2.ui.PlayerView;
import com.otaliastudios.cameraview.CameraView;

/**
 * Views of layout activity_simulate_call: the caller's video, the own camera, the call controls and the end-call overlay.
 */
public final class SimulateCallBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final ImageView ivEndCall;

  @NonNull
  public final ImageView ivMic;

  @NonNull
  public final ImageView ivSwitchCamera;

  @NonNull
  public final ImageView ivSpeaker;

  @NonNull
  public final ImageView ivCamera;

  /**
   * A nested binding rather than a single view, so the included controls' own views are reached
   * through it.
   */
  @NonNull
  public final IncludedCallControlsBinding layoutEndCall;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vOverlay;

  public SimulateCallBinding(@NonNull ConstraintLayout rootView, @NonNull CameraView cameraView, @NonNull ImageView ivEndCall, @NonNull ImageView ivMic, @NonNull ImageView ivSwitchCamera, @NonNull ImageView ivSpeaker, @NonNull ImageView ivCamera, @NonNull IncludedCallControlsBinding layoutEndCall, @NonNull PlayerView playerView, @NonNull ProgressBar loadingView, @NonNull TextView tvName, @NonNull View vOverlay) {
    this.rootView = rootView;
    this.cameraView = cameraView;
    this.ivEndCall = ivEndCall;
    this.ivMic = ivMic;
    this.ivSwitchCamera = ivSwitchCamera;
    this.ivSpeaker = ivSpeaker;
    this.ivCamera = ivCamera;
    this.layoutEndCall = layoutEndCall;
    this.playerView = playerView;
    this.loadingView = loadingView;
    this.tvName = tvName;
    this.vOverlay = vOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
