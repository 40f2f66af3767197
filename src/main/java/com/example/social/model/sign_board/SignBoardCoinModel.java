package com.example.social.model.sign_board;

public class SignBoardCoinModel {
}
