/*
 * Builds the framework lazily, once, on the first run of the test factory. Class path entries that
 * are bundles are installed in place. Jars without a manifest are first merged, by name pattern,
 * into two directory bundles. All bundles except fragments are then started, and the test bundle
 * loads each check class; the public @Test methods of those classes become dynamic tests.
 */
package com.renretro.filters.tests;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.jar.JarFile;
import java.util.jar.Manifest;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.eclipse.core.runtime.adaptor.EclipseStarter;
import org.junit.jupiter.api.DynamicTest;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestFactory;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.Constants;

/**
 * Run by surefire outside OSGi: starts Equinox in this JVM, installs every bundle of the test class path (this
 * module's test-classes is the bundle com.renretro.filters.tests) and runs the @Test methods of the classes in
 * inside/, loaded by that bundle, as dynamic tests. JUnit is shared through boot delegation.
 */
class OsgiTest {
    /**
     * The check classes run in this order; each lives in the inside package and needs a
     * no-argument constructor.
     */
    private static final String[] CHECKS = { "CoreChecks", "FilterChecks", "ScriptChecks", "UiChecks" };
    /** jars without an OSGi manifest, merged into one directory bundle each: group 1 names it, group 2 is its version */
    private static final Pattern PLAIN = Pattern.compile("(?:batik-[\\w-]+|xmlgraphics-commons|xml-apis-ext|commons-logging|(commons-jxpath))-([0-9.]+)\\.jar");
    private static Bundle testBundle;

    @TestFactory
    Stream<DynamicTest> insideEquinox() throws Exception {
        List<DynamicTest> tests = new ArrayList<>();
        for (String name : CHECKS) {
            Class<?> c = testBundle().loadClass("com.renretro.filters.tests.inside." + name);
            // getMethods sees only public methods, inherited ones included, and sorting by name
            // keeps the order stable. The annotation check works because boot delegation gives
            // both sides the same Test class.
            Arrays.stream(c.getMethods()).filter(m -> m.isAnnotationPresent(Test.class)).sorted(Comparator.comparing(Method::getName))
                .forEach(m -> tests.add(DynamicTest.dynamicTest(name + "." + m.getName(), () -> {
                    try {
                        // Each test gets a fresh instance, so no two checks share instance state.
                        m.invoke(c.getDeclaredConstructor().newInstance());
                    } catch (InvocationTargetException e) {
                        // Unwrapping lets JUnit report the check's own failure rather than the
                        // reflection wrapper.
                        throw e.getCause();
                    }
                })));
        }
        return tests.stream();
    }

