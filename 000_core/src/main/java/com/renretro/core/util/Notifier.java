package com.renretro.core.util;

import org.eclipse.core.runtime.ILog;

/**
 * Posts notifications to the product log.
 */
public class Notifier {

    public static void post(String message) {
        ILog.of(Notifier.class).info(message);
    }
}
