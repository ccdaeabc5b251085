/*
 * Type filter that includes every type it is given, ignoring both the type and the argument list;
 * its signature comes from Patterns.decode.
 */
package com.renretro.filters.impl.standard.r;

import com.renretro.filters.impl.standard.Patterns;
import com.renretro.filters.impl.standard.AbstractTypeFilter;

import java.util.List;

import org.eclipse.jdt.core.IType;

/**
 * Dummy filter that accepts all types.
 * 
 * 
 */
public class AcceptAllFilter extends AbstractTypeFilter {

	@Override
	public String getSignature() {
		return Patterns.decode("");
	}

	@Override
	public boolean includes(IType type, List<String> args) throws Exception {
		return true;
	}

}
