/*
 * Fills a ListView-style list with one fall-of-wicket row per Fow entry. Each row shows the
 * dismissed batsman's name, the wicket number with the team score, and the overs. The name is
 * resolved by matching the out-batsman id against the players of the score card in MatchesCache,
 * so that card must be loaded first. Row views are cached in a FowHolder kept as the row tag.
 */
package com.obvelin.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obvelin.R;
import com.fennevel.MatchesData.Fow;
import com.fennevel.core.MatchesCache;

import java.util.List;

public class FowAdapter extends BaseAdapter {

    List<Fow> fows;
    private LayoutInflater inflater;
    Context context;

    public FowAdapter(Context context, List<Fow> fows) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.fows = fows;
    }

    @Override
    public int getCount() {
        return fows.size();
    }

    @Override
    public Object getItem(int position) {
        return fows.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids follow positions, not entries.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Used only when a row is newly inflated. Recycled rows take the holder from their tag.
        FowHolder fowHolder = new FowHolder();

        String playerName = null;
        if (convertView == null) {

            convertView = inflater.inflate(R.layout.fow_row, null);

            fowHolder.wickets = (TextView) convertView.findViewById(R.id.tv_wickets);
            fowHolder.name = (TextView) convertView.findViewById(R.id.tv_name);
            fowHolder.overs = (TextView) convertView.findViewById(R.id.tv_overs);


            convertView.setTag(fowHolder);

        } else {

            // Every recycled row must carry a FowHolder tag, which holds when rows come only from
            // this adapter.
            fowHolder = (FowHolder) convertView.getTag();
        }

        // The out-batsman id must be non-null, because equals is called on it. The scan never
        // breaks, so the last matching player wins, and an unmatched id leaves the name blank.
        for (int i = 0; i < MatchesCache.getScoreCard().getPlayers().size(); i++) {

            if (fows.get(position).getOutBatsmanId().equals(MatchesCache.getScoreCard().getPlayers().get(i).getId())) {

                playerName = MatchesCache.getScoreCard().getPlayers().get(i).getfName();

            }

        }

        fowHolder.name.setText(playerName);
        // Wicket number 3 with run 87 shows as "3-87".
        fowHolder.wickets.setText(fows.get(position).getWicketnbr() + "-" + fows.get(position).getRun());
        // No space is inserted, so an over value of "12.4" shows as "12.4overs".
        fowHolder.overs.setText(fows.get(position).getOvernbr() + "overs");


        return convertView;
    }

    static class FowHolder {

        TextView wickets;
        TextView name;
        TextView overs;

    }
}
