/*
 * Wraps a SharedPreferences.Editor and forwards each edit straight to it. Only apply and commit do
 * extra work: they first run a() over the map of pending entries, so each entry is handed on
 * before the delegate writes. The map is created on first access through the Lazy field and
 * emptied after each pass, so a second apply with nothing new pending hands nothing on.
 */
package com.chibatching.kotpref;

import kotlin.Lazy;

import support.PendingEntryHandler;

import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;

public final class f_2 implements SharedPreferences.Editor {

    public final SharedPreferences.Editor b;
    /**
     * Only a() reads and clears this map; this class never adds to it.
     */
    public final Lazy a = com.bumptech.glide.d_2.y(e_2.INSTANCE);

    public f_2(SharedPreferences.Editor delegate) {
        this.b = delegate;
    }

    // Hands every pending entry on before the write, then forgets them.
    public final void a() {
        for (String name : (Set<String>) ((Map) this.a.getValue()).keySet()) {
            PendingEntryHandler.handle(((Map) this.a.getValue()).get(name));
        }
        ((Map) this.a.getValue()).clear();
    }

    @Override
    public final void apply() {
        // Runs before the delegate's apply, so pending entries are handled before the write
        // starts.
        this.a();
        this.b.apply();
    }

    @Override
    public final SharedPreferences.Editor clear() {
        // Returns the delegate itself, so calls chained on the result go to it directly and skip
        // this wrapper's a() step.
        return this.b.clear();
    }

    @Override
    public final boolean commit() {
        this.a();
        return this.b.commit();
    }

    @Override
    public final SharedPreferences.Editor putBoolean(String key, boolean value) {
        return this.b.putBoolean(key, value);
    }

    @Override
    public final SharedPreferences.Editor putFloat(String key, float value) {
        return this.b.putFloat(key, value);
    }

    @Override
    public final SharedPreferences.Editor putInt(String key, int value) {
        return this.b.putInt(key, value);
    }

    @Override
    public final SharedPreferences.Editor putLong(String key, long value) {
        return this.b.putLong(key, value);
    }

    @Override
    public final SharedPreferences.Editor putString(String key, String value) {
        return this.b.putString(key, value);
    }

    @Override
    public final SharedPreferences.Editor putStringSet(String key, Set<String> values) {
        return this.b.putStringSet(key, values);
    }

    @Override
    public final SharedPreferences.Editor remove(String key) {
        return this.b.remove(key);
    }
}
