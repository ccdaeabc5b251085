/*
 * Type filter that includes a type when the name of its package fragment matches the pattern in
 * the first argument, through Patterns.matchesPattern. InverseFilter negates it. For export, it
 * accepts every member and offers the package name as the single switch value.
 */
package com.renretro.filters.impl.standard.r;

import com.renretro.filters.impl.r.FilterUtils;
import com.renretro.filters.impl.standard.Patterns;
import com.renretro.filters.impl.standard.AbstractTypeFilter;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jdt.core.IMember;
import org.eclipse.jdt.core.IType;

/**
 * This filter accepts all types whose package name matches the first filter
 * argument.
 * 
 */
public class PackageNameFilter extends AbstractTypeFilter {

	@Override
	public boolean includes(IType type, List<String> args) throws Exception {
		// Null or empty arguments leave no pattern, so the type is rejected before args.get(0) is
		// read.
		if (args == null)
			return false;
		if (args.isEmpty())
			return false;
		// Only the first argument is used; the type's own name plays no part.
		return Patterns.matchesPattern(args.get(0), type.getPackageFragment().getElementName());
	}

	@Override
	public boolean includesForExport(IMember member) {
		return true;
	}

	@Override
	public String getDescription() {
		return Patterns.decode("");
	}

	@Override
	public List<String> getExportedSwitchValues(IType type) {
		List<String> result = new ArrayList<String>();
		// The exported value is the same package name that includes matches against.
		result.add(type.getPackageFragment().getElementName());
		return result;
	}

	@Override
	public String getSignature() {
		return FilterUtils.decode("");
	}

}
