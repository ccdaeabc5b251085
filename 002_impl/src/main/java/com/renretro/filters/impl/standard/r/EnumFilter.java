/*
 * Type filter that includes a type only when JDT reports it as an enum; arguments are ignored and
 * the signature comes from Patterns.decode.
 */
package com.renretro.filters.impl.standard.r;

import com.renretro.filters.impl.standard.Patterns;
import com.renretro.filters.impl.standard.AbstractTypeFilter;

import java.util.List;

import org.eclipse.jdt.core.IType;

/**
 * Filters elements that are enums. */ 
public class EnumFilter extends AbstractTypeFilter {

	@Override
	public boolean includes(IType type, List<String> args) throws Exception {
		return type.isEnum();
	}

	@Override
	public String getSignature() {
		return Patterns.decode("");
	}

}
