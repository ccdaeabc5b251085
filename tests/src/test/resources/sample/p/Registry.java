/*
 * Keeps one lazily created instance, reachable only through get; its nested types are empty.
 */
package p;

@SuppressWarnings(value = "rawtypes")
public final class Registry {
    private static Registry instance;

    private Registry() { }

    /**
     * Synchronization makes concurrent first calls create just one instance.
     */
    public static synchronized Registry get() { return instance == null ? instance = new Registry() : instance; }

    public static class Entry { }
    class Inner { }
    protected interface Listener { }
    private enum Mode { ON }
}
