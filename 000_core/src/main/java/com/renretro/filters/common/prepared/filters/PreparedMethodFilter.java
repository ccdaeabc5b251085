/*
 * Holds a filter's signature, description and required switch names as public final fields; the
 * constructor keeps the list it is given rather than a copy.
 */
package com.renretro.filters.common.prepared.filters;

import java.util.List;

/**
 * A snapshot of a method filter.
 */
public class PreparedMethodFilter {

    public final String signature;
    public final String description;
    public final List<String> requiredSwitches;

    public PreparedMethodFilter(String signature, String description, List<String> requiredSwitches) {
        this.signature = signature;
        this.description = description;
        this.requiredSwitches = requiredSwitches;
    }
}
