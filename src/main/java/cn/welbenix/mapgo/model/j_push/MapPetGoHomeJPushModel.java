/*
 * Declares no fields or methods, so it carries nothing beyond its type.
 */
package cn.welbenix.mapgo.model.j_push;

public class MapPetGoHomeJPushModel {
}
