package com.renretro.filters.impl.standard.r;

import com.renretro.filters.impl.r.k;
import com.renretro.filters.impl.standard.B;
import com.renretro.filters.impl.standard.i_2;

import java.util.List;

import org.eclipse.jdt.core.IType;

public class EmptyInterfaceFilter extends i_2 {

	@Override
	public String getStereotype() {
		return k.d("");
	}

	@Override
	public String getSignature() {
		return B.d("");
	}

	@Override
	public boolean includes(IType type, List<String> args) throws Exception {
		if (!type.isInterface())
			return false;
		if (type.getMethods().length == 0)
			return true;
		return false;
	}

	@Override
	public String getDescription() {
		return k.d("");
	}

}
