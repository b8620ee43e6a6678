package com.evririo.gujaratisongs;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.evririo.gujaratisongs.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as Android would, under Robolectric: launches HomeActivity, the manifest's launcher,
 * and prints the toolbar title and the titles of the cards shown. Run: mvn -B test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        System.out.println(((Toolbar) home.findViewById(R.id.toolbar)).getTitle());
        ViewGroup cards = home.findViewById(R.id.recycleViewForHomeActivity);
        for (int i = 0; i < cards.getChildCount(); i++) {
            System.out.println(((TextView) cards.getChildAt(i).findViewById(R.id.txtMainHeading)).getText());
        }
    }
}
