/*
 * Holds direct references to the four views of the main screen, so callers reach them without
 * repeated lookups. The public constructor is the only way to build it, so whoever builds it must
 * supply every view. getRoot returns the ConstraintLayout at the top of that tree.
 */
package databinding;

import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.ismaeldivita.chipnavigation.ChipNavigationBar;

/**
 * Views of layout activity_main: the chip bar, the title and the page pager.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ChipNavigationBar cbCategories;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 vpMain;

  public ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull ChipNavigationBar cbCategories, @NonNull TextView tvTitle, @NonNull ViewPager2 vpMain) {
    this.rootView = rootView;
    this.cbCategories = cbCategories;
    this.tvTitle = tvTitle;
    this.vpMain = vpMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
