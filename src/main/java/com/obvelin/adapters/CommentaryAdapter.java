/*
 * Backs a RecyclerView of commentary cards, one per CommLines entry. onCreateViewHolder hands off
 * to createCommentaryHolder, which inflates a card and caches its views in a CommentaryHolder.
 * onBindViewHolder casts the holder and passes it to bindCommentary. bindCommentary sets the ball
 * number and the text, and picks a background colour and an icon from the line's event string. An
 * image loader is obtained from ImageRequestManager when the adapter is built.
 */
package com.obvelin.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.obvelin.R;
import com.fennevel.MatchesData.CommLines;
import com.fennevel.core.ImageRequestManager;

import java.util.List;

public class CommentaryAdapter extends RecyclerView.Adapter {


    public Activity activity;
    /**
     * The list is kept by reference. Its size drives getItemCount directly.
     */
    List<CommLines> commentLines;
    ImageLoader imageLoader;

    public CommentaryAdapter(Activity activity, RecyclerView recyclerView, List<CommLines> commentLines) {
        this.activity = activity;
        this.commentLines = commentLines;

        imageLoader = ImageRequestManager.getInstance(activity).createImageLoader();

    }


    @Override
    public int getItemCount() {
        return commentLines.size();
    }

    @Override
    public long getItemId(int position) {

        // Defers to RecyclerView's default, which gives no stable ids.
        return super.getItemId(position);

    }

    public CommentaryHolder createCommentaryHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false sizes the card against the RecyclerView, but
        // leaves attaching it to RecyclerView itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.commentry_card, parent, false);

        return new CommentaryHolder(view);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        // The cast holds because onCreateViewHolder only returns holders made by
        // createCommentaryHolder, which are CommentaryHolder instances.
        CommentaryHolder holder = (CommentaryHolder) viewHolder;

        bindCommentary(holder, position);
    }

    @SuppressLint("ResourceAsColor")
    public void bindCommentary(CommentaryHolder holder, int position) {


        holder.over.setText(commentLines.get(position).getBallno());


        // The event must be non-null, since every check calls a method on it. The colour tests
        // ignore case but the switch below does not. For example, "Wicket" gets the action colour
        // yet falls to the default icon.
        if (commentLines.get(position).getEvent().equalsIgnoreCase("wicket")) {
            holder.commentLayout.setBackgroundColor(activity.getResources().getColor(R.color.action));
        } else if (commentLines.get(position).getEvent().equalsIgnoreCase("six") ||
                commentLines.get(position).getEvent().equalsIgnoreCase("four")) {
            holder.commentLayout.setBackgroundColor(activity.getResources().getColor(R.color.up));
        } else {
            // Every other event, including "noball", gets the blue background. Each branch sets a
            // colour, so a recycled card never keeps its previous one.
            holder.commentLayout.setBackgroundColor(activity.getResources().getColor(R.color.blue));
        }


        // String cases match exactly and are case-sensitive. An event with no matching case, such
        // as an empty string, shows the default ic_lineup icon.
        switch (commentLines.get(position).getEvent()) {

            case "noball":
                holder.stateImage.setImageResource(R.drawable.nb);
                break;

            case "six":
                holder.stateImage.setImageResource(R.drawable.chago);
                break;

            case "four":
                holder.stateImage.setImageResource(R.drawable.choko);
                break;

            case "wicket":
                holder.stateImage.setImageResource(R.drawable.wicket);
                break;

            default:
                holder.stateImage.setImageResource(R.drawable.ic_lineup);
        }

        holder.comments.setText(commentLines.get(position).getCommtxt());

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCommentaryHolder(parent, viewType);
    }

    /**
     * Caches the card's two text fields, its state icon and the layout whose background is
     * recoloured per event.
     */
    public static class CommentaryHolder extends RecyclerView.ViewHolder {

        protected TextView comments, over;
        protected ImageView stateImage;
        protected LinearLayout commentLayout;


        public CommentaryHolder(View view) {

            super(view);

            comments = (TextView) view.findViewById(R.id.tv_comments);
            over = (TextView) view.findViewById(R.id.tv_over);
            stateImage = (ImageView) view.findViewById(R.id.img_state);
            commentLayout = (LinearLayout) view.findViewById(R.id.ll_com);


        }
    }


}
