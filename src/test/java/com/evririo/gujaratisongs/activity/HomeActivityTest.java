/*
 * Drives HomeActivity under Robolectric and checks what the user sees: the title, the default
 * cards and banner, search filtering, drawer sections, store links, the wish list entry, and a
 * back press that leads from a rating dialog to an exit dialog. Each test gets a fresh activity
 * from start(). The helpers lay out the card list so view holders exist, and idle the main looper
 * so posted work and started intents can be seen. VideoListActivityTest reuses cardTitle,
 * nextStarted and select.
 */
package com.evririo.gujaratisongs.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evririo.gujaratisongs.R;
import com.evririo.gujaratisongs.ratinghelper.RatingDialog;
import com.facebook.ads.AdView;
import com.google.android.material.navigation.NavigationView;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * Share, rate and a submitted rating are all expected to open this Play Store page.
     */
    static final String STORE = "https://play.google.com/store/apps/details?id=com.evririo.gujaratisongs";

    HomeActivity activity;
    RecyclerView cards;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        cards = activity.findViewById(R.id.recycleViewForHomeActivity);
    }

    static String cardTitle(RecyclerView cards, int position) {
        // A RecyclerView creates view holders only during layout, and without a layout
        // findViewHolderForAdapterPosition returns null. The 4000-pixel height leaves room for low
        // positions such as 11.
        cards.measure(0, 0);
        cards.layout(0, 0, 480, 4000);
        return ((TextView) cards.findViewHolderForAdapterPosition(position).itemView
                .findViewById(R.id.txtMainHeading)).getText().toString();
    }

    static Intent nextStarted(Activity activity) {
        // Idling first runs the work posted to the main thread, so an activity started from a
        // posted callback is recorded. The result is null when nothing was started.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * This runs the menu item as if it were tapped, so it reaches the navigation listener without
     * opening the drawer.
     */
    static void select(HomeActivity activity, int navId) {
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(navId, 0);
    }

    @Test
    public void startShowsTitleDefaultCardsAndBanner() {
        assertEquals("ગુજરાતી વિડિઓ ગીતો 2020", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        // The default section has 12 cards; clearing the search below must bring back the same
        // count.
        assertEquals(12, cards.getAdapter().getItemCount());
        assertEquals("NEW GUJARATI SONGS", cardTitle(cards, 0));
        assertEquals("GUJARATI DJ SONGS", cardTitle(cards, 11));
        ViewGroup banner = activity.findViewById(R.id.banner_container);
        assertTrue(banner.getChildAt(0) instanceof AdView);
    }

    @Test
    public void searchFiltersCardsOfTheSectionIgnoringCase() {
        MaterialSearchView searchView = activity.findViewById(R.id.search_view);
        assertFalse(searchView.isSearchOpen());
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_search, 0);
        assertTrue(searchView.isSearchOpen());

        // This depends on the stub MaterialSearchView adding its EditText as its first child.
        EditText field = (EditText) searchView.getChildAt(0);
        // Both spellings must leave only the garba card, which shows that matching ignores case.
        for (String query : new String[] {"garba", "GARBA"}) {
            field.setText(query);
            assertEquals(1, cards.getAdapter().getItemCount());
            assertEquals("GUJARATI GARBA", cardTitle(cards, 0));
        }
        // An empty query counts as no filter and restores all 12 cards.
        field.setText("");
        assertEquals(12, cards.getAdapter().getItemCount());
    }

    @Test
    public void drawerSectionReplacesCardsAndTitleAndCloses() {
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        select(activity, R.id.nav_two);
        // The drawer closes with an animation. Each pass advances the clock one 16 ms frame and
        // lets the drawer step its scroll. After at most 100 frames (1.6 s), the assertion below
        // decides.
        for (int i = 0; i < 100 && drawer.isDrawerOpen(GravityCompat.START); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertEquals("Gujarati Singers", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        assertEquals(19, cards.getAdapter().getItemCount());
        assertEquals("KINJAL DAVE", cardTitle(cards, 0));

        // The all item shows 51 cards, more than any single section.
        select(activity, R.id.nav_all);
        assertEquals(51, cards.getAdapter().getItemCount());
    }

    @Test
    public void shareAndRateOpenTheStorePage() {
        for (int navId : new int[] {R.id.nav_share, R.id.nav_review}) {
            select(activity, navId);
            Intent intent = nextStarted(activity);
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(STORE, intent.getDataString());
        }
    }

    @Test
    public void wishListItemStartsWishListActivity() {
        select(activity, R.id.nav_wishlist);
        assertEquals(WishListActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    Dialog back() {
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void backRatesThenSubmitOpensTheStore() {
        Dialog rating = back();
        ((RatingBar) rating.findViewById(R.id.ratingBar)).setRating(4);
        shadowOf(Looper.getMainLooper()).idle();
        // This clicks through RatingDialog's static field, which points at the dialog that back()
        // just showed.
        RatingDialog.btnSubmit.performClick();
        assertFalse(rating.isShowing());
        assertEquals(STORE, nextStarted(activity).getDataString());
        assertFalse(activity.isFinishing());
    }

    AlertDialog backCancelled() {
        // Cancelling the rating dialog runs its cancel listener, after which the exit dialog is
        // the latest dialog.
        back().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void backCancelledShowsExitDialog() {
        AlertDialog exit = backCancelled();
        assertTrue(exit.isShowing());
        // The negative button only closes the exit dialog; the positive button below finishes the
        // activity.
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(exit.isShowing());
        assertFalse(activity.isFinishing());

        backCancelled().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
