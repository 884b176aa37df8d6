/*
 * Coroutine state for MainViewModel.loadCategories. On resumption it stores the result and sets
 * the top bit of label to mark a resumed call. It then re-enters loadCategories with itself, so
 * that method continues from the saved state.
 */
package com.demo.base.project.ui.main;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class FirstStepContinuation extends ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final MainViewModel viewModel;

    public FirstStepContinuation(MainViewModel mainViewModel, Continuation<? super FirstStepContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object invokeSuspend;
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        invokeSuspend = this.viewModel.loadCategories(this);
        return invokeSuspend;
    }
}
