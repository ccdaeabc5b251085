package com.renretro.filters.impl.standard.r;

import com.renretro.filters.impl.r.FilterUtils;
import com.renretro.filters.impl.standard.Patterns;
import com.renretro.filters.impl.standard.AbstractTypeFilter;

import java.util.List;

import org.eclipse.jdt.core.Flags;
import org.eclipse.jdt.core.IType;

/**
 * Reports as a match if the inspected type is public and its simple name
 * starts with a fixed prefix. The package name is not taken into account.
 * 
 * 
 */
public class PublicPrefixedTypeFilter extends AbstractTypeFilter {

	@Override
	public String getDescription() {
		return Patterns.decode("");
	}

	@Override
	public String getSignature() {
		return FilterUtils.decode("");
	}

	@Override
	public String getStereotype() {
		return Patterns.decode("");
	}

	@Override
	public boolean includes(IType type, List<String> args) throws Exception {
		if (!Flags.isPublic(type.getFlags()))
			return false;
		if (type.getElementName().startsWith(FilterUtils.decode("")))
			return true;
		return false;
	}

}
