/*
 * Accepts a type when one of the methods it declares is a main method as JDT judges it. Inherited
 * methods are not examined, because getMethods lists only the type's own methods.
 */
package com.renretro.filters.impl.standard.r;

import com.renretro.filters.impl.r.FilterUtils;
import com.renretro.filters.impl.standard.AbstractTypeFilter;

import java.util.List;

import org.eclipse.jdt.core.IMethod;
import org.eclipse.jdt.core.IType;

public class MainMethodFilter extends AbstractTypeFilter {

	@Override
	public boolean includes(IType targetType, List<String> packagesList)
			throws Exception {
		for(IMethod method : targetType.getMethods()) {
			if(method.isMainMethod()) {
				return true;
			}
		}
		
		// Reached when no declared method qualifies, which includes a type with no methods at all.
		return false;
	}

	@Override
	public String getSignature() {
		return FilterUtils.decode("");
	}

	@Override
	public String getDescription() {
		return FilterUtils.decode("");
	}

}
