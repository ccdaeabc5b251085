/*
 * Logs a throwable with a message and the caller's code as an ERROR status under the core
 * plug-in's id.
 */
package com.renretro.model.common.util;

import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * Writes errors to the Eclipse log.
 */
public class Log {

    public static void error(Throwable t, String message, int code) {
        ILog.of(Log.class).log(new Status(IStatus.ERROR, "com.renretro.core", code, message, t)); //$NON-NLS-1$
    }
}
