package cn.welbenix.mapgo.model.home;

/**
 * Read by fastjson from the answer of HomeApi.getHomePet.
 */
public class HomepagePetModel {
}
