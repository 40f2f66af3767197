/*
 * Base row model for the sign board detail list; getItemType returns one of the three TYPE
 * constants so a multi-type adapter can choose the row layout. It also keeps paging state: a list
 * of indexes to load, a current index and a current page.
 */
package com.example.social.model.sign_board;

import com.example.social.controller.adapter.brvah.entity.MultiItemEntity;

import java.util.ArrayList;

public class SignBoardDetailsBaseModel implements MultiItemEntity {

    private int itemType;

    public static final int TYPE_SIGN_BOARD_HEAD_INFO = 0;
    public static final int TYPE_SIGN_BOARD_TODAY_MOOD = 1;
    public static final int TYPE_SIGN_BOARD_MOOD_WEEKLY = 2;


    /**
     * 需要加载Banner数据的index
     */
    private ArrayList<Integer> mLoadDataIndex = new ArrayList<>();

    /**
     * Starts at 28 and changes only through setCurrentIndex.
     */
    private int mCurrentIndex = 28;

    /**
     * Pages count from 1 here.
     */
    private int mCurrentPage = 1;

    public SignBoardDetailsBaseModel(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Returns the live list, not a copy, so items a caller adds change this model;
     * setLoadDataIndex replaces the reference.
     */
    public ArrayList<Integer> getLoadDataIndex() {
        return mLoadDataIndex;
    }

    public void setLoadDataIndex(ArrayList<Integer> loadDataIndex) {
        mLoadDataIndex = loadDataIndex;
    }

    public int getCurrentIndex() {
        return mCurrentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        mCurrentIndex = currentIndex;
    }

    public int getCurrentPage() {
        return mCurrentPage;
    }

    public void setCurrentPage(int currentPage) {
        mCurrentPage = currentPage;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return this.itemType;
    }
}
