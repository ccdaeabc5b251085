package com.renretro.filters.impl.standard.r;

import com.renretro.filters.impl.r.k;
import com.renretro.filters.impl.standard.B;
import com.renretro.filters.impl.standard.i_2;

import java.util.List;

import org.eclipse.jdt.core.Flags;
import org.eclipse.jdt.core.IType;

public class PackageDefaultTypeFilter extends i_2 {
	@Override
	public boolean includes(IType type, List<String> args) throws Exception {
		int flags = type.getFlags();
		return Flags.isPackageDefault(flags);
	}

	@Override
	public String getSignature() {
		return B.d("");
	}

	@Override
	public String getDescription() {
		return k.d("");
	}

}
