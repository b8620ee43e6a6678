package com.evririo.gujaratisongs.activity;

import com.evririo.gujaratisongs.model.VideoModel;

import java.util.ArrayList;

/**
 * The saved videos, in the rows of the video list: a video turned off leaves the wish list, and so
 * this list. Its title is the manifest's label.
 */
public class WishListActivity extends VideoListActivity {

    @Override
    ArrayList<VideoModel> loadVideos() {
        return wishList;
    }
}
