package com.renretro.filters.impl.standard.r;

import com.renretro.filters.impl.r.FilterUtils;
import com.renretro.filters.impl.standard.AbstractTypeFilter;

import java.util.List;

import org.eclipse.jdt.core.IMethod;
import org.eclipse.jdt.core.IType;

/**
 * This filter matches classes that have no methods, have a method accepted by
 * the first method filter, or have no method accepted by the second one.
 * 
 */
public class ClassWithMethodRuleFilter extends AbstractTypeFilter {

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
				return true;
			if (new com.renretro.filters.impl.standard.i.ParameterizedConstructorMethodFilter().includes(method, null))
				result = false;
		}
		return result;
	}

	@Override
	public String getSignature() {
		return FilterUtils.decode("");
	}

}
