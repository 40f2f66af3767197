/*
 * Empty class with no fields or methods.
 */
package cn.welbenix.mapgo.component;

public class Component {
}
