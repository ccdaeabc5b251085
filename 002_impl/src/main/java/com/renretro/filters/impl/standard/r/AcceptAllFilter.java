package com.renretro.filters.impl.standard.r;

import com.renretro.filters.impl.standard.B;
import com.renretro.filters.impl.standard.i_2;

import java.util.List;

import org.eclipse.jdt.core.IType;

/**
 * Dummy filter that accepts all types.
 * 
 * 
 */
public class AcceptAllFilter extends i_2 {

	@Override
	public String getSignature() {
		return B.d("");
	}

	@Override
	public boolean includes(IType type, List<String> args) throws Exception {
		return true;
	}

}
