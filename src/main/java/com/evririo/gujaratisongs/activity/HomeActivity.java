/*
 * Builds the home screen: a full-screen activity with a 3D navigation drawer, a banner ad, a
 * search box and a list of category cards, where tapping a card opens VideoListActivity for that
 * category. onCreate sets up ads, push notifications, the toolbar and the drawer, then fills
 * categorieList and hands it to the inner HomeCardAdapter. The categorieList field is shared
 * state: each drawer selection replaces it with a new section list and a new adapter, and each
 * search keystroke filters it into a copy that the adapter shows. Pressing back opens a rating
 * dialog instead of leaving, and closing the app is offered by that dialog's follow-up Exit
 * button.
 */
package com.evririo.gujaratisongs.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evririo.gujaratisongs.R;
import com.evririo.gujaratisongs.model.HomeModel;
import com.evririo.gujaratisongs.ratinghelper.RatingDialog;
import com.evririo.gujaratisongs.utils.InterstitialUtils;
import com.evririo.gujaratisongs.utils.PreferencesUtil;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.infideap.drawerbehavior.Advance3DDrawerLayout;
import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.onesignal.OneSignal;
import com.southernbox.parallaxrecyclerview.ParallaxRecyclerView;

import java.util.ArrayList;

/**
 * Implements the drawer listener interface so that onNavigationItemSelected below receives drawer
 * taps once onCreate registers this activity with the NavigationView.
 */
