package com.renretro.filters.impl.standard.r;

import com.renretro.filters.impl.r.k;
import com.renretro.filters.impl.standard.B;
import com.renretro.filters.impl.standard.i_2;

import java.util.List;

import org.eclipse.jdt.core.IType;

public class TopLevelTypeFilter extends i_2 {

	@Override
	public boolean includes(IType type, List<String> args) throws Exception {
		IType declaringType = type.getDeclaringType();
		if (declaringType == null) return true;
		return false;
	}

	@Override
	public String getSignature() {
		return k.d("");
	}

	@Override
	public String getDescription() {
		return B.d("");
	}

}
