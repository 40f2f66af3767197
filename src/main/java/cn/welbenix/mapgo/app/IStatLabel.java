/*
 * Declares a single method, getStatName, that implementers answer with a name string.
 */
package cn.welbenix.mapgo.app;

/**
 * page标签的接口
 */

public interface IStatLabel {
    String getStatName();
}
