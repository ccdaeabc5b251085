/*
 * Abstract base: subclasses must supply area, and name returns shape unless overridden.
 */
package p;

/** A shape
 */
public abstract class Shape {
    protected Shape() { }

    public abstract double area();

    public String name() { return "shape"; }
}
