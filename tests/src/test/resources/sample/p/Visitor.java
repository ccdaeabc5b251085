/*
 * Package-private callback interface whose one method receives a shape to visit.
 */
package p;

interface Visitor {
    void visit(Shape shape);
}
