/*
 * A filter over types that also reports a stereotype string.
 */
package com.renretro.filters.common.model;

public interface IModelTypeFilter extends IModelElementFilter {

    String getStereotype();
}
