/*
 * Holds one integer x coordinate, zero at first, behind a getter and a setter.
 */
package p;

public class Point {
    private int x;

    public Point() { }
    public int getX() { return x; }
    public void setX(int x) { this.x = x; }
}
