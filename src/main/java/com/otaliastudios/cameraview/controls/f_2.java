package com.otaliastudios.cameraview.controls;

import android.content.Context;

import com.otaliastudios.cameraview.CameraUtils;

public enum f_2 implements Control {

    /**
     * Use the camera facing the opposite direction of the screen.
     */
    BACK(0),

    /**
     * Use the camera facing the same direction of the screen.
     */
    FRONT(1);

    /**
     * A null context yields BACK without any check. Otherwise BACK is preferred, then FRONT, and
     * BACK again when neither is reported.
     */
    public static f_2 DEFAULT(Context context) {
        if (context == null) return BACK;
        if (CameraUtils.hasCameraFacing(context, Facing.BACK)) {
            return BACK;
        } else if (CameraUtils.hasCameraFacing(context, Facing.FRONT)) {
            return FRONT;
        } else {
            return BACK;
        }
    }

    private int value;
    f_2(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public static f_2 fromValue(int value) {
        f_2[] list = values();
        for (f_2 action : list) {
            if (action.value() == value) return action;
        }
        // Unknown values give null, not an exception.
        return null;
    }
}
