package com.southernbox.parallaxrecyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for ParallaxRecyclerView, which no registry here serves. The app calls nothing beyond
 * RecyclerView's own members, so it is a plain RecyclerView.
 */
public class ParallaxRecyclerView extends RecyclerView {

    public ParallaxRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
