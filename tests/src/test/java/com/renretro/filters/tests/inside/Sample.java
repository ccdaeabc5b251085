/*
 * Builds a workspace Java project once per run, its source folder linked to this bundle's sample
 * folder. Also gives the checks short ways to find the project's types and methods, wrap them as
 * model members, and reach the adapter the registry holds for a filter class. Every lookup goes
 * through project(), so whichever check runs first creates the project.
 */
package com.renretro.filters.tests.inside;

import com.renretro.filters.api.Activator;
import com.renretro.filters.api.exp.IFilter;
import com.renretro.filters.common.model.IModelElementFilter;
import com.renretro.model.api.util.ModelElementConverter;
import com.renretro.model.common.members.IModelMember;

import java.lang.reflect.Field;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Map;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceDescription;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.jdt.core.IClasspathEntry;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.IMethod;
import org.eclipse.jdt.core.IType;
import org.eclipse.jdt.core.JavaCore;
import org.osgi.framework.FrameworkUtil;

/** The sample Java project (src linked to this bundle's sample/ folder) and the registry's adapters by filter class. */
final class Sample {
    /**
     * Set by the first project() call and reused afterwards, since creating the sample project a
     * second time would fail.
     */
    private static IJavaProject project;

    static synchronized IJavaProject project() throws Exception {
        if (project != null) return project;
        IWorkspaceDescription wd = ResourcesPlugin.getWorkspace().getDescription();
        // Auto-building is switched off before the project exists, so no build runs in the
        // background while checks read it.
        wd.setAutoBuilding(false);
        ResourcesPlugin.getWorkspace().setDescription(wd);
        IProject p = ResourcesPlugin.getWorkspace().getRoot().getProject("sample");
        p.create(null);
        p.open(null);
        IProjectDescription d = p.getDescription();
        d.setNatureIds(new String[] { JavaCore.NATURE_ID });
        p.setDescription(d, null);
        // FileLocator.toFileURL yields a file URL for the bundle's sample entry, extracting it
        // first if the bundle is packed, so that folder can be linked as src.
        Path sample = Path.of(FileLocator.toFileURL(FrameworkUtil.getBundle(Sample.class).getEntry("sample")).toURI());
        p.getFolder("src").createLink(IPath.fromOSString(sample.toString()), IResource.NONE, null);
        IJavaProject jp = JavaCore.create(p);
        Map<String, String> options = jp.getOptions(false);
        JavaCore.setComplianceOptions("17", options);
        jp.setOptions(options);
        // The running JDK's jrt-fs.jar is the library entry that lets JDK types such as
        // java.lang.String resolve; compiled output is set to go to bin.
        IPath jrt = IPath.fromOSString(Path.of(System.getProperty("java.home"), "lib", "jrt-fs.jar").toString());
        jp.setRawClasspath(new IClasspathEntry[] { JavaCore.newSourceEntry(p.getFolder("src").getFullPath()),
            JavaCore.newLibraryEntry(jrt, null, null) }, p.getFolder("bin").getFullPath(), null);
        return project = jp;
    }

    static IType type(String name) throws Exception {
        return project().findType(name);
    }

    static IMethod method(String type, String name, String... parameterSignatures) throws Exception {
        return type(type).getMethod(name, parameterSignatures);
    }

    static IModelMember model(String type) throws Exception {
        return ModelElementConverter.toModelType(type(type));
    }

    static IModelMember model(IMethod method) {
        return new ModelElementConverter.ModelMethod(method);
    }

    /** the adapter the api Activator registered for the provider's filter of the given class */
    static IModelElementFilter adapter(Class<? extends IFilter> filterClass) throws Exception {
        // The private filter field of the adapter base class tells which filter each adapter
        // wraps. The class comparison is exact, so a subclass of filterClass never matches, and
        // the first match wins.
        Field filter = Class.forName("com.renretro.filters.api.adapters.AbstractFilterAdapter").getDeclaredField("filter");
        filter.setAccessible(true);
        for (IModelElementFilter f : Activator.getDefault().getDisplayStyleRegistry().getModelElementFilters(f -> true)) {
            if (filter.get(f).getClass() == filterClass) return f;
        }
        throw new AssertionError("not registered: " + filterClass);
    }

    static boolean includes(Class<? extends IFilter> filterClass, IModelMember member, String... switchValues) throws Exception {
        // Giving no switch values passes null rather than an empty list.
        return adapter(filterClass).includes(member, switchValues.length == 0 ? null : Arrays.asList(switchValues));
    }

    static boolean includes(Class<? extends IFilter> filterClass, String type, String... switchValues) throws Exception {
        return includes(filterClass, model(type), switchValues);
    }
}
