package com.example.social.model.sign_board;

/**
 * Read by fastjson from the answer of SignBoardApi.querySupplementCoinModel.
 */
public class SignBoardCoinModel {
}
