/*
 * Declares only an empty nested Tag class, with no fields or methods.
 */
package cn.welbenix.mapgo.model;

public class MapgoActivityTagModel {
    public static class Tag {
    }
}
