package cn.welbenix.mapgo.model;

/**
 * Read by fastjson from the answer of SquareApi.consentApply.
 */
public class ConsentApplyModel {
}
