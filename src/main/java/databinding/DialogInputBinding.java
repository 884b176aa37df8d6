/*
 * Wraps the input dialog's layout. inflate builds it with no parent, and bind looks up cancel, ok,
 * the text field and the title by id through nested null checks. bind returns a binding only when
 * all four views exist. Fields are public and final, so callers read views straight off the
 * binding, and getRoot returns the LinearLayout root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.demo.base.project.R;
import com.google.android.material.textfield.TextInputEditText;

/** View binding of dialog_input. */
public final class DialogInputBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView btnCancel;
    public final TextView btnOk;
    public final TextInputEditText etInput;
    public final TextView tvTitle;

    private DialogInputBinding(LinearLayout rootView, TextView btnCancel, TextView btnOk,
            TextInputEditText etInput, TextView tvTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.etInput = etInput;
        this.tvTitle = tvTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogInputBinding inflate(LayoutInflater inflater) {
        // With no parent, the layout_ attributes on the XML root are not applied at inflation; the
        // inflated view goes straight to bind.
        return bind(inflater.inflate(R.layout.dialog_input, null, false));
    }

    public static DialogInputBinding bind(View view) {
        int id = R.id.btnCancel;
        TextView btnCancel = ViewBindings.findChildViewById(view, id);
        if (btnCancel != null) {
            id = R.id.btnOk;
            TextView btnOk = ViewBindings.findChildViewById(view, id);
            if (btnOk != null) {
                id = R.id.etInput;
                TextInputEditText etInput = ViewBindings.findChildViewById(view, id);
                if (etInput != null) {
                    id = R.id.tvTitle;
                    TextView tvTitle = ViewBindings.findChildViewById(view, id);
                    if (tvTitle != null) {
                        return new DialogInputBinding((LinearLayout) view, btnCancel, btnOk, etInput, tvTitle);
                    }
                }
            }
        }
        // id is reassigned before each lookup, so at this point it names the first view not found;
        // a missing etInput, for example, leaves id as R.id.etInput.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
