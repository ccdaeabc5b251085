/*
 * Enumeration with two constants, RED and GREEN, and no further behavior.
 */
package p;

public enum Color { RED, GREEN }
