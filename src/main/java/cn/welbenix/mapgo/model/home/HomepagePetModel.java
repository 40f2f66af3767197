package cn.welbenix.mapgo.model.home;

public class HomepagePetModel {
}