public class HomeActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Drawer layout that, besides opening and closing, scales, rounds, lifts and rotates the main
     * content as the start drawer slides out; those settings are applied in onCreate.
     */
    private Advance3DDrawerLayout drawer;
    Toolbar toolbar;
    ParallaxRecyclerView recycleViewForHomeActivity;
    HomeCardAdapter homeCardAdapter;
    /**
     * Master list for the drawer section on screen. Search always filters this list, never the
     * adapter's current items, so deleting characters from a query brings entries back. Each
     * drawer selection replaces it rather than clearing it.
     */
    ArrayList<HomeModel> categorieList;
    FloatingActionButton floatingActionButton;
    // these constants will associate with our preference key
    public static final String KEY_EMAIL = "EMAIL";
    public static final String KEY_PREF = "TIMESTAMP";
    public static final String APP_PREF = "GUJARATI";
    /**
     * Held as a field so onDestroy can release the banner that onCreate created.
     */
    private AdView adView;
    SharedPreferences preferences;
    /**
     * Assigned in initSearchListener and later used by onCreateOptionsMenu, so initSearchListener
     * must run first.
     */
    MaterialSearchView searchView;
    @Override
    protected void onDestroy() {
        // The null check covers the case where onCreate never reached the line that creates the
        // banner; it is released before super.onDestroy runs.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Hides the status bar for this window; this is done before the layout is inflated.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_home);

        // The Audience Network SDK and the shared interstitial helper are set up before the banner
        // is built and before any card click can ask for an interstitial.
        AudienceNetworkAds.initialize(this);
        InterstitialUtils.getSharedInstance().init(this);
        // The banner placement ID is read from the private "mysession" preferences under
        // "facebookbanner"; something outside this class must have stored it there, otherwise the
        // default is used.
        preferences = getSharedPreferences("mysession", MODE_PRIVATE);
        adView = new AdView(this, preferences.getString("facebookbanner",""), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        // The ad view is attached to banner_container and only then loaded.
        adContainer.addView(adView);
        adView.loadAd();

        // OneSignal Initialization
        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();

        toolbar = findViewById(R.id.toolbar);
        // Fixed Gujarati title that stays until a drawer item replaces it with that item's own
        // title.
        toolbar.setTitle("ગુજરાતી વિડિઓ ગીતો 2020");
        setSupportActionBar(toolbar);
        floatingActionButton = findViewById(R.id.share_bubtton);
        drawer = findViewById(R.id.drawer_layout);
        // The toggle ties the toolbar's navigation icon to the drawer. addDrawerListener lets it
        // follow drawer slides, and syncState draws the icon to match the drawer's current open or
        // closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.open_nav_drawer, R.string.close_nav_drawer);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // Passing null removes the default tint, so the menu icons keep their own colours.
        navigationView.setItemIconTintList(null);
        drawer.setViewScale(GravityCompat.START, 0.960f); //set height scale for main view (0f to 1f)
        drawer.setRadius(GravityCompat.START, 20); //set end container's corner radius (dp)
        drawer.setViewElevation(GravityCompat.START, 8);//set end container elevation (dp)
        drawer.setViewRotation(GravityCompat.START, 15);//set rotation for drawer (-15f to 15f)

        // initRecyclerView comes first so that categorieList and homeCardAdapter exist before any
        // query callback can read them.
        initRecyclerView();
        initSearchListener();

    }

    /**
     * Finds the search view, closes it if it is already open, and registers a listener that
     * refilters the cards on every change of the query text. onQueryTextSubmit returns false,
     * which leaves submit handling to the view itself.
     */
    public void initSearchListener() {
        searchView = findViewById(R.id.search_view);

        if (searchView.isSearchOpen()) {
            searchView.closeSearch();
        }

        searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // The query is lowercased here because updateData lowercases only the titles. For
                // example, "GARBA" becomes "garba", which matches "gujarati garba" and keeps just
                // that card in the default list. An empty query matches every title and restores
                // the full list. The source is always the whole categorieList.
                ArrayList<HomeModel> filter = homeCardAdapter.updateData(categorieList, query.toLowerCase());
                homeCardAdapter.setItems(filter);
                // setItems swaps in a new list without notifying the RecyclerView, so this full
                // refresh is what makes it redraw.
                homeCardAdapter.notifyDataSetChanged();

                return true;
            }
        });

        // Both callbacks do nothing, so showing or hiding the search view does not itself change
        // the list.
        searchView.setOnSearchViewListener(new MaterialSearchView.SearchViewListener() {
            @Override
            public void onSearchViewShown() {
            }

            @Override
            public void onSearchViewClosed() {
            }
        });
    }

    /**
     * Fills categorieList with the twelve default cards, tagged "a0" to "a11", and binds it to a
     * vertical RecyclerView through a new HomeCardAdapter. Until a search replaces it, the adapter
     * holds this same list object rather than a copy.
     */
    public void initRecyclerView() {
        categorieList = new ArrayList<>();

        categorieList.add(new HomeModel("a0", "New Gujarati Songs"));

        categorieList.add(new HomeModel("a1", "Gujarati Video Songs"));

        categorieList.add(new HomeModel("a2", "Old Gujarati Songs"));

        categorieList.add(new HomeModel("a3", "Gujarati Movie Songs"));

        categorieList.add(new HomeModel("a4", "Top Gujarati Songs"));

        categorieList.add(new HomeModel("a5", "Gujarati Garba"));

        categorieList.add(new HomeModel("a6", "Gujarati Dayro"));

        categorieList.add(new HomeModel("a7", "Gujarati Jokes"));

        categorieList.add(new HomeModel("a8", "Top Gujarati Natak"));

        categorieList.add(new HomeModel("a9", "Gujarati Love Songs"));

        categorieList.add(new HomeModel("a10", "Gujarati Sad Songs"));

        categorieList.add(new HomeModel("a11", "Gujarati DJ Songs"));

        recycleViewForHomeActivity = findViewById(R.id.recycleViewForHomeActivity);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(HomeActivity.this);
        recycleViewForHomeActivity.setLayoutManager(linearLayoutManager);
        homeCardAdapter = new HomeCardAdapter(categorieList);
        recycleViewForHomeActivity.setAdapter(homeCardAdapter);
    }

    /**
     * Back does not call super, so it never finishes the activity directly; it shows a
     * RatingDialog, and that dialog's listener decides what happens next.
     */
    @Override
    public void onBackPressed() {
        RatingDialog ratingDialog = new RatingDialog(this);
        // Dismissing the rating dialog leads to an exit prompt, submitting opens the app's store
        // page, and changing the star value shakes the submit button.
        ratingDialog.setRatingDialogListener(new RatingDialog.RatingDialogInterFace() {
            @Override
            public void onDismiss() {
                // Follow-up prompt after the rating dialog closes. It can be cancelled, and its
                // negative button only cancels it, which leaves the user on the home screen.
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(HomeActivity.this);
                alertDialogBuilder.setTitle("ગુજરાતી વિડિઓ ગીતો 2019");
                alertDialogBuilder.setIcon(R.mipmap.ic_launcher);
                alertDialogBuilder
                        .setMessage("Thanks for using our app. If you love Gujarati Video Songs app, then Give us Rating & Feedback.")
                        .setCancelable(true)
                        .setPositiveButton("Exit", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // finishAffinity closes this activity together with the activities
                                // beneath it in the task that share its affinity, not just the
                                // home screen.
                                finishAffinity();
                            }
                        })

                        .setNegativeButton("Later", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });

                AlertDialog alertDialog = alertDialogBuilder.create();

                alertDialog.show();
            }

            @Override
            public void onSubmit(float rating) {
                // Opens the store listing through an implicit VIEW intent.
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.evririo.gujaratisongs"));
                startActivity(i);
            }

            @Override
            public void onRatingChanged(float rating) {
                // Shakes the dialog's static submit button for 1200 ms, repeated twice, each time
                // the star value changes.
                YoYo.with(Techniques.Shake)
                        .duration(1200)
                        .repeat(2)
                        .playOn(RatingDialog.btnSubmit);
            }
        });

        ratingDialog.showDialog();
    }


    /**
     * Sets the toolbar title to the tapped item, rebuilds categorieList for that section and
     * installs a fresh adapter, so any search filter in effect is dropped.
     */
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Handle navigation view item clicks here.
        toolbar.setTitle(item.getTitle());

        // A new list object is created instead of clearing the old one, so the previous adapter's
        // list is left untouched.
        categorieList = new ArrayList<>();

        // Each drawer section uses its own tag letter: nav_one gives "a0" to "a11", nav_two "b0"
        // to "b18", nav_three "c0" to "c11" and nav_four "d0" to "d7". Each tag is passed on,
        // together with the card's title, when the card is opened.
        if (item.getItemId() == R.id.nav_one) {
            categorieList.add(new HomeModel("a0", "New Gujarati Songs"));
            categorieList.add(new HomeModel("a1", "Gujarati Video Songs"));
            categorieList.add(new HomeModel("a2", "Old Gujarati Songs"));
            categorieList.add(new HomeModel("a3", "Gujarati Movie Songs"));
            categorieList.add(new HomeModel("a4", "Top Gujarati Songs"));
            categorieList.add(new HomeModel("a5", "Gujarati Garba"));
            categorieList.add(new HomeModel("a6", "Gujarati Dayro"));
            categorieList.add(new HomeModel("a7", "Gujarati Jokes"));
            categorieList.add(new HomeModel("a8", "Top Gujarati Natak"));
            categorieList.add(new HomeModel("a9", "Gujarati Love Songs"));
            categorieList.add(new HomeModel("a10", "Gujarati Sad Songs"));
            categorieList.add(new HomeModel("a11", "Gujarati DJ Songs"));

        } else if (item.getItemId() == R.id.nav_two) {
            categorieList.add(new HomeModel("b0", "Kinjal Dave"));
            categorieList.add(new HomeModel("b1", "Geeta Rabari"));
            categorieList.add(new HomeModel("b2", "Kirtidan Gadhvi"));
            categorieList.add(new HomeModel("b3", "Alpa Patel"));
            categorieList.add(new HomeModel("b4", "Hiten Kumar"));
            categorieList.add(new HomeModel("b5", "Upendra Trivedi"));
            categorieList.add(new HomeModel("b6", "Mamta Soni"));
            categorieList.add(new HomeModel("b7", "Vikram Thakor"));
            categorieList.add(new HomeModel("b8", "Jignesh Kaviraj"));
            categorieList.add(new HomeModel("b9", "Darshan Raval"));
            categorieList.add(new HomeModel("b10", "Jignesh Dada"));
            categorieList.add(new HomeModel("b11", "Naresh Kanodia"));
            categorieList.add(new HomeModel("b12", "Hemant Chauhan"));
            categorieList.add(new HomeModel("b13", "Osman Mir"));
            categorieList.add(new HomeModel("b14", "Falguni Pathak"));
            categorieList.add(new HomeModel("b15", "Hari Bharwad"));
            categorieList.add(new HomeModel("b16", "Dhirubhai Sarvaiya"));
            categorieList.add(new HomeModel("b17", "Mayabhai Ahir"));
            categorieList.add(new HomeModel("b18", "Sairam Dave"));

        } else if (item.getItemId() == R.id.nav_three) {
            categorieList.add(new HomeModel("c0", "Gujarati Evergreen Songs"));
            categorieList.add(new HomeModel("c1", "Gujarati Marriage Songs"));
            categorieList.add(new HomeModel("c2", "Navratri Songs"));
            categorieList.add(new HomeModel("c3", "Gujarati Folk Songs"));
            categorieList.add(new HomeModel("c4", "Gujarati Bewafa Songs"));
            categorieList.add(new HomeModel("c5", "Gujarati Mehandi Songs"));
            categorieList.add(new HomeModel("c6", "Gujarati Pithi Songs"));
            categorieList.add(new HomeModel("c7", "Gujarati Religious Songs"));
            categorieList.add(new HomeModel("c8", "Timli Video Songs"));
            categorieList.add(new HomeModel("c9", "Gujarati Classical Songs"));
            categorieList.add(new HomeModel("c10", "Gujarati Dakla Songs"));
            categorieList.add(new HomeModel("c11", "Gujarati Titoda Songs"));

        } else if (item.getItemId() == R.id.nav_four) {

            categorieList.add(new HomeModel("d0", "Krishna Songs"));
            categorieList.add(new HomeModel("d1", "Bhakti Songs"));
            categorieList.add(new HomeModel("d2", "Gujarati Devotional Songs"));
            categorieList.add(new HomeModel("d3", "Gujarati Santvani"));
            categorieList.add(new HomeModel("d4", "Gujarati Aarti Songs"));
            categorieList.add(new HomeModel("d5", "Gujarati Balgeet"));
            categorieList.add(new HomeModel("d6", "Gujarati Nursery Rhymes"));
            categorieList.add(new HomeModel("d7", "Gujarati Halardu"));

        } else if (item.getItemId() == R.id.nav_all) {
            categorieList.add(new HomeModel("a0", "New Gujarati Songs"));
            categorieList.add(new HomeModel("a1", "Gujarati Video Songs"));
            categorieList.add(new HomeModel("a2", "Old Gujarati Songs"));
            categorieList.add(new HomeModel("a3", "Gujarati Movie Songs"));
            categorieList.add(new HomeModel("a4", "Top Gujarati Songs"));
            categorieList.add(new HomeModel("a5", "Gujarati Garba"));
            categorieList.add(new HomeModel("a6", "Gujarati Dayro"));
            categorieList.add(new HomeModel("a7", "Gujarati Jokes"));
            categorieList.add(new HomeModel("a8", "Top Gujarati Natak"));
            categorieList.add(new HomeModel("a9", "Gujarati Love Songs"));
            categorieList.add(new HomeModel("a10", "Gujarati Sad Songs"));
            categorieList.add(new HomeModel("a11", "Gujarati DJ Songs"));
            categorieList.add(new HomeModel("b0", "Kinjal Dave"));
            categorieList.add(new HomeModel("b1", "Geeta Rabari"));
            categorieList.add(new HomeModel("b2", "Kirtidan Gadhvi"));
            categorieList.add(new HomeModel("b3", "Alpa Patel"));
            categorieList.add(new HomeModel("b4", "Hiten Kumar"));
            categorieList.add(new HomeModel("b5", "Upendra Trivedi"));
            categorieList.add(new HomeModel("b6", "Mamta Soni"));
            categorieList.add(new HomeModel("b7", "Vikram Thakor"));
            categorieList.add(new HomeModel("b8", "Jignesh Kaviraj"));
            categorieList.add(new HomeModel("b9", "Darshan Raval"));
            categorieList.add(new HomeModel("b10", "Jignesh Dada"));
            categorieList.add(new HomeModel("b11", "Naresh Kanodia"));
            categorieList.add(new HomeModel("b12", "Hemant Chauhan"));
            categorieList.add(new HomeModel("b13", "Osman Mir"));
            categorieList.add(new HomeModel("b14", "Falguni Pathak"));
            categorieList.add(new HomeModel("b15", "Hari Bharwad"));
            categorieList.add(new HomeModel("b16", "Dhirubhai Sarvaiya"));
            categorieList.add(new HomeModel("b17", "Mayabhai Ahir"));
            categorieList.add(new HomeModel("b18", "Sairam Dave"));
            categorieList.add(new HomeModel("c0", "Gujarati Evergreen Songs"));
            categorieList.add(new HomeModel("c1", "Gujarati Marriage Songs"));
            categorieList.add(new HomeModel("c2", "Navratri Songs"));
            categorieList.add(new HomeModel("c3", "Gujarati Folk Songs"));
            categorieList.add(new HomeModel("c4", "Gujarati Bewafa Songs"));
            categorieList.add(new HomeModel("c5", "Gujarati Mehandi Songs"));
            categorieList.add(new HomeModel("c6", "Gujarati Pithi Songs"));
            categorieList.add(new HomeModel("c7", "Gujarati Religious Songs"));
            categorieList.add(new HomeModel("c8", "Timli Video Songs"));
            categorieList.add(new HomeModel("c9", "Gujarati Classical Songs"));
            categorieList.add(new HomeModel("c10", "Gujarati Dakla Songs"));
            categorieList.add(new HomeModel("c11", "Gujarati Titoda Songs"));
            categorieList.add(new HomeModel("d0", "Krishna Songs"));
            categorieList.add(new HomeModel("d1", "Bhakti Songs"));
            categorieList.add(new HomeModel("d2", "Gujarati Devotional Songs"));
            categorieList.add(new HomeModel("d3", "Gujarati Santvani"));
            categorieList.add(new HomeModel("d4", "Gujarati Aarti Songs"));
            categorieList.add(new HomeModel("d5", "Gujarati Balgeet"));
            categorieList.add(new HomeModel("d6", "Gujarati Nursery Rhymes"));
            categorieList.add(new HomeModel("d7", "Gujarati Halardu"));

        } else {
            categorieList.add(new HomeModel("a0", "New Gujarati Songs"));
            categorieList.add(new HomeModel("a1", "Gujarati Video Songs"));
            categorieList.add(new HomeModel("a2", "Old Gujarati Songs"));
            categorieList.add(new HomeModel("a3", "Gujarati Movie Songs"));
            categorieList.add(new HomeModel("a4", "Top Gujarati Songs"));
            categorieList.add(new HomeModel("a5", "Gujarati Garba"));
            categorieList.add(new HomeModel("a6", "Gujarati Dayro"));
            categorieList.add(new HomeModel("a7", "Gujarati Jokes"));
            categorieList.add(new HomeModel("a8", "Top Gujarati Natak"));
            categorieList.add(new HomeModel("a9", "Gujarati Love Songs"));
            categorieList.add(new HomeModel("a10", "Gujarati Sad Songs"));
            categorieList.add(new HomeModel("a11", "Gujarati DJ Songs"));

        }

        // These three checks run after the list is built and are separate from the chain above.
        // Each one replaces the title taken from the item with the fixed Gujarati title and then
        // leaves the screen.
        if (item.getItemId() == R.id.nav_wishlist) {
            toolbar.setTitle("ગુજરાતી વિડિઓ ગીતો 2019");
            // Opens WishListActivity; the home list rebuilt above is what is shown on return.
            startActivity(new Intent(HomeActivity.this, WishListActivity.class));
        } if (item.getItemId() == R.id.nav_share) {
            toolbar.setTitle("ગુજરાતી વિડિઓ ગીતો 2019");
            Intent i = new Intent(Intent.ACTION_VIEW);
            // Share and review both open the same store listing.
            i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.evririo.gujaratisongs"));
            startActivity(i);

        }  if (item.getItemId() == R.id.nav_review) {
            toolbar.setTitle("ગુજરાતી વિડિઓ ગીતો 2019");
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.evririo.gujaratisongs"));
            startActivity(i);
        }
        // A new adapter is installed even for items that leave the screen. The search listener
        // reads the homeCardAdapter field on each call, so later queries act on this new adapter.
        homeCardAdapter = new HomeCardAdapter(categorieList);
        recycleViewForHomeActivity.setAdapter(homeCardAdapter);
        // Returning true after closing the drawer marks the tapped item as selected in the
        // NavigationView.
        drawer.closeDrawer(GravityCompat.START);

        return true;
    }

    /**
     * Inner, non-static adapter, so it can use the activity's assets, context and startActivity.
     * It renders one card per HomeModel and can be handed a filtered copy through setItems.
     */
    class HomeCardAdapter extends RecyclerView.Adapter<HomeCardAdapter.ViewHolder> {
        /**
         * Either the activity's categorieList itself, from the constructor, or a copy made by
         * setItems after a search.
         */
        ArrayList<HomeModel> itemList;

        HomeCardAdapter(ArrayList<HomeModel> itemList) {
            this.itemList = itemList;
        }

        @NonNull
        @Override
        public HomeCardAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // attachToRoot is false because the RecyclerView adds the card view to the parent
            // itself.
            View view=inflater.inflate(R.layout.card_item_home, parent,false);
            return new ViewHolder(view);
        }

        /**
         * Looks up the heading, card and background image views once for each inflated card, so
         * binding does not search the view tree again.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            TextView txtMainHeading;
            CardView cardView;
            ImageView imgBgCard;

            ViewHolder(@NonNull View itemView) {
                super(itemView);
                txtMainHeading=itemView.findViewById(R.id.txtMainHeading);
                cardView=itemView.findViewById(R.id.cardViewHome);
                imgBgCard = itemView.findViewById(R.id.imgBg);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull HomeCardAdapter.ViewHolder holder, final int position) {

            // The font is loaded from assets on every bind, and Typeface.createFromAsset throws if
            // fonts/quote.ttf cannot be found.
            Typeface typeface=Typeface.createFromAsset(getAssets(),"fonts/quote.ttf");
            holder.txtMainHeading.setTypeface(typeface);

            // Titles are displayed in upper case, but the stored title is what gets passed on and
            // what search matches against, in lower case.
            holder.txtMainHeading.setText(itemList.get(position).getTitle().toUpperCase());
            // Each bind replays the bubble animation, including when a recycled card scrolls back
            // into view.
            holder.cardView.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bubble_anim));
            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // An interstitial is tried only when more than InterstitialUtils.TIME_INTERVAL
                    // milliseconds have passed since the timestamp kept by PreferencesUtil;
                    // otherwise the video list opens at once.
                    if (System.currentTimeMillis() - PreferencesUtil.getCurrentTimeStamp(HomeActivity.this) > InterstitialUtils.TIME_INTERVAL) {

                        InterstitialUtils.getSharedInstance().showInterstitialAd(new InterstitialUtils.AdCloseListener() {
                            @Override
                            public void onAdClosed() {

                                // Navigation waits for onAdClosed, so VideoListActivity opens only
                                // after the helper reports that the ad was closed.
                                startActivity(new Intent(getApplicationContext(), VideoListActivity.class)
                                        .putExtra("title", itemList.get(position).getTitle())
                                        .putExtra("tag", itemList.get(position).getTag().trim())
                                        .putExtra("index", position));

                            }
                        });
                    } else {
                        // Same intent as the ad path: the title, the trimmed tag, and the
                        // position. After a search, the position is the index in the filtered
                        // list, not in categorieList.
                        startActivity(new Intent(getApplicationContext(), VideoListActivity.class)
                                .putExtra("title", itemList.get(position).getTitle())
                                .putExtra("tag", itemList.get(position).getTag().trim())
                                .putExtra("index", position));
                    }


                }
            });

            // Backgrounds cycle through five drawables by position; for example, position 7 gives
            // 7 % 5 = 2 and so bg3.
            switch (position % 5) {
                case 0:
                    holder.imgBgCard.setBackgroundResource(R.drawable.bg1);

                    break;
                case 1:
                    holder.imgBgCard.setBackgroundResource(R.drawable.bg2);

                    break;
                case 2:
                    holder.imgBgCard.setBackgroundResource(R.drawable.bg3);

                    break;
                case 3:
                    holder.imgBgCard.setBackgroundResource(R.drawable.bg4);

                    break;
                case 4:
                    holder.imgBgCard.setBackgroundResource(R.drawable.bg5);

                    break;
                default:
                    holder.imgBgCard.setBackgroundResource(R.drawable.bg1);

                    break;
            }
        }

        @Override
        public int getItemCount() {
            // Counts the list currently shown, which after a search is the filtered copy.
            return itemList.size();
        }

        /**
         * Returns a new list of the models whose lowercased title contains search, in the same
         * order as the input list. The caller must pass search already lowercased, and a null
         * title would throw here.
         */
        private ArrayList<HomeModel> updateData(ArrayList<HomeModel> list, String search) {
            ArrayList<HomeModel> filterNewList = new ArrayList<>();

            for (HomeModel model : list) {
                String title = model.getTitle();

                if (title.toLowerCase().contains(search)) {
                    filterNewList.add(model);
                }
            }

            return filterNewList;
        }

        /**
         * Copies the argument, so later changes to that list do not reach the adapter. Callers
         * must notify the adapter afterwards.
         */
        private void setItems(ArrayList<HomeModel> list) {
            itemList = new ArrayList<>(list);
        }
    }

    /**
     * Inflates the toolbar menu and hands its search item to the MaterialSearchView, so the view
     * can open from that item; searchView must already have been set by initSearchListener.
     * Returning true shows the menu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        MenuItem item = menu.findItem(R.id.action_search);
        searchView.setMenuItem(item);
        return true;
    }

}
