/*
 * Coroutine state for MainViewModel.loadWallpapers. On resumption it stores the result and sets
 * the top bit of label to mark a resumed call. It then re-enters loadWallpapers with itself, so
 * that method continues from the saved state.
 */
package com.demo.base.project.ui.main;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class SecondStepContinuation extends ContinuationImpl {
    Object L$0;
    int label;
    Object result;

    final MainViewModel viewModel;

    public SecondStepContinuation(MainViewModel mainViewModel, Continuation<? super SecondStepContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object invokeSuspend;
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        invokeSuspend = this.viewModel.loadWallpapers(this);
        return invokeSuspend;
    }
}
