/*
 * Carries only the usersig string.
 */
package cn.welbenix.live.model;

/**
 * 获取IM签名
 */
public class IMUserSigModel {

    public String usersig;
}
