package com.renretro.filters.impl.standard.r;

import com.renretro.filters.impl.r.i;
import com.renretro.filters.impl.r.k;
import com.renretro.filters.impl.standard.B;
import com.renretro.filters.impl.standard.i_2;

import java.util.List;

import org.eclipse.jdt.core.IType;

public class MarkedTypeFilter extends i_2 {

	@Override
	public String getSignature() {
		return B.d("");
	}
	
	@Override
	public String getDescription() {
		return B.d("");
	}

	@Override
	public String getStereotype() {
		return B.d("");
	}
	
	@Override
	public boolean includes(IType targetType, List<String> packagesList)
			throws Exception {
		return k.D(targetType, i.M);
		}
		
		
}
