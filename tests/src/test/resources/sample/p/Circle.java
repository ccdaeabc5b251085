/*
 * Models a circle by its radius, with area as pi times radius squared and circles ordered by that
 * area; the no-argument constructor starts at radius 1.
 */
package p;

import java.util.List;
import java.util.Map;

public class Circle extends Shape implements Comparable<Circle> {
    private double radius;
    List<Shape> parts;
    Shape[] children;

    public Circle(double radius) { this.radius = radius; }
    Circle() { this(1); }

    public double area() { return Math.PI * radius * radius; }
    /**
     * Ordering uses area rather than radius, so circles of equal radius compare as 0.
     */
    public int compareTo(Circle o) { return Double.compare(area(), o.area()); }
    /**
     * A call such as grow(2) binds to this synchronized int overload, while grow(2.0) uses the
     * unsynchronized double one.
     */
    public synchronized void grow(int by) { radius += by; }
    void grow(double by) { radius += by; }
    /** @deprecated use grow */
    @Deprecated private void shrink() { }
    protected Map<String, List<Circle>> index() { return null; }
    @SuppressWarnings("unused") void draw(List<Shape> shapes, int[] xs) { }

    public static void main(String[] args) { }
}
