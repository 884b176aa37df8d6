/*
 * One language entry: an Int image, language and code strings, and a mutable isSelected flag.
 */
package com.demo.base.project.data.model.local

data class LanguageModel(
    val image: Int,
    val language: String,
    val code: String,
    var isSelected: Boolean
)
