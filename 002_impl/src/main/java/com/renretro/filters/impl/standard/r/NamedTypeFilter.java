/*
 * Type filter that includes a type when the shared NestedTypeFilter accepts it and its simple name
 * matches the pattern in the first argument through Patterns.matchesPattern. For export, it
 * accepts every member and offers the simple name as the single switch value.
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
 * This filter reports as a match if the inspected type is accepted by
 * {@link NestedTypeFilter} and its name matches the first filter argument.
 * 
 */
public class NamedTypeFilter extends AbstractTypeFilter {

	/**
	 * One delegate is created per filter instance and reused on every call; it receives the same
	 * argument list as this filter.
	 */
	private final NestedTypeFilter delegate = new NestedTypeFilter();

	@Override
	public boolean includesForExport(IMember member) {
		return true;
	}

	@Override
	public boolean includes(IType type, List<String> args) throws Exception {

		// Missing or empty arguments mean there is no pattern, so the type is rejected before the
		// delegate runs or args.get(0) is read.
		if (args == null)
			return false;
		if (args.isEmpty())
			return false;

		// The pattern is tested only after the delegate accepts the type; extra arguments beyond
		// the first are ignored here.
		if (delegate.includes(type, args))
			return Patterns.matchesPattern(args.get(0),
					type.getElementName());
		return false;
	}

	@Override
	public List<String> getExportedSwitchValues(IType type) {
		// The exported value is the same simple name that includes tests against the pattern.
		List<String> result = new ArrayList<String>();
		result.add(type.getElementName());
		return result;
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
