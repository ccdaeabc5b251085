package com.renretro.filters.impl.standard.r;

import com.renretro.filters.impl.r.k;
import com.renretro.filters.impl.standard.i_2;

import java.util.List;

import org.eclipse.jdt.core.Flags;
import org.eclipse.jdt.core.IType;

/**
 * Reports a match if the inspected type is both a nested type and it declares
 * the 'static' keyword in its definition.
 * 
 * 
 */
public class StaticNestedTypeFilter extends i_2 {

	@Override
	public String getStereotype() {
		return null;
	}

	@Override
	public String getSignature() {
		return k.d("");
	}

	public boolean includes(IType type, List<String> args) throws Exception {
		if (new q().includes(type, args))
			if (Flags.isStatic(type.getFlags()))
				return true;
		return false;
	}

}
