/*
 * Sorts a widget width in dp: below 250 is small, otherwise large.
 */
package com.brivero

internal enum class WidgetSize {
    SMALL,
    LARGE;

    companion object {
        fun fromWidth(widthDp: Int): WidgetSize = if (widthDp < 250) SMALL else LARGE
    }
}
