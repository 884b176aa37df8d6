package com.demo.base.project.ui.language;

import entries.EnumEntryList;

import enumsupport.EnumEntryFactory;

import java.io.Serializable;

/**
 * Enums serialize by name, so renaming Splash or MyHome breaks values that were already
 * serialized.
 */
public enum LanguageDestination implements Serializable {
    Splash,
    MyHome;

    private static final EnumEntryList $ENTRIES = EnumEntryFactory.create(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
