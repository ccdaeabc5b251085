/*
 * Type filter that includes a type when any interface in its cached type hierarchy has a fully
 * qualified name equal to a fixed name from FilterUtils.decode. The hierarchy cache is supplied
 * through the constructor, and the argument list is ignored.
 */
package com.renretro.filters.impl.standard.r;

import com.renretro.filters.impl.r.FilterUtils;
import com.renretro.filters.impl.standard.AbstractTypeFilter;
import com.renretro.model.api.custom.ITypeHierarchyCache;

import java.util.List;

import org.eclipse.jdt.core.IType;
import org.eclipse.jdt.core.ITypeHierarchy;

public class ImplementsInterfaceFilter extends AbstractTypeFilter {

	/**
	 * Shared cache consulted on every includes call; must be non-null, since includes dereferences
	 * it directly.
	 */
	private final ITypeHierarchyCache hierarchyCache;

	@Override
	public boolean includes(IType type, List<String> args) throws Exception {
		ITypeHierarchy hierarchy = hierarchyCache.getTypeHierarchy(type);
		// When the cache has no hierarchy for the type, the filter rejects it rather than treating
		// it as having no interfaces.
		if (hierarchy == null)
			return false;

		for (IType interf : hierarchy.getAllInterfaces())
			if (FilterUtils.decode("").equals(interf.getFullyQualifiedName()))
				return true;
		return false;
	}

	/**
	 * Constructor with required invariants.
	 * 
	 * @param hierarchyCache
	 *            projects' type hierarchy cache
	 */
	public ImplementsInterfaceFilter(ITypeHierarchyCache hierarchyCache) {
		this.hierarchyCache = hierarchyCache;
	}

	@Override
	public String getStereotype() {
		return FilterUtils.decode("");
	}

	@Override
	public String getDescription() {
		return FilterUtils.decode("");
	}

	@Override
	public String getSignature() {
		return FilterUtils.decode("");
	}

}
