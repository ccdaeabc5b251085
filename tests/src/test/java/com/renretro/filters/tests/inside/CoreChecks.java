/*
 * Checks the registry the api Activator fills from the filter providers: each filter is wrapped in
 * an adapter for its member kind, and each adapter answers only for that kind. Also checked: a
 * throwing filter is logged and answers false, and export, prepared filters and dependency lookup
 * give the expected values. Every check reaches its adapter through Sample.adapter and its Java
 * elements through the sample project, so all checks share one workspace project and one registry.
 */
package com.renretro.filters.tests.inside;

import static com.renretro.filters.tests.inside.Sample.adapter;
import static com.renretro.filters.tests.inside.Sample.includes;
import static com.renretro.filters.tests.inside.Sample.method;
import static com.renretro.filters.tests.inside.Sample.model;
import static com.renretro.filters.tests.inside.Sample.type;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.renretro.filters.api.Activator;
import com.renretro.filters.api.adapters.FieldFilterAdapter;
import com.renretro.filters.api.adapters.MethodFilterAdapter;
import com.renretro.filters.api.adapters.TypeFilterAdapter;
import com.renretro.filters.api.helpers.DependencyHelper;
import com.renretro.filters.common.model.IModelElementFilter;
import com.renretro.filters.common.prepared.filters.PreparedTypeFilter;
import com.renretro.filters.impl.standard.i.DeclaringTypeMethodFilter;
import com.renretro.filters.impl.standard.r.AcceptAllFilter;
import com.renretro.filters.impl.standard.r.ClassFilter;
import com.renretro.filters.impl.standard.r.DeclaredMethodName;
import com.renretro.filters.impl.standard.r.DependencyPackageFilter;
import com.renretro.filters.impl.standard.r.NamedTypeFilter;
import com.renretro.model.api.util.ModelElementConverter;
import com.renretro.model.api.util.TypeHierarchyCaches;
import com.renretro.model.common.export.ExportedFilterResult;
import com.renretro.model.common.members.IModelMember;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.core.runtime.ILogListener;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jdt.core.IType;
import org.junit.jupiter.api.Test;

/** Provider loading, the adapters, export and dependencies. */
public class CoreChecks {

    @Test
    public void providersAreLoadedIntoTheRegistry() {
        // An always-true predicate returns every registered filter. The three kind counts sum to
        // 73 (49 + 23 + 1), so every filter is one of these adapters. 73 is also the 72 filters
        // StandardFilters lists plus the one TestProvider gives.
        List<IModelElementFilter> all = Activator.getDefault().getDisplayStyleRegistry().getModelElementFilters(f -> true);
        assertEquals(49, all.stream().filter(f -> f instanceof TypeFilterAdapter).count());
        assertEquals(23, all.stream().filter(f -> f instanceof MethodFilterAdapter).count());
        assertEquals(1, all.stream().filter(f -> f instanceof FieldFilterAdapter).count());
        assertEquals(73, all.size());
        // assertSame requires the very instance the model api holds, which reached the provider
        // through setTypeHierarchyCache.
        assertSame(TypeHierarchyCaches.cache, TestProvider.cache);
    }

    @Test
    public void adaptersAnswerOnlyForTheirKindOfNavigableMember() throws Exception {
        IType circle = type("p.Circle");
        assertTrue(includes(AcceptAllFilter.class, "p.Circle"));
        // getType on the compilation unit gives a handle for a type the unit does not declare.
        // Even the accept-all filter's adapter answers false for it, and for a method, which is
        // the wrong kind.
        assertFalse(adapter(AcceptAllFilter.class).includes(ModelElementConverter.toModelType(circle.getCompilationUnit().getType("Gone")), null));
        assertFalse(adapter(AcceptAllFilter.class).includes(model(method("p.Circle", "area")), null));
        // The field adapter wraps TestProvider's filter: Registry.instance passes, Circle.radius
        // fails the static test, and the Registry type is refused by kind.
        IModelElementFilter staticFields = adapter(TestProvider.StaticFieldFilter.class);
        assertTrue(staticFields.includes(new ModelElementConverter.ModelField(type("p.Registry").getField("instance")), null));
        assertFalse(staticFields.includes(new ModelElementConverter.ModelField(circle.getField("radius")), null));
        assertFalse(staticFields.includes(model("p.Registry"), null));
    }

    @Test
    public void aThrowingFilterIsLoggedAndAnswersFalse() throws Exception {
        // The listener collects every status the platform logs while it is attached; removing it
        // in finally keeps it from outliving the test when the assertion throws.
        List<IStatus> logged = new ArrayList<>();
        ILogListener listener = (status, plugin) -> logged.add(status);
        Platform.addLogListener(listener);
        try {
            assertFalse(includes(DependencyPackageFilter.class, "p.Circle")); // no package switch value: the filter throws
        } finally {
            Platform.removeLogListener(listener);
        }
        // An error status with code 162 and the thrown exception attached must be among those
        // logged; the collected statuses form the failure message.
        assertTrue(logged.stream().anyMatch(s -> s.getSeverity() == IStatus.ERROR && s.getCode() == 162 && s.getException() != null), logged.toString());
    }

    @Test
    public void exportedResultsAndPreparedFilters() throws Exception {
        ExportedFilterResult named = adapter(NamedTypeFilter.class).getExportedFilterResult(model("p.Circle"));
        assertEquals(List.of("Circle"), named.switchValues);
        assertEquals("", named.signature);
        // A null exported result means nothing is exported, as for ClassFilter given a method,
        // which a type adapter does not take.
        assertNull(adapter(DeclaredMethodName.class).getExportedFilterResult(model("p.Circle")));
        assertNull(adapter(ClassFilter.class).getExportedFilterResult(model("p.Visitor")));
        assertNull(adapter(ClassFilter.class).getExportedFilterResult(model(method("p.Circle", "area"))));
        IModelMember area = model(method("p.Circle", "area"));
        assertEquals(List.of("Circle"), adapter(DeclaringTypeMethodFilter.class).getExportedFilterResult(area).switchValues);
        IModelElementFilter staticFields = adapter(TestProvider.StaticFieldFilter.class);
        assertEquals(List.of("instance"), staticFields.getExportedFilterResult(new ModelElementConverter.ModelField(type("p.Registry").getField("instance"))).switchValues);
        // The static field filter exports only for a static field, so the non-static radius gives
        // null.
        assertNull(staticFields.getExportedFilterResult(new ModelElementConverter.ModelField(type("p.Circle").getField("radius"))));
        // ClassFilter's prepared form is a PreparedTypeFilter that needs no switches and has no
        // stereotype.
        PreparedTypeFilter prepared = (PreparedTypeFilter) adapter(ClassFilter.class).toPreparedFilter();
        assertEquals(List.of(), prepared.requiredSwitches);
        assertNull(prepared.stereotype);
    }

    @Test
    public void dependenciesAreTheReferencedTypes() throws Exception {
        // The helper resolves the types Frame refers to, JDK ones such as String and Deprecated
        // included through the JDK library on the sample classpath; Frame itself and the
        // unreferenced Circle stay out.
        Set<String> names = new DependencyHelper().getDependenciesOf(type("p.Frame")).stream()
            .map(IType::getFullyQualifiedName).collect(Collectors.toSet());
        assertTrue(names.containsAll(Set.of("p.Shape", "p.Point", "java.lang.String", "java.lang.Deprecated")), names.toString());
        assertFalse(names.contains("p.Frame") || names.contains("p.Circle"), names.toString());
    }
}
