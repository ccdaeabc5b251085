package com.renretro.filters.impl.standard.r;

import com.renretro.filters.impl.r.k;
import com.renretro.filters.impl.standard.B;
import com.renretro.filters.impl.standard.i_2;

import java.util.List;

import org.eclipse.jdt.core.IType;

/**
 * Reports as a match if the delegate filter doesn't report as a match.
 * 
 * 
 */
public class InverseFilter extends i_2 {

	@Override
	public String getDescription() {
		return k.d("");
	}

	@Override
	public String getSignature() {
		return B.d("");
	}

	@Override
	public boolean includes(IType type, List<String> args) throws Exception {
		f delegate = new f();
		if (!delegate.includes(type, args))
			return true;
		return false;
	}

}
