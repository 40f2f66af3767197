package cn.welbenix.mapgo.model.message;

/**
 * Read by fastjson from the answer of MineApi.getPetMessages.
 */
public class PetMessageModel {
}
