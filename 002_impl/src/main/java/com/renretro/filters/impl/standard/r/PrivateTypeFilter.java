package com.renretro.filters.impl.standard.r;

import com.renretro.filters.impl.standard.B;
import com.renretro.filters.impl.standard.i_2;

import java.util.List;

import org.eclipse.jdt.core.Flags;
import org.eclipse.jdt.core.IType;

public class PrivateTypeFilter extends i_2 {

	public boolean includes(IType type, List<String> args) throws Exception {
		return Flags.isPrivate(type.getFlags());
	}

	@Override
	public String getSignature() {
		return B.d("");
	}

}
