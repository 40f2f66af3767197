package cn.welbenix.live.model;

public class TribeRefreshModel {
}
