package com.renretro.model.common.util;

/**
 * Marks the classes whose names other plug-ins rely on.
 */
public interface Unobfuscated {
}
