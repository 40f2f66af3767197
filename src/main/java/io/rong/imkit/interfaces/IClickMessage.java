/*
 * Contract of four no-argument callbacks, each invoked for a different kind of message click.
 */
package io.rong.imkit.interfaces;

public interface IClickMessage {
    void clickMessageInteraction();
    void clickMessageSystem();
    void clickMessageActivity();
    void clickMessageGroup();
}
