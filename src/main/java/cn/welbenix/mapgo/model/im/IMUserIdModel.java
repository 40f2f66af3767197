package cn.welbenix.mapgo.model.im;

public class IMUserIdModel {
}
