/*
 * Wraps a list of Android PointF coordinates and has no behavior.
 */
package cn.welbenix.live.model;

import android.graphics.PointF;

import java.util.List;

public class LivePointModel {
   public List<PointF> pointList;
}
