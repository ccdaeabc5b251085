package com.renretro.filters.impl.standard.r;

import com.renretro.filters.impl.r.k;
import com.renretro.filters.impl.standard.i_2;

import java.util.List;

import org.eclipse.jdt.core.IMethod;
import org.eclipse.jdt.core.IType;

public class MainMethodFilter extends i_2 {

	@Override
	public boolean includes(IType targetType, List<String> packagesList)
			throws Exception {
		for(IMethod method : targetType.getMethods()) {
			if(method.isMainMethod()) {
				return true;
			}
		}
		
		return false;
	}

	@Override
	public String getSignature() {
		return k.d("");
	}

	@Override
	public String getDescription() {
		return k.d("");
	}

}
