package com.renretro.filters.impl.standard.r;

import com.renretro.filters.impl.r.FilterUtils;
import com.renretro.filters.impl.standard.Patterns;
import com.renretro.filters.impl.standard.AbstractTypeFilter;
import com.renretro.model.api.custom.ITypeHierarchyCache;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jdt.core.IField;
import org.eclipse.jdt.core.IMethod;
import org.eclipse.jdt.core.IType;
import org.eclipse.jdt.core.ITypeHierarchy;
import org.eclipse.jdt.core.Signature;

/**
 * Reports as a match for a class that:
 * 
 * <li>is accepted by {@link PublicMethodClassFilter}</li>
 * <li>has exactly two supertypes, each of them a fixed class or a fixed
 * interface</li>
 * <li>declares only constructors and methods accepted by one of the two
 * method filters</li>
 * <li>has two accessor methods named after each of its fields</li>
 * 
 */
public class SupertypePairFilter extends AbstractTypeFilter {

	private final ITypeHierarchyCache hierarchyCache;

	@Override
	public String getSignature() {
		return FilterUtils.decode("");
	}

	@Override
	public boolean includes(IType type, List<String> args) throws Exception {

		// 0) check public class
		PublicMethodClassFilter pmcf = new PublicMethodClassFilter();
		if (!pmcf.includes(type, null))
			return false;

		// 1) check hierarchy
		ITypeHierarchy hierarchy = hierarchyCache.getTypeHierarchy(type);
		if (hierarchy == null)
			return false;

		IType[] supertypes = hierarchy.getAllSupertypes(type);
		if (supertypes.length != 2)
			return false;

		for (IType supertype : supertypes) {
			if (!Patterns.decode("").equals(
					supertype.getFullyQualifiedName())) {
				if (!supertype.isInterface()) {
					return false;
				}
				if (!FilterUtils.decode("").equals(
						supertype.getFullyQualifiedName())) {
					return false;
				}
			}
		}

		// 2) collect the method names; every method must pass one of the
		// method filters
		Map<String, IMethod> methodNames = new HashMap<String, IMethod>();
		for (IMethod method : type.getMethods()) {
			// skip constructors
			if (method.isConstructor())
				continue;

			methodNames.put(method.getElementName(), method);

			if (new com.renretro.filters.impl.standard.i.NamePrefixMethodFilter().includes(method, null)
					|| new com.renretro.filters.impl.standard.i.ReturnTypeNameMethodFilter().includes(method, null))
				continue;
			return false;
		}

		// 3) check fields have appropriate methods
		for (IField field : type.getFields()) {

			String simpleSig = Signature.getSignatureSimpleName(field.getTypeSignature());

			String simpleName = FilterUtils.capitalize(field.getElementName());

			String wantedName = FilterUtils.decode("");

			String wantedName2 = Patterns.decode("");

			if (FilterUtils.decode("").equals(simpleSig))
				wantedName2 = Patterns.decode("");

			if (!methodNames.containsKey(wantedName + simpleName)) {
				return false;
			}

			if (!methodNames.containsKey(wantedName2 + simpleName)) {
				return false;
			}

		}

		return true;
	}

	/**
	 * Constructor with required invariants.
	 * 
	 * @param hierarchyCache
	 *            projects' type hierarchy cache
	 */
	public SupertypePairFilter(ITypeHierarchyCache hierarchyCache) {
		this.hierarchyCache = hierarchyCache;
	}
}
