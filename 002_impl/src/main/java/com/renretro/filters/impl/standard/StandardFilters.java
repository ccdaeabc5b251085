/*
 * Acts as a filter provider that builds a fresh set of standard filter instances on each
 * getFilters call; the source comments group them into type filters and method filters. Several of
 * these filters are constructed with the hierarchy cache held in a field. setTypeHierarchyCache
 * therefore has to run before getFilters for those filters to receive it, and instances already
 * handed out keep the cache they were built with. The main method is a console helper: it builds
 * the set without a cache, sorts it with the filters' compareTo, and prints each filter's kind,
 * signature and description.
 */
package com.renretro.filters.impl.standard;

import com.renretro.filters.api.exp.IFilter;
import com.renretro.filters.api.exp.IFilterProvider;
import com.renretro.filters.impl.r.FilterUtils;
import com.renretro.filters.impl.standard.i.AllMethodFilter;
import com.renretro.filters.impl.standard.i.AnnotationArgsMethodFilter;
import com.renretro.filters.impl.standard.i.AnnotationMethodFilter;
import com.renretro.filters.impl.standard.i.ConstructorMethodFilter;
import com.renretro.filters.impl.standard.i.DeclaringTypeMethodFilter;
import com.renretro.filters.impl.standard.i.DefinedMethodFilter;
import com.renretro.filters.impl.standard.i.DeprecatedMethodFilter;
import com.renretro.filters.impl.standard.i.ExcludedMethodFilter;
import com.renretro.filters.impl.standard.i.MainMethodFilter;
import com.renretro.filters.impl.standard.i.NamePrefixMethodFilter;
import com.renretro.filters.impl.standard.i.NonConstructorMethodFilter;
import com.renretro.filters.impl.standard.i.OverloadedMethodFilter;
import com.renretro.filters.impl.standard.i.PackagePrivateMethodFilter;
import com.renretro.filters.impl.standard.i.ParameterizedConstructorMethodFilter;
import com.renretro.filters.impl.standard.i.ParameterlessConstructorMethodFilter;
import com.renretro.filters.impl.standard.i.PrivateMethodFilter;
import com.renretro.filters.impl.standard.i.ProtectedMethodFilter;
import com.renretro.filters.impl.standard.i.PublicMethodFilter;
import com.renretro.filters.impl.standard.i.ReturnTypeNameMethodFilter;
import com.renretro.filters.impl.standard.i.SpecialMethodFilter;
import com.renretro.filters.impl.standard.i.SubtypeOverrideMethodFilter;
import com.renretro.filters.impl.standard.i.SuperclassOverrideMethodFilter;
import com.renretro.filters.impl.standard.i.SynchronizedMethodFilter;
import com.renretro.filters.impl.standard.r.AbstractClassFilter;
import com.renretro.filters.impl.standard.r.AcceptAllFilter;
import com.renretro.filters.impl.standard.r.AllMethodsAllowed;
import com.renretro.filters.impl.standard.r.AnnotationNameFilter;
import com.renretro.filters.impl.standard.r.AnnotationTriple;
import com.renretro.filters.impl.standard.r.BinaryTypeFilter;
import com.renretro.filters.impl.standard.r.ClassFilter;
import com.renretro.filters.impl.standard.r.ClassWithMethodRuleFilter;
import com.renretro.filters.impl.standard.r.Combined;
import com.renretro.filters.impl.standard.r.ConcreteClassFilter;
import com.renretro.filters.impl.standard.r.ConstantFilter;
import com.renretro.filters.impl.standard.r.DeclaredMethodName;
import com.renretro.filters.impl.standard.r.DependencyPackageFilter;
import com.renretro.filters.impl.standard.r.DeprecatedFilter;
import com.renretro.filters.impl.standard.r.EmptyInterfaceFilter;
import com.renretro.filters.impl.standard.r.EnumFilter;
import com.renretro.filters.impl.standard.r.FieldOfOwnType;
import com.renretro.filters.impl.standard.r.HasStaticMemberFilter;
import com.renretro.filters.impl.standard.r.ImplementsInterfaceFilter;
import com.renretro.filters.impl.standard.r.InterfaceFilter;
import com.renretro.filters.impl.standard.r.InverseFilter;
import com.renretro.filters.impl.standard.r.JavadocTagFilter;
import com.renretro.filters.impl.standard.r.KeyMatchFilter;
import com.renretro.filters.impl.standard.r.MarkedTypeFilter;
import com.renretro.filters.impl.standard.r.MarkerFilter;
import com.renretro.filters.impl.standard.r.MethodNameFilter;
import com.renretro.filters.impl.standard.r.NamedTypeFilter;
import com.renretro.filters.impl.standard.r.NestedTypeFilter;
import com.renretro.filters.impl.standard.r.PackageDefaultTypeFilter;
import com.renretro.filters.impl.standard.r.PackageNameFilter;
import com.renretro.filters.impl.standard.r.PackagePrefix;
import com.renretro.filters.impl.standard.r.PrivateTypeFilter;
import com.renretro.filters.impl.standard.r.ProtectedFilter;
import com.renretro.filters.impl.standard.r.PublicFilter;
import com.renretro.filters.impl.standard.r.PublicMethodClassFilter;
import com.renretro.filters.impl.standard.r.PublicPrefixedTypeFilter;
import com.renretro.filters.impl.standard.r.SimpleNameFilter;
import com.renretro.filters.impl.standard.r.r.SingletonFilter;
import com.renretro.filters.impl.standard.r.SourceTypeFilter;
import com.renretro.filters.impl.standard.r.StaticNestedTypeFilter;
import com.renretro.filters.impl.standard.r.r.SubtypeFieldFilter;
import com.renretro.filters.impl.standard.r.r.SuperFieldTypeFilter;
import com.renretro.filters.impl.standard.r.r.SuperTypeSubtypeFilter;
import com.renretro.filters.impl.standard.r.SuperclassNameFilter;
import com.renretro.filters.impl.standard.r.r.SupertypeMemberFilter;
import com.renretro.filters.impl.standard.r.SupertypePackage;
import com.renretro.filters.impl.standard.r.SupertypePairFilter;
import com.renretro.filters.impl.standard.r.TopLevelTypeFilter;
import com.renretro.model.api.custom.ITypeHierarchyCache;
import com.renretro.model.common.util.Unobfuscated;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Provider for standard filters
 * 
 */
