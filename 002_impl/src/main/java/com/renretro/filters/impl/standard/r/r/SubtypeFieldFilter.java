/*
 * Decides whether an abstract class or interface is referenced by a field in one of its direct
 * subtypes. Only fields typed as a one-dimensional array of it, or as a generic with a single type
 * argument naming it, count. The subtype hierarchy comes from the injected ITypeHierarchyCache.
 * SuperTypeSubtypeFilter reuses this filter on a type's supertypes.
 */
package com.renretro.filters.impl.standard.r.r;

import com.renretro.filters.impl.r.FilterUtils;
import com.renretro.filters.impl.standard.AbstractTypeFilter;
import com.renretro.model.api.custom.ITypeHierarchyCache;

import java.util.List;

import org.eclipse.jdt.core.Flags;
import org.eclipse.jdt.core.IField;
import org.eclipse.jdt.core.IType;
import org.eclipse.jdt.core.ITypeHierarchy;
import org.eclipse.jdt.core.Signature;

public class SubtypeFieldFilter extends AbstractTypeFilter {

	/**
	 * Supplies the subtype hierarchy queried in includes; it is set once by the constructor.
	 */
	private final ITypeHierarchyCache hierarchyCache;
	
	public SubtypeFieldFilter(ITypeHierarchyCache hierarchyCache_) {
		hierarchyCache = hierarchyCache_;
	}

	@Override
	public String getSignature() {
		return FilterUtils.decode("");
	}

	@Override
	public boolean includes(IType targetType, List<String> packagesList)
			throws Exception {
		
		// Concrete classes are rejected outright; only abstract types and interfaces are searched.
		if (Flags.isAbstract(targetType.getFlags()) || Flags.isInterface(targetType.getFlags())) {
			
			String targetTypeName = targetType.getElementName();
			ITypeHierarchy typeChildHierarchy = hierarchyCache.getTypeHierarchy(targetType);
			// When the cache has no hierarchy, no subtypes can be examined, so the type is not
			// accepted.
			if (typeChildHierarchy == null) {
				return false;
			}
			
			// getSubtypes yields only direct subtypes, so deeper descendants are not inspected.
			IType[] types = typeChildHierarchy.getSubtypes(targetType);
			
			for(IType type : types) {
				
				for (IField field : type.getFields()) {
	
					String fieldTypeName = "";
					
					String fieldTypeSignature = field.getTypeSignature();
					// Shape[] s yields the element Shape, and List<Shape> s yields the argument
					// Shape. A plain Shape s, a Shape[][] or a Map<K,V> fits neither branch and
					// never matches.
					boolean isArray = Signature.getArrayCount(fieldTypeSignature) == 1;
					boolean isGeneric = Signature.getTypeArguments(fieldTypeSignature).length == 1;
					
					if (isArray) {
						fieldTypeName = Signature.getSignatureSimpleName(Signature.getElementType(fieldTypeSignature));
					} else if (isGeneric) {
						fieldTypeName = Signature.getSignatureSimpleName(Signature.getTypeArguments(fieldTypeSignature)[0]);
					}
					
					// The match uses simple names only, so a same-named type from another package
					// also matches.
					if (targetTypeName.equals(fieldTypeName)) {
						return true;
					}
				}
			}
				
		}
		return false;
	}
	
	@Override
	public String getStereotype() {
		return FilterUtils.decode("");
	}

}
