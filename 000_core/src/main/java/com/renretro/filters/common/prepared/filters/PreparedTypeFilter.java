/*
 * Method-filter snapshot plus a stereotype; the constructor takes the stereotype first, before the
 * values it passes to the superclass.
 */
package com.renretro.filters.common.prepared.filters;

import java.util.List;

/**
 * A snapshot of a type filter.
 */
public class PreparedTypeFilter extends PreparedMethodFilter {

    public final String stereotype;

    public PreparedTypeFilter(String stereotype, String signature, String description, List<String> requiredSwitches) {
        super(signature, description, requiredSwitches);
        this.stereotype = stereotype;
    }
}
