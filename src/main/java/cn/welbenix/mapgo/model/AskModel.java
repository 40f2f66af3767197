package cn.welbenix.mapgo.model;

public class AskModel {
}
