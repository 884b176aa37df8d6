/*
 * Turns the fragment_setting layout into one object holding the ad container, the flash, sound and
 * vibration switches, and the language, privacy, rate and terms rows. Either inflate overload
 * builds the tree and passes it to bind. bind finds the eight children by id one after another and
 * throws at the first one missing. The private constructor makes bind the only source of
 * instances, so a returned binding never has a null field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.demo.base.project.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Views of layout fragment_setting: the three switches, the four rows and the ad container.
 */
public final class SettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final SwitchMaterial flashSwitch;

  @NonNull
  public final LinearLayout languageLayout;

  @NonNull
  public final LinearLayout privacyLayout;

  @NonNull
  public final LinearLayout rateLayout;

  @NonNull
  public final SwitchMaterial soundSwitch;

  @NonNull
  public final LinearLayout termsLayout;

  @NonNull
  public final SwitchMaterial vibrationSwitch;

  private SettingBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adContainer, @NonNull SwitchMaterial flashSwitch, @NonNull LinearLayout languageLayout, @NonNull LinearLayout privacyLayout, @NonNull LinearLayout rateLayout, @NonNull SwitchMaterial soundSwitch, @NonNull LinearLayout termsLayout, @NonNull SwitchMaterial vibrationSwitch) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.flashSwitch = flashSwitch;
    this.languageLayout = languageLayout;
    this.privacyLayout = privacyLayout;
    this.rateLayout = rateLayout;
    this.soundSwitch = soundSwitch;
    this.termsLayout = termsLayout;
    this.vibrationSwitch = vibrationSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach, for callers that add the root
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; attaching is done by hand below,
    // so bind always receives that root.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingBinding bind(@NonNull View rootView) {
    // Each id is set before its lookup, so the exception names the first view missing.
    int id;
    missingId: {
      // Lookups follow the order the fields are declared, alphabetical by id; the first null among
      // them decides which id the error reports.
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.flashSwitch;
      SwitchMaterial flashSwitch = ViewBindings.findChildViewById(rootView, id);
      if (flashSwitch == null) {
        break missingId;
      }

      id = R.id.languageLayout;
      LinearLayout languageLayout = ViewBindings.findChildViewById(rootView, id);
      if (languageLayout == null) {
        break missingId;
      }

      id = R.id.privacyLayout;
      LinearLayout privacyLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyLayout == null) {
        break missingId;
      }

      id = R.id.rateLayout;
      LinearLayout rateLayout = ViewBindings.findChildViewById(rootView, id);
      if (rateLayout == null) {
        break missingId;
      }

      id = R.id.soundSwitch;
      SwitchMaterial soundSwitch = ViewBindings.findChildViewById(rootView, id);
      if (soundSwitch == null) {
        break missingId;
      }

      id = R.id.termsLayout;
      LinearLayout termsLayout = ViewBindings.findChildViewById(rootView, id);
      if (termsLayout == null) {
        break missingId;
      }

      id = R.id.vibrationSwitch;
      SwitchMaterial vibrationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (vibrationSwitch == null) {
        break missingId;
      }

      // All eight views exist; the cast needs a LinearLayout root, and with eight arguments of
      // only three types the order must match the constructor exactly.
      return new SettingBinding((LinearLayout) rootView, adContainer, flashSwitch, languageLayout, privacyLayout, rateLayout, soundSwitch, termsLayout, vibrationSwitch);
    }
    // For example, if rateLayout is absent, the first four lookups pass, id is R.id.rateLayout,
    // and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
