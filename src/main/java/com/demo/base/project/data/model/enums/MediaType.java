/*
 * Two media kinds, each carrying a folder name, a short file-name prefix and a file extension.
 */
package com.demo.base.project.data.model.enums;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum MediaType {
    Video("Video", "VD", "mp4"),
    Image("Image", "IMG", "jpg");

    /**
     * Fixed list of both constants in declaration order, returned by getEntries.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String folder;
    private final String mineType;
    private final String prefixName;

    /**
     * Argument order differs from field order: the second argument is the prefix and the third the
     * extension, so Video gets prefix "VD" and extension "mp4".
     */
    private MediaType(String folder, String prefixName, String mineType) {
        this.folder = folder;
        this.prefixName = prefixName;
        this.mineType = mineType;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getFolder() {
        return this.folder;
    }

    public final String getMineType() {
        return this.mineType;
    }

    public final String getPrefixName() {
        return this.prefixName;
    }
}
