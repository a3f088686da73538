/*
 * Holds a fixed list of nine colours in one public static array.
 */
package com.telvivo.linecolorpicker;

import android.graphics.Color;

public class ColorPalette {
    public static final int[] colors = {Color.WHITE, Color.BLACK, Color.RED, 0xFFFF9800,
            Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA};
}
