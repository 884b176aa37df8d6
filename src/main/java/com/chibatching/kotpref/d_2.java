/*
 * Abstract base whose constructor fills every field: the two shared b_2 instances, the runtime
 * subclass's simple name, an insertion-ordered map, and a Lazy built around this object.
 */
package com.chibatching.kotpref;

import kotlin.Lazy;

import java.util.LinkedHashMap;

public abstract class d_2 {

    public final a_2 d;
    public final h_2 e;
    public final LinkedHashMap a = new LinkedHashMap();
    public final String b;
    public final Lazy c;

    public static config.PreferenceConfig a(d_2 holder, boolean enabled) {
        return new config.PreferenceConfig(null, enabled, false);
    }

    public d_2() {
        b_2 globalScope = b_2.c;
        b_2 defaultScope = b_2.a;
        this.d = globalScope;
        this.e = defaultScope;
        // getClass() gives the runtime subclass, so each subclass gets its own name here.
        this.b = this.getClass().getSimpleName();
        this.c = com.bumptech.glide.d_2.y(new c_2(this));
    }
}
