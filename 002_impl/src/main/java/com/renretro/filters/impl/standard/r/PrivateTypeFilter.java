/*
 * Type filter that includes types whose JDT flags carry the private modifier, in practice nested
 * types; the argument list is ignored.
 */
package com.renretro.filters.impl.standard.r;

import com.renretro.filters.impl.standard.Patterns;
import com.renretro.filters.impl.standard.AbstractTypeFilter;

import java.util.List;

import org.eclipse.jdt.core.Flags;
import org.eclipse.jdt.core.IType;

public class PrivateTypeFilter extends AbstractTypeFilter {

	public boolean includes(IType type, List<String> args) throws Exception {
		return Flags.isPrivate(type.getFlags());
	}

	@Override
	public String getSignature() {
		return Patterns.decode("");
	}

}
