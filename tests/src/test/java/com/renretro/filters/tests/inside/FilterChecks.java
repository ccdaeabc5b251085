/*
 * Runs the standard filters, each through the adapter the registry holds for it, on types and
 * methods of the sample project. For each filter it asserts one member the filter includes and one
 * it excludes. Both check helpers pass the same switch values to the include and the exclude call,
 * so one set of values must separate the two members. Further checks cover the
 * DefaultContainedTypes model for fields and methods, and the StandardFilters listing.
 */
package com.renretro.filters.tests.inside;

import static com.renretro.filters.tests.inside.Sample.includes;
import static com.renretro.filters.tests.inside.Sample.method;
import static com.renretro.filters.tests.inside.Sample.model;
import static com.renretro.filters.tests.inside.Sample.type;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.renretro.filters.api.exp.IFilter;
import com.renretro.filters.impl.model.DefaultContainedTypes;
import com.renretro.filters.impl.standard.StandardFilters;
import com.renretro.filters.impl.standard.i.*;
import com.renretro.filters.impl.standard.r.*;
import com.renretro.filters.impl.standard.r.r.*;
import com.renretro.model.common.members.IModelMember;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import org.eclipse.jdt.core.IType;
import org.junit.jupiter.api.Test;

/** The standard filters, run through the adapters the api Activator registered, on the sample project. */
public class FilterChecks {

    /**
     * Both names are resolved in the sample project; with no switch values Sample.includes hands
     * the filter a null list, not an empty one.
     */
    private static void check(Class<? extends IFilter> filter, String in, String out, String... switchValues) throws Exception {
        assertTrue(includes(filter, in, switchValues), filter.getSimpleName() + " should include " + in);
        assertFalse(includes(filter, out, switchValues), filter.getSimpleName() + " should exclude " + out);
    }

    /**
     * The same pair of assertions for members built directly, such as methods, which a type name
     * cannot reach.
     */
    private static void check(Class<? extends IFilter> filter, IModelMember in, IModelMember out, String... switchValues) throws Exception {
        assertTrue(includes(filter, in, switchValues), filter.getSimpleName() + " should include " + in);
        assertFalse(includes(filter, out, switchValues), filter.getSimpleName() + " should exclude " + out);
    }

    @Test
    public void kindAndStateTypeFilters() throws Exception {
        check(ClassFilter.class, "p.Circle", "p.Marker");
        check(InterfaceFilter.class, "p.Marker", "p.Color");
        check(EnumFilter.class, "p.Color", "p.Circle");
        check(AbstractClassFilter.class, "p.Shape", "p.Circle");
        check(ConcreteClassFilter.class, "p.Circle", "p.Shape");
        check(EmptyInterfaceFilter.class, "p.Marker", "p.Visitor");
        check(DeprecatedFilter.class, "p.Frame", "p.Circle");
        // Both the r and the i package are wildcard-imported here and each holds a
        // MainMethodFilter, so every use names its package. This is the type filter; methodFilters
        // uses the method one.
        check(com.renretro.filters.impl.standard.r.MainMethodFilter.class, "p.Circle", "p.Shape");
        check(HasStaticMemberFilter.class, "p.Registry", "p.Shape");
        check(FieldOfOwnType.class, "p.Registry", "p.Circle");
        // String comes from the JDK library on the sample classpath, so only its inclusion as a
        // binary type is checked.
        assertTrue(includes(BinaryTypeFilter.class, "java.lang.String"));
        check(SourceTypeFilter.class, "p.Circle", "java.lang.String");
    }

    @Test
    public void visibilityAndNestingTypeFilters() throws Exception {
        check(PublicFilter.class, "p.Circle", "p.Frame");
        check(ProtectedFilter.class, "p.Registry.Listener", "p.Registry");
        check(PrivateTypeFilter.class, "p.Registry.Mode", "p.Registry.Entry");
        check(PackageDefaultTypeFilter.class, "p.Visitor", "p.Circle");
        check(PublicPrefixedTypeFilter.class, "p.Circle", "p.Visitor");
        check(TopLevelTypeFilter.class, "p.Registry", "p.Registry.Entry");
        check(NestedTypeFilter.class, "p.Registry.Entry", "p.Registry");
        check(StaticNestedTypeFilter.class, "p.Registry.Entry", "p.Registry.Inner");
        check(Combined.class, "p.Point", "p.Frame");
    }

    /** the wildcards * and ? are hidden strings here: patterns match whole names, ignoring case */
    @Test
    public void patternTypeFiltersTakeTheirSwitchValues() throws Exception {
        check(SimpleNameFilter.class, "p.Circle", "p.Frame", "CIRCLE");
        check(NamedTypeFilter.class, "p.Registry.Entry", "p.Registry", "entry");
        check(PackageNameFilter.class, "p.Circle", "java.lang.String", "P");
        check(InverseFilter.class, "java.lang.String", "p.Circle", "p");
        check(AnnotationNameFilter.class, "p.Frame", "p.Circle", "deprecated");
        check(AnnotationTriple.class, "p.Registry", "p.Frame", "suppressWarnings", "value", "rawtypes");
        check(DeclaredMethodName.class, "p.Circle", "p.Frame", "GROW");
        check(MethodNameFilter.class, "p.Circle", "p.Point", "NAME");
        // The Java literal leaves a backslash before each asterisk, so the value the filter
        // receives is /\*\* a SHAPE.
        check(JavadocTagFilter.class, "p.Shape", "p.Circle", "/\\*\\* a SHAPE");
        check(SupertypePackage.class, "p.Circle", "p.Point", "p");
        check(DependencyPackageFilter.class, "p.Frame", "p.Marker", "p");
        // With no switch values a pattern filter excludes even a type a value would match.
        // AnnotationTriple given two of its three values excludes Registry, which it includes with
        // all three.
        assertFalse(includes(SimpleNameFilter.class, "p.Circle"));
        assertFalse(includes(AnnotationTriple.class, "p.Registry", "suppressWarnings", "value"));
    }

