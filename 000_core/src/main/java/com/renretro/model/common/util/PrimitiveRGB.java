/*
 * Holds red, green and blue as given, with no range check; SWT colours expect values from 0 to
 * 255.
 */
package com.renretro.model.common.util;

/**
 * A colour, without SWT.
 */
public class PrimitiveRGB {

    public final int red;
    public final int green;
    public final int blue;

    public PrimitiveRGB(int red, int green, int blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }
}
