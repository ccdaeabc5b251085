/*
 * Type filter that includes a type only when it has no declaring type; the argument list is
 * ignored.
 */
package com.renretro.filters.impl.standard.r;

import com.renretro.filters.impl.r.FilterUtils;
import com.renretro.filters.impl.standard.Patterns;
import com.renretro.filters.impl.standard.AbstractTypeFilter;

import java.util.List;

import org.eclipse.jdt.core.IType;

public class TopLevelTypeFilter extends AbstractTypeFilter {

	@Override
	public boolean includes(IType type, List<String> args) throws Exception {
		IType declaringType = type.getDeclaringType();
		// getDeclaringType returns null for a type not declared inside another type, so top-level
		// types match and member types do not.
		if (declaringType == null) return true;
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
