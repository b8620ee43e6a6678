/*
 * Holds a fixed tag and title, both set only in the constructor.
 */
package com.evririo.gujaratisongs.model;

public class HomeModel {

    private final String tag;
    private final String title;

    public HomeModel(String tag, String title) {
        this.tag = tag;
        this.title = title;
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }
}
