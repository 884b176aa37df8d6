/*
 * Wraps an upstream flow and changes how it is collected according to caseIndex. Case 0 wraps the
 * downstream collector in a CategoryLocalFlowCollector, passing second as a MainViewModel. Any
 * other index treats second as a mapping function and collects FlowKt.map over the upstream. While
 * suspended, collect returns the suspension marker, and it returns Unit once the upstream
 * completes.
 */
package com.demo.base.project.ui.main;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

public final class MappingFlow implements Flow {
    // flux source
    public final Flow upstream;
    // donnée transmise au collecteur, selon caseIndex
    public final Object second;
    public final int caseIndex;

    // Construction permettant de transmettre l'objet source, puis un Object secondaire pour cumuler une donnée supplémentaire ex MainViewModel
    public MappingFlow(Flow flowupstream, Object secondObj, int index) {
        // caseIndex fixes the type that second must have: a MainViewModel for 0 and a Function2
        // otherwise. A mismatch fails with a ClassCastException when collect runs.
        this.caseIndex = index;
        this.upstream = flowupstream;
        this.second = secondObj;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object object;
        switch (this.caseIndex) {
            case 0: {
                object = upstream.collect(new CategoryLocalFlowCollector(flowCollector, (MainViewModel) second), continuation);
                // Passes the suspension marker up so the caller's coroutine suspends instead of
                // treating the flow as finished.
                if (object == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return object;
                }
                break;
            }

            default: {
                object = FlowKt.map(upstream, (Function2) second).collect(flowCollector, continuation);
                if (object == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return object;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
