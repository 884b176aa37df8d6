package com.demo.base.project.ui.language;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.l0_2;

import databinding.ItemLanguageBinding;

public final class LanguageViewHolder extends l0_2 {
    public final ItemLanguageBinding binding;

    public LanguageViewHolder(ItemLanguageBinding itemBinding) {
        // The cast requires the binding's root to be a ConstraintLayout. Any other root throws
        // ClassCastException.
        super((ConstraintLayout) itemBinding.rootView);
        this.binding = itemBinding;
    }
}
