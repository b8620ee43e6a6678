/*
 * Lists the videos of one section, read from the bundled videos.json under the array named by the
 * "tag" extra, with the "title" extra as the toolbar title. Tapping a row opens the video's
 * YouTube page, and the row's toggle adds the video to the wish list or removes it. The wish list
 * is read through PreferencesUtil once in onCreate, kept in the wishList field and written back
 * whole after each toggle. The adapter reads videoList and wishList from the activity, and
 * WishListActivity reuses all of this by overriding loadVideos.
 */
package com.evririo.gujaratisongs.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evririo.gujaratisongs.R;
import com.evririo.gujaratisongs.model.VideoModel;
import com.evririo.gujaratisongs.utils.PreferencesUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Scanner;

public class VideoListActivity extends AppCompatActivity {

    ArrayList<VideoModel> wishList;
    ArrayList<VideoModel> videoList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getIntent().getStringExtra("title"));
        setSupportActionBar(toolbar);

        // This must come before loadVideos, because WishListActivity's override returns this same
        // list, so there videoList and wishList become one object.
        wishList = PreferencesUtil.getWishList(this);
        videoList = loadVideos();
        RecyclerView recyclerView = findViewById(R.id.recyclerViewVideos);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new VideoAdapter());
    }

    /**
     * The videos of the "tag" extra, from assets/videos.json.
     */
    ArrayList<VideoModel> loadVideos() {
        try (InputStream in = getAssets().open("videos.json")) {
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // stream as one token; an empty file makes next() throw.
            String json = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            // A tag with no array in the file throws JSONException, which is rethrown below, so
            // the activity fails in onCreate instead of showing an empty list.
            return VideoModel.fromJson(new JSONObject(json).getJSONArray(getIntent().getStringExtra("tag")));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.ViewHolder> {

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView txtVideoTitle;
            ToggleButton toggleWishList;

            ViewHolder(@NonNull View itemView) {
                super(itemView);
                txtVideoTitle = itemView.findViewById(R.id.txtVideoTitle);
                toggleWishList = itemView.findViewById(R.id.toggleWishList);
            }
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
            final VideoModel video = videoList.get(position);
            holder.txtVideoTitle.setText(video.getTitle());
            // contains uses VideoModel.equals, which compares ids only, so a saved video matches
            // the one read from the asset although they are different objects.
            holder.toggleWishList.setChecked(wishList.contains(video));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse("https://www.youtube.com/watch?v=" + video.getId()));
                    startActivity(i);
                }
            });
            holder.toggleWishList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click has already flipped the toggle: on adds the video, off removes it.
                    wishList.remove(video);
                    // Removing first means the list never holds the video twice, whichever state
                    // the toggle ends in.
                    if (holder.toggleWishList.isChecked()) {
                        wishList.add(video);
                    }
                    // In WishListActivity this also changes videoList, since both fields hold the
                    // same list.
                    PreferencesUtil.setWishList(VideoListActivity.this, wishList);
                    // This rebinds every row, so in the wish list a row turned off disappears and
                    // later rows move up.
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return videoList.size();
        }
    }
}
