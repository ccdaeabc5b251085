package com.renretro.filters.impl.standard.r;

import com.renretro.filters.impl.r.i;
import com.renretro.filters.impl.r.k;
import com.renretro.filters.impl.standard.i_2;

import java.util.List;

import org.eclipse.jdt.core.IType;

public class KeyMatchFilter extends i_2 {

	@Override
	public boolean includes(IType type, List<String> args) throws Exception {
		return k.D(type, i.k_2);
	}

	@Override
	public String getSignature() {
		return k.d("");
	}

}
