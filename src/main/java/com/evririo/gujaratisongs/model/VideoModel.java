package com.evririo.gujaratisongs.model;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

/**
 * A YouTube video. Two videos with the same id are equal, so a list finds a video by its id.
 */
public class VideoModel {

    private final String id;
    private final String title;

    public VideoModel(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof VideoModel && id.equals(((VideoModel) other).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    /**
     * Reads an array of [id, title] pairs, the form of assets/videos.json and of the saved wish list.
     */
    public static ArrayList<VideoModel> fromJson(JSONArray array) throws JSONException {
        ArrayList<VideoModel> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONArray pair = array.getJSONArray(i);
            list.add(new VideoModel(pair.getString(0), pair.getString(1)));
        }
        return list;
    }

    public static JSONArray toJson(ArrayList<VideoModel> list) {
        JSONArray array = new JSONArray();
        for (VideoModel video : list) {
            array.put(new JSONArray().put(video.id).put(video.title));
        }
        return array;
    }
}
