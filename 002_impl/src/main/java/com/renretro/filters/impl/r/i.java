package com.renretro.filters.impl.r;

/**
 * Annotation name patterns (wildcards allowed) that the standard filters look for.
 */
public class i {

    /** annotations of defined methods */
    public static final String[] D = { FilterUtils.decode("") };

    /** annotations of excluded methods */
    public static final String[] c = { FilterUtils.decode("") };

    /** annotations of special methods */
    public static final String[] a = { FilterUtils.decode("") };

    /** annotations of constant types */
    public static final String[] A = { FilterUtils.decode("") };

    /** annotations of marked types */
    public static final String[] M = { FilterUtils.decode("") };

    /** annotations of key types */
    public static final String[] k_2 = { FilterUtils.decode("") };
}
