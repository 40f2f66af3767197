/*
 * Contract for loading interested-people list data. The first method fills the given
 * HomePageInterestedPeopleListAdapter, and the second returns the list models directly.
 */
package com.example.social.interfaces;

import com.example.social.controller.adapter.HomePageInterestedPeopleListAdapter;
import com.example.social.model.HomePageAttentionInterestedPeopleRootModel;

import java.util.List;

public interface IRequestInterestedPeopleData {
    void requestData(HomePageInterestedPeopleListAdapter mAdapter);
    List<HomePageAttentionInterestedPeopleRootModel.HomePageAttentionInterestedPeopleListModel> requestData();
}
