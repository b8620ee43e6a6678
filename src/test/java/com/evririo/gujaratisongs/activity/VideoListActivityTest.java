/*
 * Checks the path from a home card to a video list and on to the wish list, using the stub ads and
 * the bundled videos.json. A new HomeActivity is built as a field for each test. tapCard lays out
 * the cards, taps one and returns the intent it started, if any. rows and toggle lay out a video
 * list so its holders exist.
 */
package com.evririo.gujaratisongs.activity;

import static com.evririo.gujaratisongs.activity.HomeActivityTest.cardTitle;
import static com.evririo.gujaratisongs.activity.HomeActivityTest.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ToggleButton;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.evririo.gujaratisongs.R;
import com.evririo.gujaratisongs.utils.PreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class VideoListActivityTest {

    HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

    Intent tapCard(int position) {
        RecyclerView cards = home.findViewById(R.id.recycleViewForHomeActivity);
        // This is called only for its layout, so that the holder at this position exists; the
        // returned title is not used.
        cardTitle(cards, position);
        cards.findViewHolderForAdapterPosition(position).itemView.performClick();
        return nextStarted(home);
    }

    static RecyclerView rows(VideoListActivity activity) {
        RecyclerView rows = activity.findViewById(R.id.recyclerViewVideos);
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 2000);
        return rows;
    }

    static ToggleButton toggle(VideoListActivity activity, int position) {
        return rows(activity).findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.toggleWishList);
    }

    @Test
    public void cardTapShowsInterstitialOnlyOnceInTheInterval() {
        // -1 means no interstitial has been shown yet, so the first tap shows one.
        assertEquals(-1L, (long) PreferencesUtil.getCurrentTimeStamp(home));
        // The tap starts nothing while the ad is up, because the list opens only when the ad
        // closes.
        assertNull(tapCard(2));
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        assertTrue(PreferencesUtil.getCurrentTimeStamp(home) > 0);

        // Dismissing the ad dialog runs InterstitialUtils' close listener, which starts the list;
        // the stub loads the next ad at once.
        ad.dismiss();
        Intent intent = nextStarted(home);
        assertEquals(VideoListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Old Gujarati Songs", intent.getStringExtra("title"));
        assertEquals("a2", intent.getStringExtra("tag"));
        assertEquals(2, intent.getIntExtra("index", -1));

        // A second tap within the 60-second interval skips the ad: the latest dialog is still the
        // first ad, and an intent is started at once.
        Intent again = tapCard(2);
        assertEquals(ad, ShadowDialog.getLatestDialog());
        assertEquals("a2", again.getStringExtra("tag"));
    }

    @Test
    public void videoListPlaysAndTogglesWishList() {
        Intent intent = new Intent(home, VideoListActivity.class).putExtra("title", "New Gujarati Songs").putExtra("tag", "a0");
        VideoListActivity list = Robolectric.buildActivity(VideoListActivity.class, intent).setup().get();
        assertEquals("New Gujarati Songs", ((Toolbar) list.findViewById(R.id.toolbar)).getTitle());
        RecyclerView rows = rows(list);
        // These three rows come from the a0 array of videos.json.
        assertEquals(3, rows.getAdapter().getItemCount());

        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent play = nextStarted(list);
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        // Row 1 is the second video, and its id fills the watch URL.
        assertEquals("https://www.youtube.com/watch?v=sample-a0-2", play.getDataString());

        toggle(list, 1).performClick();
        // The first click checks the toggle and saves the video; the second unchecks it and
        // empties the saved list.
        assertEquals("sample-a0-2", PreferencesUtil.getWishList(list).get(0).getId());
        toggle(list, 1).performClick();
        assertTrue(PreferencesUtil.getWishList(list).isEmpty());
    }

    @Test
    public void wishListShowsSavedVideosAndDropsOneTurnedOff() {
        // A fresh timestamp puts the tap inside the interval, so no ad is shown and tapCard
        // returns the started intent.
        PreferencesUtil.setCurrentTimeStamp(home, System.currentTimeMillis());
        VideoListActivity list = Robolectric.buildActivity(VideoListActivity.class, tapCard(5)).setup().get();
        // Row 1 is saved first and then row 0, so the wish list holds them in that order.
        toggle(list, 1).performClick();
        toggle(list, 0).performClick();

        HomeActivityTest.select(home, R.id.nav_wishlist);
        VideoListActivity wishList = Robolectric.buildActivity(WishListActivity.class, nextStarted(home)).setup().get();
        assertEquals("Wish List", ((Toolbar) wishList.findViewById(R.id.toolbar)).getTitle());
        assertEquals(2, rows(wishList).getAdapter().getItemCount());
        // Wish list row 0 is the video saved first, row 1 of card 5, and its toggle shows as
        // saved.
        assertTrue(toggle(wishList, 0).isChecked());
        toggle(wishList, 0).performClick();
        // Turning it off drops its row, which leaves only row 0 of card 5.
        assertEquals(1, rows(wishList).getAdapter().getItemCount());
        assertEquals("Gujarati Garba 1", PreferencesUtil.getWishList(wishList).get(0).getTitle());
    }
}