public class StandardFilters implements IFilterProvider, Unobfuscated {

	@Override
	public String getName() {
		// The name is produced by passing a literal through FilterUtils.decode, so it is
		// recomputed on every call rather than stored.
		return FilterUtils.decode("");
	}

	@Override
	public Set<IFilter> getFilters() {

		// New filter objects and a new HashSet are created on every call, so no two calls share
		// instances. The set's iteration order is not the insertion order below. Whether two
		// instances count as duplicates depends on each filter class's own equals and hashCode.
		Set<IFilter> filters = new HashSet<IFilter>();

		// STANDARD TYPE FILTERS

		// --- state filters

		filters.add(new ClassFilter());
		filters.add(new InterfaceFilter());
		filters.add(new EnumFilter());
		filters.add(new AbstractClassFilter());

		// --- class relation filters

		filters.add(new ConcreteClassFilter());
		filters.add(new PublicFilter());
		filters.add(new ProtectedFilter());
		filters.add(new PrivateTypeFilter());

		filters.add(new PackageDefaultTypeFilter());
		filters.add(new BinaryTypeFilter());
		filters.add(new SourceTypeFilter());

		// Hierarchy-aware filters receive whatever the cache field holds at this moment. That is
		// null if setTypeHierarchyCache was never called, as in main.
		filters.add(new SuperclassNameFilter(typeHierarchyCache));
		filters.add(new SupertypePackage(typeHierarchyCache));

		// MethodNameFilter also takes the cache, unlike DependencyPackageFilter next to it.
		filters.add(new MethodNameFilter(typeHierarchyCache));
		filters.add(new DependencyPackageFilter());

		// interface implementations
		filters.add(new ImplementsInterfaceFilter(typeHierarchyCache));

		filters.add(new EmptyInterfaceFilter());

		filters.add(new NestedTypeFilter());

		filters.add(new TopLevelTypeFilter());
		filters.add(new StaticNestedTypeFilter());
		filters.add(new DeprecatedFilter());
		filters.add(new HasStaticMemberFilter());

		filters.add(new FieldOfOwnType());

		// -- custom type filters

		filters.add(new NamedTypeFilter());
		filters.add(new SimpleNameFilter());
		filters.add(new PackageNameFilter());
		filters.add(new PackagePrefix());

		filters.add(new AnnotationNameFilter());
		filters.add(new AnnotationTriple());
		filters.add(new JavadocTagFilter());
		filters.add(new DeclaredMethodName());

		filters.add(new MarkerFilter());
		filters.add(new MarkedTypeFilter());
		filters.add(new ConstantFilter());
		filters.add(new KeyMatchFilter());

		filters.add(new PublicPrefixedTypeFilter());
		// The set gives AcceptAllFilter and InverseFilter no special position; any order is
		// decided only when a caller sorts the filters.
		filters.add(new AcceptAllFilter());
		filters.add(new InverseFilter());

		filters.add(new Combined());
		filters.add(new ClassWithMethodRuleFilter());
		filters.add(new PublicMethodClassFilter());
		filters.add(new AllMethodsAllowed());
		filters.add(new SupertypePairFilter(typeHierarchyCache));
		// The qualified name is required because the simple name MainMethodFilter is already bound
		// by the import of the method filter of that name. Both classes are registered.
		filters.add(new com.renretro.filters.impl.standard.r.MainMethodFilter());

		// SingletonFilter and the next four come from a nested subpackage; of these five, four
		// take the hierarchy cache.
		filters.add(new SingletonFilter());
		filters.add(new SubtypeFieldFilter(typeHierarchyCache));
		filters.add(new SuperFieldTypeFilter(typeHierarchyCache));

		filters.add(new SuperTypeSubtypeFilter(typeHierarchyCache));
		filters.add(new SupertypeMemberFilter(typeHierarchyCache));

		// STANDARD METHOD FILTERS

		// --- state filters

		filters.add(new ConstructorMethodFilter());
		filters.add(new NonConstructorMethodFilter());
		filters.add(new ParameterizedConstructorMethodFilter());
		filters.add(new ParameterlessConstructorMethodFilter());

		filters.add(new PublicMethodFilter());
		filters.add(new ProtectedMethodFilter());
		filters.add(new PackagePrivateMethodFilter());
		filters.add(new PrivateMethodFilter());

		// This is the imported method-filter MainMethodFilter, not the type-level one added above
		// under its qualified name.
		filters.add(new MainMethodFilter());
		filters.add(new SynchronizedMethodFilter());
		filters.add(new DeprecatedMethodFilter());
		filters.add(new AllMethodFilter());
		filters.add(new NamePrefixMethodFilter());

		// --- class relation filters

		filters.add(new OverloadedMethodFilter(typeHierarchyCache));

		// Both override filters rely on the hierarchy cache, as OverloadedMethodFilter does.
		filters.add(new SubtypeOverrideMethodFilter(typeHierarchyCache));
		filters.add(new SuperclassOverrideMethodFilter(typeHierarchyCache));
		filters.add(new DeclaringTypeMethodFilter());
		filters.add(new ReturnTypeNameMethodFilter());
		filters.add(new AnnotationMethodFilter());

		filters.add(new AnnotationArgsMethodFilter());
		filters.add(new DefinedMethodFilter());
		filters.add(new ExcludedMethodFilter());
		filters.add(new SpecialMethodFilter());

		// The caller owns the returned set; changing it has no effect on later calls, which build
		// their own set.
		return filters;

	}

