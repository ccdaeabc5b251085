package com.swtdesigner;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;

/**
 * Caches SWT colours, one per RGB value, for the life of the display.
 */
public class k {

    private static final Map<RGB, Color> colors = new HashMap<RGB, Color>();

    public static Color D(RGB rgb) {
        Color color = colors.get(rgb);
        if (color == null || color.isDisposed()) {
            color = new Color(Display.getCurrent(), rgb);
            colors.put(rgb, color);
        }
        return color;
    }

    public static Color D(int r, int g, int b) {
        return D(new RGB(r, g, b));
    }
}
