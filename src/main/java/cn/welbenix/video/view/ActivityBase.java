/*
 * Empty public class in the view package with no members or behaviour.
 */
package cn.welbenix.video.view;

public class ActivityBase
{
}
