/*
 * Accepts a type that ClassFilter accepts and whose superclass, or one of whose direct
 * superinterfaces, passes SubtypeFieldFilter. That means some direct subtype of that supertype
 * holds it as an array element or a single type argument. Both the delegate and this class use the
 * hierarchy cache passed to the constructor.
 */
package com.renretro.filters.impl.standard.r.r;

import com.renretro.filters.impl.r.FilterUtils;
import com.renretro.filters.impl.standard.Patterns;
import com.renretro.filters.impl.standard.AbstractTypeFilter;
import com.renretro.filters.impl.standard.r.ClassFilter;
import com.renretro.model.api.custom.ITypeHierarchyCache;

import java.util.List;

import org.eclipse.jdt.core.IType;
import org.eclipse.jdt.core.ITypeHierarchy;

public class SuperTypeSubtypeFilter extends AbstractTypeFilter {

	private final ClassFilter directFilter;
	private final SubtypeFieldFilter subtypeFilter;
	private final ITypeHierarchyCache hierarchyCache;
	
	public SuperTypeSubtypeFilter(ITypeHierarchyCache hierarchyCache) {
		this.hierarchyCache = hierarchyCache;
		directFilter = new ClassFilter();
		subtypeFilter = new SubtypeFieldFilter(hierarchyCache);
	}
	
	@Override
	public String getSignature() {
		return Patterns.decode("");
	}
	
	@Override
	public boolean includes(IType targetType, List<String> packagesList)
			throws Exception {

		if (! directFilter.includes(targetType, packagesList)) {
			return false;
		}

		// The names are read from the type's own declaration, so a type with no extends or
		// implements clause is dropped without any hierarchy lookup.
		if (targetType.getSuperclassName() == null && targetType.getSuperInterfaceNames().length == 0) {
			return false;
		}

		//recursively find the hierarchy
		ITypeHierarchy typeParentHierarchy = hierarchyCache.getTypeHierarchy(targetType);
		// When the cache returns no hierarchy, the type is rejected.
		if (typeParentHierarchy == null) {
			return false;
		}
		
		IType superClass = typeParentHierarchy.getSuperclass(targetType);
		// A missing superclass ends the check, so superinterfaces are tried only once a superclass
		// has resolved.
		if (superClass == null) {
			return false;
		}

		// SubtypeFieldFilter rejects a concrete superclass at once, and the superinterfaces are
		// then tried in order.
		if (subtypeFilter.includes(superClass, packagesList)) {
			return true;
		}
		
		IType[] superInterfaces = typeParentHierarchy.getSuperInterfaces(targetType);
		for (IType superType : superInterfaces) {
			if (subtypeFilter.includes(superType, packagesList)) {
				return true;
			}			
		}

		return false;
	}
	
	@Override
	public String getStereotype() {
		return FilterUtils.decode("");
	}

}
