/*
 * Binds the native ad layout, whose root is itself a NativeAdView, to its body text,
 * call-to-action button, headline and icon. inflate creates the layout without a parent and hands
 * it to bind. bind checks each child by id in nested order. When all four exist, it stores the
 * same root object in both rootView and nativeAdView.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.demo.base.project.R;
import com.google.android.gms.ads.nativead.NativeAdView;

/** View binding of layout_native_ad. */
public final class LayoutNativeAdBinding implements ViewBinding {
    public final NativeAdView rootView;
    public final TextView adBody;
    public final Button adCallToAction;
    public final TextView adHeadline;
    public final ImageView adIcon;
    public final NativeAdView nativeAdView;

    private LayoutNativeAdBinding(NativeAdView rootView, TextView adBody, Button adCallToAction,
            TextView adHeadline, ImageView adIcon, NativeAdView nativeAdView) {
        this.rootView = rootView;
        this.adBody = adBody;
        this.adCallToAction = adCallToAction;
        this.adHeadline = adHeadline;
        this.adIcon = adIcon;
        this.nativeAdView = nativeAdView;
    }

    @Override
    public NativeAdView getRoot() {
        return rootView;
    }

    public static LayoutNativeAdBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the root's layout_ attributes are dropped and the view is
        // never attached here.
        return bind(inflater.inflate(R.layout.layout_native_ad, null, false));
    }

    public static LayoutNativeAdBinding bind(View view) {
        int id = R.id.adBody;
        TextView adBody = ViewBindings.findChildViewById(view, id);
        if (adBody != null) {
            id = R.id.adCallToAction;
            Button adCallToAction = ViewBindings.findChildViewById(view, id);
            if (adCallToAction != null) {
                id = R.id.adHeadline;
                TextView adHeadline = ViewBindings.findChildViewById(view, id);
                if (adHeadline != null) {
                    id = R.id.adIcon;
                    ImageView adIcon = ViewBindings.findChildViewById(view, id);
                    if (adIcon != null) {
                        // The root must be a NativeAdView or this cast throws ClassCastException;
                        // the one object then fills both the rootView and nativeAdView fields.
                        NativeAdView nativeAdView = (NativeAdView) view;
                        return new LayoutNativeAdBinding(nativeAdView, adBody, adCallToAction, adHeadline, adIcon, nativeAdView);
                    }
                }
            }
        }
        // id names the lookup that failed: R.id.adHeadline, for example, when the body and the
        // button were found but the headline was not.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
