package com.renretro.filters.common.util;

import com.renretro.filters.common.model.IModelElementFilter;

/**
 * Chooses model element filters, e.g. the ones a dialog lists.
 */
public interface IModelElementFilterFilter {

    boolean accept(IModelElementFilter filter);
}
