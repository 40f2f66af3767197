package cn.welbenix.mapgo.model.message;

public class PetMessageModel {
}
