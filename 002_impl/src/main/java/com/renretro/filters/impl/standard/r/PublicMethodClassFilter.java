package com.renretro.filters.impl.standard.r;

import com.renretro.filters.impl.r.FilterUtils;
import com.renretro.filters.impl.standard.AbstractTypeFilter;

import java.util.List;

import org.eclipse.jdt.core.Flags;
import org.eclipse.jdt.core.IMethod;
import org.eclipse.jdt.core.IType;

public class PublicMethodClassFilter extends AbstractTypeFilter {

	@Override
	public String getSignature() {
		return FilterUtils.decode("");
	}

	@Override
	public boolean includes(IType type, List<String> args) throws Exception {
		// first check, if this is a class
		if (!type.isClass())
			return false;

		// second if this class has no methods, return true
		if (type.getMethods().length == 0)
			return true;

		boolean result = true;

		// todo this could be done more elegantly by traversing over all
		// methods only once instead of invoking methods multiple times
		for (IMethod method : type.getMethods()) {
			if (new com.renretro.filters.impl.standard.i.ParameterlessConstructorMethodFilter().includes(method, null))
				return Flags.isPublic(method.getFlags());
			if (new com.renretro.filters.impl.standard.i.ParameterizedConstructorMethodFilter().includes(method, null))
				result = false;
		}
		return result;
	}

}
