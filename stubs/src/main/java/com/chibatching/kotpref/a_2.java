// Stands in for a kotpref-internal marker type that R8 renamed; it has no members.
package com.chibatching.kotpref;

/**
 * This is a marker type with no members. b_2 implements it and d_2 holds one as d.
 */
public interface a_2 {
}
