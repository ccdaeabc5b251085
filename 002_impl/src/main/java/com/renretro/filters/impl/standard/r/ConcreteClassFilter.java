package com.renretro.filters.impl.standard.r;

import com.renretro.filters.impl.standard.B;
import com.renretro.filters.impl.standard.i_2;

import java.util.List;

import org.eclipse.jdt.core.Flags;
import org.eclipse.jdt.core.IType;

/**
 * Reports a match for concrete classes.
 * 
 */
public class ConcreteClassFilter extends i_2 {

	@Override
	public String getSignature() {
		return B.d("");
	}

	public boolean includes(IType type, List<String> args) throws Exception {
		if (type.isClass() && !Flags.isAbstract(type.getFlags()))
			return true;
		return false;
	}

}
