package com.renretro.filters.impl.standard.r;

import com.renretro.filters.impl.standard.B;
import com.renretro.filters.impl.standard.i_2;

import java.util.List;

import org.eclipse.jdt.core.IType;

/**
 * Filters elements that are enums. */ 
public class EnumFilter extends i_2 {

	@Override
	public boolean includes(IType type, List<String> args) throws Exception {
		return type.isEnum();
	}

	@Override
	public String getSignature() {
		return B.d("");
	}

}
