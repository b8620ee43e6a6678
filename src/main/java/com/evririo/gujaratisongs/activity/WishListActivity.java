package com.evririo.gujaratisongs.activity;

import com.evririo.gujaratisongs.model.VideoModel;
import com.evririo.gujaratisongs.utils.PreferencesUtil;

import java.util.ArrayList;

/**
 * The saved videos, in the rows of the video list. Its title is the manifest's label.
 */
public class WishListActivity extends VideoListActivity {

    @Override
    ArrayList<VideoModel> loadVideos() {
        return PreferencesUtil.getWishList(this);
    }

    @Override
    void onWishListChanged(ArrayList<VideoModel> wishList) {
        // A video turned off leaves this list.
        videoList = wishList;
        videoAdapter.notifyDataSetChanged();
    }
}
