package cn.welbenix.mapgo.model;

public class TantanUserInfoModel {
}