	@Override
	public void setTypeHierarchyCache(ITypeHierarchyCache typeHierarchyCache) {
		// This only stores the reference. Filters created by earlier getFilters calls keep the
		// cache they were constructed with, so this has to be called before getFilters.
		this.typeHierarchyCache = typeHierarchyCache;
	}

	/**
	 * Stays null until setTypeHierarchyCache is called; it is read only inside getFilters.
	 */
	private ITypeHierarchyCache typeHierarchyCache;

	/**
	 * Development helper
	 * 
	 * @param args
	 */
	public static void main(String[] args) {
		StringBuilder sb = new StringBuilder();

		// Built without calling setTypeHierarchyCache, so the cache-taking filters are constructed
		// with null here.
		Set<IFilter> filters = new StandardFilters().getFilters();

		List<IFilter> sortedFilters = new ArrayList<IFilter>(filters);
		// For filters built on the abstract bases here, compareTo puts type filters first and
		// field filters after type and method filters. Ties within a kind are broken by signature.
		Collections.sort(sortedFilters);

		for (IFilter f : sortedFilters) {
			// Default kind label. It is replaced when the filter class extends the field or method
			// base, and the method check runs second, so it wins if both apply.
			String type = FilterUtils.decode("");
			if (AbstractFieldFilter.class.isAssignableFrom(f.getClass())) {
				type = FilterUtils.decode("");
			}
			if (AbstractMethodFilter.class.isAssignableFrom(f.getClass())) {
				type = FilterUtils.decode("");
			}
			// Each filter contributes one entry: its kind, signature and description, joined by
			// literal pieces.
			sb.append(FilterUtils.decode("") + type
					+ FilterUtils.decode("") + f.getSignature()
					+ FilterUtils.decode("") + f.getDescription()
					+ FilterUtils.decode(""));

		}

		// Everything goes to standard output in a single print after all entries are built.
		System.out.println(sb);

	}

}
