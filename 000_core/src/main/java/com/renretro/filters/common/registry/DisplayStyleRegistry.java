package com.renretro.filters.common.registry;

import com.renretro.filters.common.model.IModelElementFilter;
import com.renretro.filters.common.util.IModelElementFilterFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the filters (parts) the providers contributed, in the order they came.
 */
public class DisplayStyleRegistry {

    private final List<IModelElementFilter> parts = new ArrayList<IModelElementFilter>();

    public synchronized void injectPart(IModelElementFilter part) {
        parts.add(part);
    }

    /** a new list of the parts the given filter accepts */
    public synchronized List<IModelElementFilter> getModelElementFilters(IModelElementFilterFilter filter) {
        List<IModelElementFilter> result = new ArrayList<IModelElementFilter>();
        for (IModelElementFilter part : parts) {
            if (filter.accept(part)) {
                result.add(part);
            }
        }
        return result;
    }
}
