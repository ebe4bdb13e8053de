/*
 * Binds the stories it is given to cards with headline, intro and image. A tap shows the progress
 * dialog and asks NewsManager to open that story, and the answer comes back through one of two
 * callbacks. onStoryStatus builds an alert from the cached detail headline and NewsManager's story
 * text. onStoryResult ends the wait with a message.
 */
package com.obvelin.adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.obvelin.R;
import com.obvelin.ui.SplashDialog;
import com.fennevel.MatchesData.news.stories;
import com.fennevel.core.ImageRequestManager;
import com.fennevel.core.MatchesCache;
import com.fennevel.listener.StoryListener;
import com.fennevel.news.NewsManager;

import java.util.List;

/**
 * News cards: headline, intro and image. A tap fetches the story and shows its text in a dialog.
 */
public class NewsAdapter extends RecyclerView.Adapter implements StoryListener {

    public Activity activity;
    List<stories> storiesList;
    ImageLoader imageLoader;
    /**
     * Shown on each tap and dismissed in either callback.
     */
    private SplashDialog progressDialog;

    public NewsAdapter(Activity activity, RecyclerView recyclerView, List<stories> storiesList) {
        this.activity = activity;
        this.storiesList = storiesList;
        imageLoader = ImageRequestManager.getInstance(activity).createImageLoader();
        progressDialog = new SplashDialog(activity);
    }

    @Override
    public int getItemCount() {
        return storiesList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.news_row, parent, false);

        return new NewsHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        NewsHolder holder = (NewsHolder) viewHolder;
        final stories story = storiesList.get(position);

        holder.headline.setText(story.getHline());
        holder.intro.setText(story.getIntro());
        // A story may have no image, so the path is read only when one exists.
        if (story.getImg() != null) {
            holder.image.setImageUrl(story.getImg().getIpath(), imageLoader);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressDialog.show();
                // The tapped story is passed along, but the alert later reads its headline from
                // MatchesCache rather than from this story.
                new NewsManager().openStory(activity, story);
            }
        });
    }

    @Override
    public void onStoryStatus(int status) {
        progressDialog.dismiss();
        new AlertDialog.Builder(activity)
                .setTitle(MatchesCache.getDetailNews().getHline())
                .setMessage(new NewsManager().getStoryText(activity))
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    @Override
    public void onStoryResult(int status, String result) {
        progressDialog.dismiss();
        Toast.makeText(activity, "The story could not be loaded.", Toast.LENGTH_SHORT).show();
    }

    /**
     * Looks up the three views once per holder, so binding does not search the layout again.
     */
    public static class NewsHolder extends RecyclerView.ViewHolder {

        protected TextView headline, intro;
        protected NetworkImageView image;

        public NewsHolder(View view) {

            super(view);

            headline = (TextView) view.findViewById(R.id.tv_headline);
            intro = (TextView) view.findViewById(R.id.tv_intro);
            image = (NetworkImageView) view.findViewById(R.id.img_news);
        }
    }
}
