package com.renretro.filters.impl.r;

/**
 * Annotation name patterns (wildcards allowed) that the standard filters look for.
 */
public class AnnotationNamePatterns {

    /** annotations of defined methods */
    public static final String[] DEFINED_METHODS = { FilterUtils.decode("") };

    /** annotations of excluded methods */
    public static final String[] EXCLUDED_METHODS = { FilterUtils.decode("") };

    /** annotations of special methods */
    public static final String[] SPECIAL_METHODS = { FilterUtils.decode("") };

    /** annotations of constant types */
    public static final String[] CONSTANT_TYPES = { FilterUtils.decode("") };

    /** annotations of marked types */
    public static final String[] MARKED_TYPES = { FilterUtils.decode("") };

    /** annotations of key types */
    public static final String[] KEY_TYPES = { FilterUtils.decode("") };
}
