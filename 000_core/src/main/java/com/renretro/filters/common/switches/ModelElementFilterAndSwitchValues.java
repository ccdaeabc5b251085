/*
 * Pairs a filter with one value slot per required switch; the array is sized once, from the
 * filter's switch list, when the object is built.
 */
package com.renretro.filters.common.switches;

import com.renretro.filters.common.model.IModelElementFilter;

/**
 * A filter with a value for each of its required switches (null until set).
 */
public class ModelElementFilterAndSwitchValues {

    public final IModelElementFilter elementFilter;

    private final String[] values;

    public ModelElementFilterAndSwitchValues(IModelElementFilter elementFilter) {
        this.elementFilter = elementFilter;
        this.values = new String[elementFilter.getRequiredSwitches().size()];
    }

    /**
     * Index i matches the i-th name of getRequiredSwitches; an index outside 0 to count-1 throws
     * ArrayIndexOutOfBoundsException.
     */
    public String getSwitchValue(int i) {
        return values[i];
    }

    public void setValue(int i, String value) {
        values[i] = value;
    }

    public int getNumberOfSwitches() {
        return values.length;
    }

    public boolean hasNoSwitches() {
        return values.length == 0;
    }
}
