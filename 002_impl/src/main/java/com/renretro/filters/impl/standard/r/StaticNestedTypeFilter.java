package com.renretro.filters.impl.standard.r;

import com.renretro.filters.impl.r.FilterUtils;
import com.renretro.filters.impl.standard.AbstractTypeFilter;

import java.util.List;

import org.eclipse.jdt.core.Flags;
import org.eclipse.jdt.core.IType;

/**
 * Reports a match if the inspected type is both a nested type and it declares
 * the 'static' keyword in its definition.
 * 
 * 
 */
public class StaticNestedTypeFilter extends AbstractTypeFilter {

	@Override
	public String getStereotype() {
		return null;
	}

	@Override
	public String getSignature() {
		return FilterUtils.decode("");
	}

	public boolean includes(IType type, List<String> args) throws Exception {
		if (new NestedTypeFilter().includes(type, args))
			if (Flags.isStatic(type.getFlags()))
				return true;
		return false;
	}

}