    @Test
    public void hierarchyTypeFilters() throws Exception {
        check(SingletonFilter.class, "p.Registry", "p.Point");
        check(SubtypeFieldFilter.class, "p.Shape", "p.Circle");
        check(SuperFieldTypeFilter.class, "p.Circle", "p.Frame");
        check(SuperTypeSubtypeFilter.class, "p.Circle", "p.Point");
        check(SupertypeMemberFilter.class, "p.Frame", "p.Circle");
        check(PublicMethodClassFilter.class, "p.Point", "p.Registry");
        check(AllMethodsAllowed.class, "p.Point", "p.Circle");
        check(ClassWithMethodRuleFilter.class, "p.Registry", "p.Frame");
        assertFalse(includes(SupertypePairFilter.class, "p.Point"));
    }

    @Test
    public void methodFilters() throws Exception {
        IModelMember ctor = model(method("p.Circle", "Circle", "D")), noArgs = model(method("p.Circle", "Circle")),
            area = model(method("p.Circle", "area")), growInt = model(method("p.Circle", "grow", "I")),
            growDouble = model(method("p.Circle", "grow", "D")), shrink = model(method("p.Circle", "shrink")),
            index = model(method("p.Circle", "index")), draw = model(method("p.Circle", "draw", "QList<QShape;>;", "[I")),
            visit = model(method("p.Visitor", "visit", "QShape;")), shapeArea = model(method("p.Shape", "area"));
        check(ConstructorMethodFilter.class, ctor, area);
        check(NonConstructorMethodFilter.class, area, ctor);
        check(ParameterizedConstructorMethodFilter.class, ctor, noArgs);
        check(ParameterlessConstructorMethodFilter.class, noArgs, ctor);
        check(PublicMethodFilter.class, visit, growDouble);
        check(ProtectedMethodFilter.class, index, area);
        check(PackagePrivateMethodFilter.class, growDouble, visit);
        check(PrivateMethodFilter.class, shrink, area);
        // The method form of MainMethodFilter; main is picked by its String[] parameter, written
        // [QString;.
        check(com.renretro.filters.impl.standard.i.MainMethodFilter.class, model(method("p.Circle", "main", "[QString;")), area);
        check(SynchronizedMethodFilter.class, growInt, growDouble);
        check(DeprecatedMethodFilter.class, shrink, area);
        // grow(int) counts as overloaded because Circle also declares grow(double); area has no
        // overload.
        check(OverloadedMethodFilter.class, growInt, area);
        check(SubtypeOverrideMethodFilter.class, model(method("p.Shape", "name")), growInt);
        check(SuperclassOverrideMethodFilter.class, area, growInt);
        // The value circle picks Circle.area but not Shape.area, a method of the same name in
        // another type.
        check(DeclaringTypeMethodFilter.class, area, shapeArea, "circle");
        check(AnnotationMethodFilter.class, shrink, area, "deprecated");
        check(AnnotationArgsMethodFilter.class, draw, shrink, "SuppressWarnings", "value", "unused");
        check(NamePrefixMethodFilter.class, area, ctor);
        // The type model is the excluded case, since a method adapter does not take a type.
        check(AllMethodFilter.class, ctor, model("p.Circle"));
    }

    @Test
    public void containedTypes() throws Exception {
        DefaultContainedTypes model = new DefaultContainedTypes();
        IType circle = type("p.Circle");
        // children has the array type Shape[] and so is one-to-many; the double radius is not.
        assertTrue(model.isOneToMany(circle.getField("children").getTypeSignature()));
        assertFalse(model.isOneToMany(circle.getField("radius").getTypeSignature()));
        // parts yields the plain Shape signature, while the array field children keeps its array
        // signature.
        assertEquals("QShape;", model.getContainedTypeSignatureOf(circle.getField("parts")));
        assertEquals("[QShape;", model.getContainedTypeSignatureOf(circle.getField("children")));
        // index returns Circle in unresolved form; a primitive return, area's double, comes back
        // as D.
        assertEquals("QCircle;", model.getContainedReturnTypeSignatureOf(method("p.Circle", "index")));
        assertEquals("D", model.getContainedReturnTypeSignatureOf(method("p.Circle", "area")));
        // For draw(List<Shape>, int[]) the list parameter gives its element type Shape and the int
        // array keeps its own signature.
        assertEquals(List.of("QShape;", "[I"), model.getContainedParameterTypeSignaturesOf(method("p.Circle", "draw", "QList<QShape;>;", "[I")));
        // The tooltip joins the declaring type Circle, the field name children and its type
        // Shape[] with no separators.
        assertEquals("CirclechildrenShape[]", model.getTooltipText(circle.getField("children")));
    }

    @Test
    public void standardFiltersListing() {
        // System.out is swapped for a buffer so main's printing can be read, and restored in
        // finally so later tests print to the console again.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            StandardFilters.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        // every signature, description and kind name is a hidden (empty) string here
        assertEquals(System.lineSeparator(), printed.toString());
        // These 72, plus TestProvider's one, make the 73 adapters CoreChecks counts in the
        // registry.
        assertEquals(72, new StandardFilters().getFilters().size());
    }
}
