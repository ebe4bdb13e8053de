/*
 * Supplies power play rows to a list through BaseAdapter. When getView is handed a recycled row,
 * it reuses it and takes the row's text views from the holder stored in its tag. Only a new row is
 * inflated and searched for its views.
 */
package com.obvelin.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obvelin.R;
import com.fennevel.MatchesData.PowerPlays;

import java.util.List;

/**
 * Power play rows of one innings: its type, the overs it spans and the runs scored in it.
 */
public class PowerPlayAdapter extends BaseAdapter {

    List<PowerPlays> powerPlays;
    private LayoutInflater inflater;
    Context context;

    public PowerPlayAdapter(Context context, List<PowerPlays> powerPlays) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.powerPlays = powerPlays;
    }

    @Override
    public int getCount() {
        return powerPlays.size();
    }

    @Override
    public Object getItem(int position) {
        return powerPlays.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids follow positions rather than items.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        PowerPlayHolder powerPlayHolder = new PowerPlayHolder();

        // A null convertView means there is no row to reuse. A new one is inflated and its holder
        // saved in its tag, which the else branch depends on.
        if (convertView == null) {

            convertView = inflater.inflate(R.layout.powerplay_row, null);

            powerPlayHolder.type = (TextView) convertView.findViewById(R.id.tv_type);
            powerPlayHolder.overs = (TextView) convertView.findViewById(R.id.tv_overs);
            powerPlayHolder.runs = (TextView) convertView.findViewById(R.id.tv_runs);

            convertView.setTag(powerPlayHolder);

        } else {

            powerPlayHolder = (PowerPlayHolder) convertView.getTag();
        }

        powerPlayHolder.type.setText(powerPlays.get(position).getType());
        // Overs 0.1 to 6 show as "0.1-6".
        powerPlayHolder.overs.setText(powerPlays.get(position).getOverFrom() + "-" + powerPlays.get(position).getOverTo());
        powerPlayHolder.runs.setText(powerPlays.get(position).getRuns());

        return convertView;
    }

    /**
     * Caches a row's three text views, so reused rows skip findViewById.
     */
    static class PowerPlayHolder {

        TextView type;
        TextView overs;
        TextView runs;

    }
}
