/*
 * Type filter that includes types carrying no access modifier, as read from their JDT flags; the
 * argument list is ignored.
 */
package com.renretro.filters.impl.standard.r;

import com.renretro.filters.impl.r.FilterUtils;
import com.renretro.filters.impl.standard.Patterns;
import com.renretro.filters.impl.standard.AbstractTypeFilter;

import java.util.List;

import org.eclipse.jdt.core.Flags;
import org.eclipse.jdt.core.IType;

public class PackageDefaultTypeFilter extends AbstractTypeFilter {
	@Override
	public boolean includes(IType type, List<String> args) throws Exception {
		int flags = type.getFlags();
		// Flags.isPackageDefault is true only when none of the public, protected or private bits
		// is set.
		return Flags.isPackageDefault(flags);
	}

	@Override
	public String getSignature() {
		return Patterns.decode("");
	}

	@Override
	public String getDescription() {
		return FilterUtils.decode("");
	}

}
