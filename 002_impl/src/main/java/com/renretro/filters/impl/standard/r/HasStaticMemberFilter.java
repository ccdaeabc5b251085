package com.renretro.filters.impl.standard.r;

import com.renretro.filters.api.exp.ITypeFilter;
import com.renretro.filters.impl.r.FilterUtils;
import com.renretro.filters.impl.standard.AbstractTypeFilter;

import java.util.List;

import org.eclipse.jdt.core.Flags;
import org.eclipse.jdt.core.IField;
import org.eclipse.jdt.core.IMethod;
import org.eclipse.jdt.core.IType;

/**
 * Reports as a match if this type:
 * <p>
 * (1) has a field having a keyword "static", (2) has a method having a keyword
 * "static" or (3) has an inner type accepted by {@link NestedTypeFilter} having a keyword
 * "static".
 * </p>
 * 
 */
public class HasStaticMemberFilter extends AbstractTypeFilter {

	public boolean includes(IType type, List<String> args) throws Exception {

		// check the fields
		for (IField f : type.getFields()) {
			if (Flags.isStatic(f.getFlags()))
				return true;
		}

		// check the methods
		for (IMethod method : type.getMethods()) {
			if (Flags.isStatic(method.getFlags()))
				return true;
		}

		// check the inner types
		ITypeFilter ff = new NestedTypeFilter();
		for (IType iType : type.getTypes()) {
			if (ff.includes(iType, null) && Flags.isStatic(iType.getFlags()))
				return true;
		}
		return false;
	}

	@Override
	public String getSignature() {
		return FilterUtils.decode("");
	}

	@Override
	public String getStereotype() {
		return null;
	}

}
