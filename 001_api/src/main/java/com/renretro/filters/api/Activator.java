/*
 * Bundle activator that exposes a shared plug-in instance, a lazily built dependency helper and a
 * lazily built display-style registry. The registry is filled on its first request from every
 * extension contributed under the plug-in id. Each contributed filter provider first receives the
 * shared type hierarchy cache, then hands over its filters. Each filter is wrapped in a type,
 * field or method adapter and injected into the registry. The instance is only set between start
 * and stop, so callers of getDefault must run while the bundle is active.
 */
package com.renretro.filters.api;

import com.renretro.filters.api.adapters.FieldFilterAdapter;
import com.renretro.filters.api.adapters.MethodFilterAdapter;
import com.renretro.filters.api.adapters.TypeFilterAdapter;
import com.renretro.filters.api.exp.IFieldFilter;
import com.renretro.filters.api.exp.IFilter;
import com.renretro.filters.api.exp.IFilterHelper;
import com.renretro.filters.api.exp.IFilterProvider;
import com.renretro.filters.api.exp.IMethodFilter;
import com.renretro.filters.api.exp.ITypeFilter;
import com.renretro.filters.api.helpers.DependencyHelper;
import com.renretro.filters.api.ui.TextPositions;
import com.renretro.filters.common.registry.DisplayStyleRegistry;
import com.renretro.model.api.util.TypeHierarchyCaches;
import com.renretro.model.common.util.Log;
import com.renretro.model.common.util.Unobfuscated;

import java.util.Set;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

public class Activator extends AbstractUIPlugin implements Unobfuscated {

	/** the plugin id. */
	public static final String PLUGIN_ID = "com.renretro.filters.api";
	
	/** singleton instance */
	private static Activator instance;
	
	/** lazily created helper that resolves type dependencies */
	private IFilterHelper filterHelper;

	/**
	 * Stays null until the first getDisplayStyleRegistry call builds and fills it.
	 */
	private DisplayStyleRegistry displayStyleRegistry;
	
	/**
	 * Contributions whose class is not an IFilterProvider are ignored. A filter implementing
	 * several of the type, field and method interfaces is injected once per matching adapter,
	 * because the checks are independent ifs.
	 */
	private static void registerFilterProviders(DisplayStyleRegistry displayStyleRegistry) {
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		IConfigurationElement[] config = registry.getConfigurationElementsFor(PLUGIN_ID);
		
		for(IConfigurationElement e : config) {
			try {
				// Instantiates the class named by the element's "class" attribute.
				Object o = e.createExecutableExtension("class");
			    // The cache is set before getFilters, matching the provider contract that the
			    // cache is injected right before filters are generated.
			    if(o instanceof IFilterProvider) {
			    	((IFilterProvider)o).setTypeHierarchyCache(TypeHierarchyCaches.cache);
			    	Set<IFilter> filters = ((IFilterProvider)o).getFilters();
			    	for(IFilter filter : filters) {
			    		if(filter instanceof ITypeFilter) {
			    			displayStyleRegistry.injectPart(new TypeFilterAdapter((ITypeFilter) filter));
			    		} if(filter instanceof IFieldFilter) {
			    			displayStyleRegistry.injectPart(new FieldFilterAdapter((IFieldFilter) filter));
			    		} if(filter instanceof IMethodFilter) {
			    			displayStyleRegistry.injectPart(new MethodFilterAdapter((IMethodFilter) filter));
			    		}
			    	}
			    }
			} catch (Exception ex) {
				// The catch is per element, so one failing contribution is logged and the
				// remaining contributions are still registered.
				Log.error(ex, TextPositions.decodeLiteral(""), 107);
			}
		}
	}
	
	/**
	 * Clears the singleton before the superclass shuts down, so getDefault returns null once
	 * stopping begins.
	 */
	@Override
	public void stop(BundleContext context) throws Exception {
		instance = null;
		super.stop(context);
	}
	
	/**
	 * Returns null before start and after stop.
	 */
	public static Activator getDefault() {
		return instance;
	}
	
	/**
	 * Creates the DependencyHelper on first use and returns that same instance afterwards.
	 */
	public IFilterHelper getFilterHelper() {
		if(filterHelper == null) {
			filterHelper = new DependencyHelper();
		}
		return filterHelper;
	}
	
	/**
	 * The superclass start runs first, so the instance is published only after the plug-in is
	 * initialised.
	 */
	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
		instance = this;
	}

	/**
	 * Repeated calls return the first registry, so providers are loaded and registered only once.
	 */
	public DisplayStyleRegistry getDisplayStyleRegistry() {
		if(displayStyleRegistry != null) {
			return displayStyleRegistry;
		}
		
		this.displayStyleRegistry = new DisplayStyleRegistry();
		registerFilterProviders(displayStyleRegistry);
		return displayStyleRegistry;
	}
}
