/*
 * Gives the registry one field filter, which takes static fields and exports a field's name as its
 * switch value. Also keeps the type hierarchy cache the registry hands over in a static field,
 * which CoreChecks compares with the model api's cache.
 */
package com.renretro.filters.tests.inside;

import com.renretro.filters.api.exp.IFieldFilter;
import com.renretro.filters.api.exp.IFilter;
import com.renretro.filters.api.exp.IFilterProvider;
import com.renretro.model.api.custom.ITypeHierarchyCache;

import java.util.List;
import java.util.Set;

import org.eclipse.jdt.core.Flags;
import org.eclipse.jdt.core.IField;
import org.eclipse.jdt.core.IMember;

/** Another plug-in's provider (registered by this bundle's plugin.xml): one field filter, for static fields. */
public class TestProvider implements IFilterProvider {
    static ITypeHierarchyCache cache;

    @Override
    public Set<IFilter> getFilters() {
        return Set.of(new StaticFieldFilter());
    }

    @Override
    public void setTypeHierarchyCache(ITypeHierarchyCache cache) {
        TestProvider.cache = cache;
    }

    @Override
    public String getName() {
        return "test";
    }

    static class StaticFieldFilter implements IFieldFilter {
        /**
         * Switch values are ignored; only the static flag decides.
         */
        @Override public boolean includes(IField field, List<String> values) throws Exception { return Flags.isStatic(field.getFlags()); }
        @Override public List<String> getExportedSwitchValues(IField field) { return List.of(field.getElementName()); }
        @Override public boolean isExportable() { return true; }
        @Override public String getDescription() { return ""; }
        @Override public String getSignature() { return ""; }
        @Override public int compareTo(IFilter o) { return getSignature().compareTo(o.getSignature()); }

        @Override
        public boolean includesForExport(IMember member) {
            // A member that is not a field makes the cast throw; that, like a failure reading the
            // flags, ends in false.
            try {
                return includes((IField) member, null);
            } catch (Exception e) {
                return false;
            }
        }
    }
}
