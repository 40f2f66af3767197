/*
 * Single-method contract whose implementer reports its isOccupy state as a boolean.
 */
package io.rong.imkit.interfaces;

public interface IIsOccupy {
    boolean isOccupy();
}