    private static synchronized Bundle testBundle() throws Exception {
        // Later calls reuse the running framework; synchronized stops two callers from starting it
        // twice.
        if (testBundle != null) return testBundle;
        // A fresh directory under target for each run keeps configuration and workspace areas from
        // earlier runs out.
        Path tmp = Files.createTempDirectory(Files.createDirectories(Path.of("target")), "equinox").toAbsolutePath();
        EclipseStarter.setInitialProperties(Map.of(
            "osgi.configuration.area", tmp.resolve("configuration").toUri().toString(),
            "osgi.instance.area", tmp.resolve("workspace").toUri().toString(),
            "osgi.parentClassloader", "app",
            "org.osgi.framework.bootdelegation", "org.junit.*,org.opentest4j.*",
            "osgi.compatibility.bootdelegation", "false",
            "eclipse.consoleLog", "true"));
        BundleContext ctx = EclipseStarter.startup(new String[0], null);
        List<Bundle> bundles = new ArrayList<>();
        Map<String, List<Path>> plain = new TreeMap<>();
        Map<String, String> versions = new TreeMap<>();
        for (String entry : System.getProperty("surefire.test.class.path").split(File.pathSeparator)) {
            Path path = Path.of(entry);
            Matcher m = PLAIN.matcher(path.getFileName().toString());
            if (m.matches()) {
                // Group 1 is set only for commons-jxpath; every other match joins
                // org.apache.batik.css, so batik-css-1.14.jar and xmlgraphics-commons-2.6.jar end
                // up in one bundle.
                String bsn = m.group(1) != null ? "org.apache.commons.jxpath" : "org.apache.batik.css";
                plain.computeIfAbsent(bsn, k -> new ArrayList<>()).add(path);
                // Only the jxpath jar and the batik-css jar set a version: batik-css-1.14.jar
                // gives org.apache.batik.css version 1.14, and the other jars merged with it leave
                // that version alone.
                if (m.group(1) != null || path.getFileName().toString().startsWith("batik-css")) versions.put(bsn, m.group(2));
            } else if (!"org.eclipse.osgi".equals(symbolicName(path)) && symbolicName(path) != null) {
                // The reference: prefix installs the jar or directory where it lies instead of
                // copying it into the framework's storage.
                bundles.add(ctx.installBundle("reference:" + path.toUri()));
            }
        }
        for (var e : plain.entrySet()) {
            bundles.add(ctx.installBundle("reference:" + merge(tmp.resolve(e.getKey()), e.getKey(), versions.get(e.getKey()), e.getValue()).toUri()));
        }
        for (Bundle b : bundles) {
            // Fragments cannot be started; START_ACTIVATION_POLICY lets bundles with lazy
            // activation wait for their first class load.
            if (b.getHeaders().get(Constants.FRAGMENT_HOST) == null) b.start(Bundle.START_ACTIVATION_POLICY);
            if (b.getSymbolicName().equals("com.renretro.filters.tests")) testBundle = b;
        }
        return testBundle;
    }

    private static String symbolicName(Path path) throws Exception {
        Manifest m = null;
        // A directory with a manifest, such as a classes folder, is read directly, and a regular
        // file is read as a jar; anything else gives null.
        if (Files.isRegularFile(path.resolve("META-INF/MANIFEST.MF"))) {
            try (InputStream in = Files.newInputStream(path.resolve("META-INF/MANIFEST.MF"))) { m = new Manifest(in); }
        } else if (Files.isRegularFile(path)) {
            try (JarFile jar = new JarFile(path.toFile())) { m = jar.getManifest(); }
        }
        String bsn = m == null ? null : m.getMainAttributes().getValue(Constants.BUNDLE_SYMBOLICNAME);
        // Directives after the first semicolon are dropped: "a.b;singleton:=true" gives "a.b".
        return bsn == null ? null : bsn.split(";")[0].trim();
    }

    /** Unpacks the jars into one directory bundle that exports their packages and imports anything dynamically. */
    private static Path merge(Path dir, String bsn, String version, List<Path> jars) throws Exception {
        TreeSet<String> packages = new TreeSet<>();
        for (Path jar : jars) {
            try (FileSystem fs = FileSystems.newFileSystem(jar); Stream<Path> files = Files.walk(fs.getPath("/"))) {
                for (Path f : (Iterable<Path>) files::iterator) {
                    String name = f.toString().substring(1);
                    // Jar manifests and signature files are skipped because the bundle gets its
                    // own manifest; a path found in two jars keeps the later jar's copy.
                    if (Files.isDirectory(f) || name.startsWith("META-INF/")) continue;
                    Files.createDirectories(dir.resolve(name).getParent());
                    Files.copy(f, dir.resolve(name), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                    // The package of each class file comes from its folder: /org/x/A.class gives
                    // org.x.
                    if (name.endsWith(".class")) packages.add(f.getParent().toString().substring(1).replace('/', '.'));
                }
            }
        }
        Files.createDirectories(dir.resolve("META-INF"));
        Files.writeString(dir.resolve("META-INF/MANIFEST.MF"), "Manifest-Version: 1.0\nBundle-ManifestVersion: 2\nBundle-SymbolicName: "
            + bsn + "\nBundle-Version: " + version + "\nDynamicImport-Package: *\nExport-Package: "
            + String.join(";version=" + version + ",", packages) + ";version=" + version + "\n");
        return dir;
    }
}
