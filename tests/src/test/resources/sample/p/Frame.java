/*
 * Wraps another shape, reporting the inner shape's area as its own and naming itself frame.
 */
package p;

/** @deprecated a frame */
@Deprecated
class Frame extends Shape {
    private final Shape inner;
    Point origin;

    Frame(Shape inner) { this.inner = inner; }

    public double area() { return inner.area(); }
    public String name() { return "frame"; }
}
