package com.renretro.filters.impl.standard.r;

import com.renretro.filters.impl.standard.B;
import com.renretro.filters.impl.standard.i_2;

import java.util.List;

import org.eclipse.jdt.core.IType;

/**
 * Reports a match for classes.
 * 
 */
public class ClassFilter extends i_2 {

	@Override
	public boolean includes(IType type, List<String> args) throws Exception {
		return type.isClass();
	}

	@Override
	public String getSignature() {
		return B.d("");
	}
}
