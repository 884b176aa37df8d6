/*
 * Coroutine state for CategoryLocalFlowCollector.emit. On resumption it stores the result and sets
 * the top bit of label to mark a resumed call. It then calls emit again with a null list and
 * itself, so emit continues from the saved state.
 */
package com.demo.base.project.ui.main;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class EmitContinuation extends ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final CategoryLocalFlowCollector collector;

    public EmitContinuation(CategoryLocalFlowCollector categoryLocalFlowCollector, Continuation continuation) {
        super(continuation);
        this.collector = categoryLocalFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object invokeSuspend;
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        invokeSuspend = this.collector.emit((java.util.List) null, this);
        return invokeSuspend;
    }
}
