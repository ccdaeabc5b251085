/*
 * Recognizes the singleton shape through three checks run in order. First there must be a private
 * field whose simple type name equals the type's own name. Then every declared constructor must be
 * private, with at least one present. Last there must be a public static synchronized method that
 * returns the type by simple name.
 */
package com.renretro.filters.impl.standard.r.r;

import com.renretro.filters.impl.standard.Patterns;
import com.renretro.filters.impl.standard.AbstractTypeFilter;

import java.util.List;

import org.eclipse.jdt.core.Flags;
import org.eclipse.jdt.core.IField;
import org.eclipse.jdt.core.IMethod;
import org.eclipse.jdt.core.IType;
import org.eclipse.jdt.core.Signature;

public class SingletonFilter extends AbstractTypeFilter {

	@Override
	public String getDescription() {
		return Patterns.decode("");
	}
	
	@Override
	public boolean includes(IType targetType, List<String> packagesList)
			throws Exception {
		boolean staticMethodFound = false;
		int constructorCount = 0;
		
		String typeSimpleName = targetType.getElementName();
		
		boolean instanceSaved = false;
		
		for (IField field : targetType.getFields()) {
			if (Flags.isPrivate(field.getFlags())) {
				// Only simple names are compared, so a field typed as a same-named class from
				// another package also counts.
				if (typeSimpleName.equals(Signature.getSignatureSimpleName(field.getTypeSignature()))) {
					instanceSaved = true;
					break;
				}
			}
		}
		
		if (instanceSaved) {
			for (IMethod method : targetType.getMethods()) {
				if (method.isConstructor()) {
					if (Flags.isPrivate(method.getFlags())) {
						constructorCount++;
					} else {
						// A single non-private constructor is enough to reject the type.
						return false;
					}
				}
			}
			
			// Without this check, a type declaring no constructor would pass the all-private test
			// vacuously.
			if (constructorCount == 0) {
				return false;
			}
			
			
			for (IMethod method : targetType.getMethods()) {
				// An unsynchronized static accessor does not qualify and leaves staticMethodFound
				// false.
				if (Flags.isStatic(method.getFlags()) && Flags.isSynchronized(method.getFlags())) {
					if (Flags.isPublic(method.getFlags()) && typeSimpleName.equals(Signature.getSignatureSimpleName(method.getReturnType()))) {
						staticMethodFound = true;
						break;
					}
				}
			}			
		}
		
		return staticMethodFound;
	}


	@Override
	public String getSignature() {
		return Patterns.decode("");
	}

	
	
	
}
