package com.example.social.model;

import com.example.social.controller.adapter.brvah.entity.MultiItemEntity;

/**
 * A row of a dynamic's detail list: the dynamic itself or one of its comments, told apart by itemType.
 */
public class BaseDynamicDetailModel implements MultiItemEntity {
    private int itemType;

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
