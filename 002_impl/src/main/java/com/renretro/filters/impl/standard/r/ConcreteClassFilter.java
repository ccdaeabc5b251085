/*
 * Type filter that includes classes lacking the abstract modifier; the argument list is ignored
 * and the signature comes from Patterns.decode.
 */
package com.renretro.filters.impl.standard.r;

import com.renretro.filters.impl.standard.Patterns;
import com.renretro.filters.impl.standard.AbstractTypeFilter;

import java.util.List;

import org.eclipse.jdt.core.Flags;
import org.eclipse.jdt.core.IType;

/**
 * Reports a match for concrete classes.
 * 
 */
public class ConcreteClassFilter extends AbstractTypeFilter {

	@Override
	public String getSignature() {
		return Patterns.decode("");
	}

	public boolean includes(IType type, List<String> args) throws Exception {
		// An abstract class still passes isClass, so the abstract flag must be read as well;
		// non-class types fail the first test and getFlags is never called for them.
		if (type.isClass() && !Flags.isAbstract(type.getFlags()))
			return true;
		return false;
	}

}
