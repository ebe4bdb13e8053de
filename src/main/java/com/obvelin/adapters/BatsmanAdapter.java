/*
 * Fills a ListView-style list with one batting row per Batsman entry. Each row's views are found
 * once and kept in a BatsmanHolder stored as the row's tag, so recycled rows skip the lookups. The
 * batsman's display name is not read from the Batsman itself: getView matches the batsman id
 * against the player list of the score card held by MatchesCache. That cache must therefore hold a
 * score card before any row is drawn.
 */
package com.obvelin.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obvelin.R;
import com.fennevel.MatchesData.Batsman;
import com.fennevel.core.MatchesCache;

import java.util.List;

public class BatsmanAdapter extends BaseAdapter {

    /**
     * The list is kept by reference and is not copied. Changes made to it elsewhere appear once
     * the list redraws, for example after notifyDataSetChanged.
     */
    List<Batsman> batsmen;
    private LayoutInflater inflater;
    Context context;

    public BatsmanAdapter(Context context, List<Batsman> batsmen) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.batsmen = batsmen;
    }

    @Override
    public int getCount() {
        return batsmen.size();
    }

    @Override
    public Object getItem(int position) {
        return batsmen.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so an id follows its position rather than its
        // batsman when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A fresh holder is only used for a newly inflated row. For a recycled row it is replaced
        // by the holder stored in the tag.
        BatsmanHolder batsmanHolder = new BatsmanHolder();

        String playerName = null;
        if (convertView == null) {

            // Inflating with a null parent means the row root's layout params are not resolved
            // against the list.
            convertView = inflater.inflate(R.layout.batsman_row, null);

            batsmanHolder.batsmanName = (TextView) convertView.findViewById(R.id.tv_batsman);
            batsmanHolder.outDescription = (TextView) convertView.findViewById(R.id.tv_out);
            batsmanHolder.runs = (TextView) convertView.findViewById(R.id.tv_runs);
            batsmanHolder.balls = (TextView) convertView.findViewById(R.id.tv_ball);
            batsmanHolder.fours = (TextView) convertView.findViewById(R.id.tv_4s);
            batsmanHolder.sixes = (TextView) convertView.findViewById(R.id.tv_6s);

            convertView.setTag(batsmanHolder);

        } else {

            // The cast requires every recycled row to have been inflated by this adapter, so its
            // tag is a BatsmanHolder.
            batsmanHolder = (BatsmanHolder) convertView.getTag();
        }

        // Every player is scanned for each row and the loop does not stop at a match. If two
        // players share the id, the last one's first name is shown. With no match the name stays
        // null and the name field shows empty text.
        for (int i = 0; i < MatchesCache.getScoreCard().getPlayers().size(); i++) {

            if (batsmen.get(position).getBatsmanId().equals(MatchesCache.getScoreCard().getPlayers().get(i).getId())) {

                playerName = MatchesCache.getScoreCard().getPlayers().get(i).getfName();

            }

        }

        batsmanHolder.batsmanName.setText(playerName);
        batsmanHolder.outDescription.setText(batsmen.get(position).getOutdescription());
        batsmanHolder.runs.setText(batsmen.get(position).getRun());
        batsmanHolder.balls.setText(batsmen.get(position).getBall());
        batsmanHolder.fours.setText(batsmen.get(position).getFour());
        batsmanHolder.sixes.setText(batsmen.get(position).getSix());


        return convertView;
    }

    /**
     * Holds the six text fields of one batting row. It is created once per inflated row and reused
     * through the view tag.
     */
    static class BatsmanHolder {

        TextView batsmanName;
        TextView outDescription;
        TextView runs;
        TextView balls;
        TextView fours;
        TextView sixes;

    }
}
