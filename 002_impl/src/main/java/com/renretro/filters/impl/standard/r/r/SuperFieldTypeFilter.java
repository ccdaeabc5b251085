/*
 * Accepts a class that holds a field whose one-dimensional array element type, or single type
 * argument, has the simple name of one of its direct supertypes. The supertype hierarchy comes
 * from the injected cache. A concrete superclass is skipped, and only an abstract superclass or
 * the direct superinterfaces are compared, each through fieldTypeMatches.
 */
package com.renretro.filters.impl.standard.r.r;

import com.renretro.filters.impl.r.FilterUtils;
import com.renretro.filters.impl.standard.Patterns;
import com.renretro.filters.impl.standard.AbstractTypeFilter;
import com.renretro.model.api.custom.ITypeHierarchyCache;

import java.util.List;

import org.eclipse.jdt.core.Flags;
import org.eclipse.jdt.core.IField;
import org.eclipse.jdt.core.IType;
import org.eclipse.jdt.core.ITypeHierarchy;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.jdt.core.Signature;

public class SuperFieldTypeFilter extends AbstractTypeFilter {

	/**
	 * Provides the supertype hierarchy that includes reads the superclass and superinterfaces
	 * from.
	 */
	private final ITypeHierarchyCache hierarchyCache;
	
	public SuperFieldTypeFilter(ITypeHierarchyCache hierarchyCache_) {
		hierarchyCache = hierarchyCache_;
	}

	@Override
	public String getSignature() {
		return Patterns.decode("");
	}
	
	@Override
	public String getStereotype() {
		return FilterUtils.decode("");
	}

	@Override
	public boolean includes(IType targetType, List<String> packagesList)
			throws Exception {
		// Interfaces and other non-class types are rejected before any hierarchy lookup.
		if ( ! targetType.isClass())
			return false;

		//find the hierarchy for target type
		ITypeHierarchy typeParentHierarchy = hierarchyCache.getSupertypeHierarchy(targetType);
		
		//determine if type's superclass or superinterfaces are used as field types in the type
		IType superClass = typeParentHierarchy.getSuperclass(targetType);
		IType[] superInterfaces = typeParentHierarchy.getSuperInterfaces(targetType);
		
		IField[] targetTypeFields = targetType.getFields();

		// A class with neither a resolved superclass nor superinterfaces has nothing to compare
		// its fields against.
		if (superClass == null && superInterfaces.length == 0) {
			return false;
		}
		// A class extending only Object has a concrete superclass here, and with no interfaces it
		// is rejected just below.
		if (superClass != null) {
			if ( ! Flags.isAbstract(superClass.getFlags())) {
				//a concrete superclass is not checked, only the superinterfaces are
				if (superInterfaces.length == 0) {
					return false;
				}
			}
			else {
				// For example, with class Node extends AbstractNode and a field AbstractNode[]
				// children, the element name AbstractNode matches and Node is accepted.
				for (IField field : targetTypeFields) {
					if (fieldTypeMatches(field, superClass)) {
						return true;
					}
				}
			}
		}
		
		// Reached when the superclass is concrete but superinterfaces exist, or when the
		// superclass is abstract and none of its fields matched.
		for (IType superType : superInterfaces) {
			for (IField field : targetTypeFields) {
				if (fieldTypeMatches(field, superType)) {
					return true;
				}	
			}
		}

		return false;
	}
	
	
	//compares the element type of a one-dimensional array or the single type argument with the super type's name
	private static boolean fieldTypeMatches(IField field, IType superType) throws JavaModelException  {
		
		// A field that fits neither the array case nor the generic case keeps this initial name
		// and is treated as no match.
		String fieldTypeName = "";
		
		String fieldTypeSignature = field.getTypeSignature();
		// Only exactly one array dimension or exactly one type argument is inspected. An array is
		// checked before type arguments, and a plain field such as Shape s is not counted.
		boolean isArray = Signature.getArrayCount(fieldTypeSignature) == 1;
		boolean isGeneric = Signature.getTypeArguments(fieldTypeSignature).length == 1;
		
		if (isArray) {
			fieldTypeName = Signature.getSignatureSimpleName(Signature.getElementType(fieldTypeSignature));
		} else if (isGeneric) {
			fieldTypeName = Signature.getSignatureSimpleName(Signature.getTypeArguments(fieldTypeSignature)[0]);
		}
		
		// The comparison uses the simple name alone, ignoring the package.
		if (superType.getElementName().equals(fieldTypeName)) {
			return true;
		}
		
		return false;
	}

}
