/*
 * Type filter that includes interfaces declaring no methods of their own; non-interfaces are
 * rejected first. Signature comes from Patterns.decode, while stereotype and description come from
 * FilterUtils.decode.
 */
package com.renretro.filters.impl.standard.r;

import com.renretro.filters.impl.r.FilterUtils;
import com.renretro.filters.impl.standard.Patterns;
import com.renretro.filters.impl.standard.AbstractTypeFilter;

import java.util.List;

import org.eclipse.jdt.core.IType;

public class EmptyInterfaceFilter extends AbstractTypeFilter {

	@Override
	public String getStereotype() {
		return FilterUtils.decode("");
	}

	@Override
	public String getSignature() {
		return Patterns.decode("");
	}

	@Override
	public boolean includes(IType type, List<String> args) throws Exception {
		if (!type.isInterface())
			return false;
		// getMethods counts only methods declared directly in this type, so inherited methods and
		// declared fields do not prevent a match.
		if (type.getMethods().length == 0)
			return true;
		return false;
	}

	@Override
	public String getDescription() {
		return FilterUtils.decode("");
	}

}
