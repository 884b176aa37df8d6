/*
 * Holds two separate b_2 instances and one mutable static Context slot.
 */
package com.chibatching.kotpref;

import android.content.Context;

public final class b_2 implements h_2, a_2 {

    public static final b_2 c = new b_2();
    public static final b_2 a = new b_2();
    public static Context b;
}
