/*
 * Marker for filters over fields; it adds nothing to IModelElementFilter.
 */
package com.renretro.filters.common.model;

public interface IModelFieldFilter extends IModelElementFilter {
}
