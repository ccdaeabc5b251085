package com.renretro.filters.api.exp;

import com.renretro.model.api.custom.ITypeHierarchyCache;
import com.renretro.model.common.util.Unobfuscated;

import java.util.Set;

public interface IFilterProvider extends Unobfuscated {
	
	/** use this method to access all the filters of the provider */
	Set<IFilter> getFilters();
	
	/**
	 *  The cache will be injected right before the provider
	 * is used to generate filters.
	 */
	void setTypeHierarchyCache(ITypeHierarchyCache cache);

	/**
	 * Name of the filter-provider.
	 */
	String getName();
}
