/*
 * Empty interface; b_2 implements it and d_2 keeps one in a field.
 */
package com.chibatching.kotpref;

public interface h_2 {
}
