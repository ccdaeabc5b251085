/*
 * Marker for filters over methods; it adds nothing to IModelElementFilter.
 */
package com.renretro.filters.common.model;

public interface IModelMethodFilter extends IModelElementFilter {
}
