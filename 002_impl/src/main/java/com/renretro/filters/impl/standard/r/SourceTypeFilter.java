package com.renretro.filters.impl.standard.r;

import com.renretro.filters.impl.r.k;
import com.renretro.filters.impl.standard.B;
import com.renretro.filters.impl.standard.i_2;

import java.util.List;

import org.eclipse.jdt.core.IType;

/**
 * Reports as a match if the inspected type is not binary (opposite of
 * {@link BinaryTypeFilter}).
 * 
 * 
 */
public class SourceTypeFilter extends i_2 {

	public boolean includes(IType type, List<String> args) throws Exception {
		if (!type.isBinary())
			return true;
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
