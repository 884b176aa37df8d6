/*
 * Two serializable destinations, Splash and MyHome; getEntries returns them as a fixed list in
 * declaration order.
 */
package com.demo.base.project.ui.language;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

import java.io.Serializable;

public enum LanguageDestination implements Serializable {
    Splash,
    MyHome;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
