/*
 * Immutable holder of a visibility flag and a count.
 */
package com.demo.base.project.ui.call;

public final class CallState {
    public final int count;
    public final boolean visible;

    public CallState(boolean visible, int count) {
        this.visible = visible;
        this.count = count;
    }
}
