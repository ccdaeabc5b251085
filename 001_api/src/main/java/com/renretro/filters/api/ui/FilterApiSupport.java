package com.renretro.filters.api.ui;

import com.renretro.core.util.PluginSupport;

/**
 * Utility methods implementation for the com.renretro.filters.api plugin
 * 
 */
public class FilterApiSupport extends PluginSupport{
	private static FilterApiSupport instance = null;

	/**
	 * Return the singleton instance.
	 * @return a singleton instance
	 */
	public static FilterApiSupport getInstance() {
		if ( instance != null){
			return instance;
		}
		instance = new FilterApiSupport();
		return instance;
	}
	
	/**
	 * Construct a utility instance for "boilerplate" methods
	 */
	private FilterApiSupport(){
		super("com.renretro.filters.api");
	}
}
