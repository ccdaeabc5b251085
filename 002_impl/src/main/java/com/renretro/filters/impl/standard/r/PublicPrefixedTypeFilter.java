package com.renretro.filters.impl.standard.r;

import com.renretro.filters.impl.r.k;
import com.renretro.filters.impl.standard.B;
import com.renretro.filters.impl.standard.i_2;

import java.util.List;

import org.eclipse.jdt.core.Flags;
import org.eclipse.jdt.core.IType;

/**
 * Reports as a match if the inspected type is public and its simple name
 * starts with a fixed prefix. The package name is not taken into account.
 * 
 * 
 */
public class PublicPrefixedTypeFilter extends i_2 {

	@Override
	public String getDescription() {
		return B.d("");
	}

	@Override
	public String getSignature() {
		return k.d("");
	}

	@Override
	public String getStereotype() {
		return B.d("");
	}

	@Override
	public boolean includes(IType type, List<String> args) throws Exception {
		if (!Flags.isPublic(type.getFlags()))
			return false;
		if (type.getElementName().startsWith(k.d("")))
			return true;
		return false;
	}

}
