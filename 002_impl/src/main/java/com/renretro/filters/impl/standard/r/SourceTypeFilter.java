package com.renretro.filters.impl.standard.r;

import com.renretro.filters.impl.r.FilterUtils;
import com.renretro.filters.impl.standard.Patterns;
import com.renretro.filters.impl.standard.AbstractTypeFilter;

import java.util.List;

import org.eclipse.jdt.core.IType;

/**
 * Reports as a match if the inspected type is not binary (opposite of
 * {@link BinaryTypeFilter}).
 * 
 * 
 */
public class SourceTypeFilter extends AbstractTypeFilter {

	public boolean includes(IType type, List<String> args) throws Exception {
		if (!type.isBinary())
			return true;
		return false;
	}

	@Override
	public String getSignature() {
		return FilterUtils.decode("");
	}

	@Override
	public String getDescription() {
		return Patterns.decode("");
	}
}
