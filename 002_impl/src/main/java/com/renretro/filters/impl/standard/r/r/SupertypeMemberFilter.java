/*
 * Accepts a type that, for one of its abstract or interface direct supertypes, declares both a
 * constructor parameter and a field whose simple type name equals that supertype's. Failing that,
 * it recurses through includes so that a supertype meeting the same test against its own
 * supertypes also counts. The two static helpers do the matching and compare simple names only.
 */
package com.renretro.filters.impl.standard.r.r;

import com.renretro.filters.impl.standard.Patterns;
import com.renretro.filters.impl.standard.AbstractTypeFilter;
import com.renretro.model.api.custom.ITypeHierarchyCache;

import java.util.List;

import org.eclipse.jdt.core.Flags;
import org.eclipse.jdt.core.IField;
import org.eclipse.jdt.core.IMethod;
import org.eclipse.jdt.core.IType;
import org.eclipse.jdt.core.ITypeHierarchy;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.jdt.core.Signature;

public class SupertypeMemberFilter extends AbstractTypeFilter {

	private final ITypeHierarchyCache hierarchyCache;
	
	public SupertypeMemberFilter(ITypeHierarchyCache hierarchyCache) {
		this.hierarchyCache = hierarchyCache;
	}

	@Override
	public String getSignature() {
		return Patterns.decode("");
	}

	@Override
	public boolean includes(IType targetType, List<String> packagesList)
			throws Exception {
		
		// getSupertypes yields the direct superclass and superinterfaces from the cached supertype
		// hierarchy.
		ITypeHierarchy parentHierarchy = hierarchyCache.getSupertypeHierarchy(targetType);
		IType[] superTypes = parentHierarchy.getSupertypes(targetType);

		for (IType superType : superTypes) {
			// Both helpers must succeed for the same supertype. For example, class Decorator
			// implements Shape, with constructor Decorator(Shape s) and field Shape inner, is
			// accepted.
			if (Flags.isAbstract(superType.getFlags())) {
				if (constructorParamMatches(superType, targetType.getMethods())
						&& fieldTypeMatches(superType, targetType.getFields())) {

					return true;
				}
			}
			else if (Flags.isInterface(superType.getFlags())) {
				if (constructorParamMatches(superType, targetType.getMethods())
					&& fieldTypeMatches(superType, targetType.getFields()))
				return true;
				
			}
			//still need to traverse the hierarchy, abstract classes can inherit directly or indirectly from interfaces
			if (includes(superType, packagesList)) {
				// The supertype passed the test against its own supertypes, and that alone is
				// enough to accept the original type.
				return true;
			}
		}
	
		
		return false;
	}


	
	/**
	 * Returns true when any given field's type signature reduces to exactly the supertype's simple
	 * name. A generic field such as List<Shape> keeps its argument in the simple name and does not
	 * match Shape.
	 */
	private static boolean fieldTypeMatches(IType superType, IField[] fields) throws JavaModelException {
		String typeSimpleName = superType.getElementName();
		
		for (IField field : fields) {
			if (typeSimpleName.equals(Signature.getSignatureSimpleName(field.getTypeSignature()))) {
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * Looks only at constructors among the given methods, and succeeds on the first parameter
	 * whose simple type name equals the supertype's.
	 */
	private static boolean constructorParamMatches(IType superType, IMethod[] methods) throws JavaModelException{
		String typeSimpleName = superType.getElementName();
		
		for (IMethod method : methods) {
			if (method.isConstructor()) {
				for (String paramType : method.getParameterTypes()) {
					if (typeSimpleName.equals(Signature.getSignatureSimpleName(paramType))) {
						return true;
					}
				}
			}
		}
		return false;
	}

}
