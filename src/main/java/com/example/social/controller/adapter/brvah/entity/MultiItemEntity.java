package com.example.social.controller.adapter.brvah.entity;

/**
 * A row of a {@link com.example.social.controller.adapter.brvah.BaseMultiItemQuickAdapter}; its
 * item type picks the layout it is shown with.
 */
public interface MultiItemEntity {
    int getItemType();
}
