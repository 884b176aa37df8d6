/*
 * Holds the intro screen's pager, its dots indicator, the button and the native ad template in one
 * object. The public constructor stores each view unchecked, and getRoot returns the top
 * ConstraintLayout. Nothing here links the indicator to the pager; that is left to the code that
 * uses these fields.
 */
package databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.ads.nativetemplates.TemplateView;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * Views of layout activity_introduce: the intro pages, their dots, the next button and the native ad.
 */
public final class IntroduceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final DotsIndicator indicator;

  @NonNull
  public final TemplateView templateView;

  @NonNull
  public final ViewPager2 viewPager;

  public IntroduceBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton button, @NonNull DotsIndicator indicator, @NonNull TemplateView templateView, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.button = button;
    this.indicator = indicator;
    this.templateView = templateView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
