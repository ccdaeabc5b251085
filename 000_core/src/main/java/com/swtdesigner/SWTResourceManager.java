package com.swtdesigner;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;

/**
 * A small replacement for the SWT designer's resource manager, which ships as source with the designer and is
 * served by no registry: it caches SWT colours, one per RGB value, for the life of the display.
 */
public class SWTResourceManager {

    private static final Map<RGB, Color> colors = new HashMap<RGB, Color>();

    public static Color getColor(RGB rgb) {
        Color color = colors.get(rgb);
        if (color == null || color.isDisposed()) {
            color = new Color(Display.getCurrent(), rgb);
            colors.put(rgb, color);
        }
        return color;
    }

    public static Color getColor(int r, int g, int b) {
        return getColor(new RGB(r, g, b));
    }
}
