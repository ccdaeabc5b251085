/*
 * Empty interface that a type can implement purely as a tag.
 */
package p;

public interface Marker { }
