/*
 * Recolours the save label each time the name field changes. The label changes only when the
 * trimmed name is non-blank and the activity's selected video has both a non-empty video URI and a
 * non-empty thumbnail URI.
 */
package com.demo.base.project.ui.addcard;

import android.content.res.Resources;
import android.text.Editable;
import android.text.TextWatcher;

import databinding.ActivityAddCardBinding;

import kotlin.text.StringsKt;

public final class AddCardTextWatcher implements TextWatcher {
    public final AddCardActivity activity;
    public final ActivityAddCardBinding binding;

    public AddCardTextWatcher(ActivityAddCardBinding activityAddCardBinding, AddCardActivity addCardActivity) {
        this.binding = activityAddCardBinding;
        this.activity = addCardActivity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Makes the cursor visible again after every edit.
        this.binding.edtName.setCursorVisible(true);
        CharSequence text = this.binding.edtName.getText();
        // A null text becomes the string "null" of length 4 through String.valueOf, so that case
        // counts as a non-empty name.
        if (String.valueOf(text != null ? StringsKt.trim(text) : null).length() <= 0 || this.activity.getSelectedVideo().getUriVideo().length() <= 0 || this.activity.getSelectedVideo().getUriThumb().length() <= 0) {
            // If any of the three checks fails, the first colour resource is used; only when all
            // three pass is the second one used.
            this.binding.tvSave.setTextColor(this.activity.getResources().getColor(2131099730, (Resources.Theme) null));
        } else {
            this.binding.tvSave.setTextColor(this.activity.getResources().getColor(2131099724, (Resources.Theme) null));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
