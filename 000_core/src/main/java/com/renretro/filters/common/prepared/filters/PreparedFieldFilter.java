/*
 * Field-filter snapshot with the same signature, description and switch names as a method
 * snapshot, and no fields of its own.
 */
package com.renretro.filters.common.prepared.filters;

import java.util.List;

/**
 * A snapshot of a field filter.
 */
public class PreparedFieldFilter extends PreparedMethodFilter {

    public PreparedFieldFilter(String signature, String description, List<String> requiredSwitches) {
        super(signature, description, requiredSwitches);
    }
}
