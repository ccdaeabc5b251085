package com.renretro.filters.impl.standard.r;

import com.renretro.filters.api.Activator;
import com.renretro.filters.impl.r.FilterUtils;
import com.renretro.filters.impl.standard.AbstractTypeFilter;

import java.util.List;

import org.eclipse.jdt.core.IType;

/**
 * Reports as a match if the inspected type depends on any class from a package
 * given in the rule.
 * 
 */
public class DependencyPackageFilter extends AbstractTypeFilter {

	@Override
	public String getDescription() {
		return FilterUtils.decode("");
	}

	@Override
	public boolean includes(IType type, List<String> args) throws Exception {
		for (IType referenced : Activator.getDefault().getFilterHelper()
				.getDependenciesOf(type)) {
			if (referenced.getPackageFragment() == null)
				continue;
			if (referenced.getPackageFragment().getElementName()
					.equals(args.get(0)))
				return true;
		}
		return false;
	}

	@Override
	public boolean isExportable() {
		return false;
	}

	@Override
	public String getSignature() {
		return FilterUtils.decode("");
	}

}
