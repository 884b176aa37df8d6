/*
 * A function object that returns a new, empty HashMap on every call.
 */
package com.chibatching.kotpref

object e_2 : () -> HashMap<String, Any> {
    override fun invoke(): HashMap<String, Any> = HashMap()
}
