/*
 * Fills a ListView-style list with one bowling row per Bowlers entry, showing overs, maidens,
 * runs, wickets, wides and no-balls. Row views are looked up once and kept in a BowlerHolder
 * stored as the row's tag, so recycled rows reuse them. The bowler's name comes from matching the
 * bowler id against the players of the score card in MatchesCache. That card has to be loaded
 * before the list draws.
 */
package com.obvelin.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obvelin.R;
import com.fennevel.MatchesData.Bowlers;
import com.fennevel.core.MatchesCache;

import java.util.List;

public class BowlerAdapter extends BaseAdapter {

    /**
     * The list is held by reference and not copied. A redraw of the list picks up edits made to it
     * elsewhere.
     */
    List<Bowlers> bowlers;
    private LayoutInflater inflater;
    Context context;

    public BowlerAdapter(Context context, List<Bowlers> bowlers) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.bowlers = bowlers;
    }

    @Override
    public int getCount() {
        return bowlers.size();
    }

    @Override
    public Object getItem(int position) {
        return bowlers.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the position, so it does not stay attached to a given bowler when
        // entries move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // This holder is only kept for freshly inflated rows. Recycled rows use the one already
        // stored in their tag.
        BowlerHolder bowlerHolder = new BowlerHolder();

        String playerName = null;
        if (convertView == null) {

            // A null parent is passed, so the row root's layout params are not resolved against
            // the list.
            convertView = inflater.inflate(R.layout.bowling_row, null);

            bowlerHolder.bowlerName = (TextView) convertView.findViewById(R.id.tv_bowler);
            bowlerHolder.overs = (TextView) convertView.findViewById(R.id.tv_overs);
            bowlerHolder.maidens = (TextView) convertView.findViewById(R.id.tv_maiden);
            bowlerHolder.runs = (TextView) convertView.findViewById(R.id.tv_runs);
            bowlerHolder.wickets = (TextView) convertView.findViewById(R.id.tv_wickets);
            bowlerHolder.wides = (TextView) convertView.findViewById(R.id.tv_wide);
            bowlerHolder.noBalls = (TextView) convertView.findViewById(R.id.tv_noball);


            convertView.setTag(bowlerHolder);

        } else {

            // Recycled rows must come from this adapter, because their tag is cast to
            // BowlerHolder.
            bowlerHolder = (BowlerHolder) convertView.getTag();
        }

        // A full scan runs for each row with no break. When ids repeat, the last matching player's
        // first name wins. When none match, playerName stays null and the name field is blank.
        for (int i = 0; i < MatchesCache.getScoreCard().getPlayers().size(); i++) {

            if (bowlers.get(position).getBowlerId().equals(MatchesCache.getScoreCard().getPlayers().get(i).getId())) {

                playerName = MatchesCache.getScoreCard().getPlayers().get(i).getfName();

            }

        }

        bowlerHolder.bowlerName.setText(playerName);
        bowlerHolder.overs.setText(bowlers.get(position).getOver());
        bowlerHolder.maidens.setText(bowlers.get(position).getMaiden());
        bowlerHolder.runs.setText(bowlers.get(position).getRun());
        bowlerHolder.wickets.setText(bowlers.get(position).getWicket());
        bowlerHolder.wides.setText(bowlers.get(position).getWideball());
        bowlerHolder.noBalls.setText(bowlers.get(position).getNoball());


        return convertView;
    }

    /**
     * Caches the seven text fields of a bowling row between recycles.
     */
    static class BowlerHolder {

        TextView bowlerName;
        TextView overs;
        TextView maidens;
        TextView runs;
        TextView wickets;
        TextView wides;
        TextView noBalls;

    }
}
