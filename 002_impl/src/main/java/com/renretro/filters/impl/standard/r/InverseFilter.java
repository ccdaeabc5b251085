/*
 * Type filter that includes a type exactly when a PackageNameFilter given the same arguments does
 * not.
 */
package com.renretro.filters.impl.standard.r;

import com.renretro.filters.impl.r.FilterUtils;
import com.renretro.filters.impl.standard.Patterns;
import com.renretro.filters.impl.standard.AbstractTypeFilter;

import java.util.List;

import org.eclipse.jdt.core.IType;

/**
 * Reports as a match if the delegate filter doesn't report as a match.
 * 
 * 
 */
public class InverseFilter extends AbstractTypeFilter {

	@Override
	public String getDescription() {
		return FilterUtils.decode("");
	}

	@Override
	public String getSignature() {
		return Patterns.decode("");
	}

	@Override
	public boolean includes(IType type, List<String> args) throws Exception {
		// A new delegate is built on every call. Because PackageNameFilter returns false for null
		// or empty args, this filter returns true for them, so with no pattern every type is
		// included.
		PackageNameFilter delegate = new PackageNameFilter();
		if (!delegate.includes(type, args))
			return true;
		return false;
	}

}
