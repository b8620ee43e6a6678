package com.infideap.drawerbehavior;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Stand-in for the drawer-behavior library's Advance3DDrawerLayout, which no registry here serves: a
 * DrawerLayout that scales, rounds, raises and turns its main content as the drawer of the given
 * gravity slides open.
 */
public class Advance3DDrawerLayout extends DrawerLayout {

    private int gravity;
    private float scale = 1f, radius, elevation, rotation, cornerRadius;
    private final ViewOutlineProvider roundedCorners = new ViewOutlineProvider() {
        @Override
        public void getOutline(View view, Outline outline) {
            outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), cornerRadius);
        }
    };

    public Advance3DDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        addDrawerListener(new SimpleDrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float offset) {
                int side = ((LayoutParams) drawerView.getLayoutParams()).gravity;
                if (GravityCompat.getAbsoluteGravity(side, getLayoutDirection())
                        == GravityCompat.getAbsoluteGravity(gravity, getLayoutDirection())) {
                    slide(getChildAt(0), offset);
                }
            }
        });
    }

    private void slide(View content, float offset) {
        float density = getResources().getDisplayMetrics().density;
        content.setScaleX(1f - (1f - scale) * offset);
        content.setScaleY(1f - (1f - scale) * offset);
        content.setRotationY(rotation * offset);
        content.setElevation(elevation * density * offset);
        cornerRadius = radius * density * offset;
        // Setting the provider rebuilds the outline with the new radius.
        content.setOutlineProvider(roundedCorners);
        content.setClipToOutline(offset > 0);
    }

    /**
     * Each setter overwrites the single gravity field, so in this stub only the gravity passed
     * last gets any effect; the library keeps separate settings for each gravity.
     */
    public void setViewScale(int gravity, float scale) {
        this.gravity = gravity;
        this.scale = scale;
    }

    public void setRadius(int gravity, float radius) {
        this.gravity = gravity;
        this.radius = radius;
    }

    public void setViewElevation(int gravity, float elevation) {
        this.gravity = gravity;
        this.elevation = elevation;
    }

    public void setViewRotation(int gravity, float rotation) {
        this.gravity = gravity;
        this.rotation = rotation;
    }
}
