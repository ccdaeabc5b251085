/*
 * Type filter that includes only types JDT reports as classes, so interfaces are rejected; the
 * argument list is never read.
 */
package com.renretro.filters.impl.standard.r;

import com.renretro.filters.impl.standard.Patterns;
import com.renretro.filters.impl.standard.AbstractTypeFilter;

import java.util.List;

import org.eclipse.jdt.core.IType;

/**
 * Reports a match for classes.
 * 
 */
public class ClassFilter extends AbstractTypeFilter {

	@Override
	public boolean includes(IType type, List<String> args) throws Exception {
		return type.isClass();
	}

	@Override
	public String getSignature() {
		return Patterns.decode("");
	}
}
