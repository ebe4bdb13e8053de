/*
 * Builds one page of the points table: it inflates the shared home layout, sets up a vertical list
 * and fills it from a BannerAd made over the page's top layout. The page number is stored by
 * newInstance and read back in onCreate, so onCreateView relies on onCreate having run first.
 * Pages 1 and 2 each pick that group's team list.
 */
package com.obvelin.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.obvelin.R;
import com.obvelin.adapters.PointsTableAdapter;
import com.fennevel.ads.BannerAd;

/**
 * Lists the teams of points-table group 1 or 2. Any other page leaves the list without an adapter.
 */
public class PointsTableGroupFragment extends Fragment {
    /**
     * Read from the "ARG_PAGE" argument in onCreate; only the values 1 and 2 lead to an adapter.
     */
    private int pageNumber;
    private Context context;

    public PointsTableGroupFragment() {
    }

    /**
     * The page goes into the arguments bundle rather than a constructor parameter because Android
     * restores arguments when it recreates the fragment, and that recreation needs the empty
     * constructor.
     */
    public static PointsTableGroupFragment newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt("ARG_PAGE", page);
        PointsTableGroupFragment fragment = new PointsTableGroupFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fragments must come from newInstance: without arguments, getArguments() returns null
        // here.
        pageNumber = getArguments().getInt("ARG_PAGE");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home, container, false);
        // The application context, not the activity, is what the layout manager and the adapter
        // receive.
        context = getActivity().getApplicationContext();

        // rl_top is handed to BannerAd. The same object then supplies both the group's teams and
        // the ad unit id for the adapter.
        RelativeLayout bannerLayout = (RelativeLayout) rootView.findViewById(R.id.rl_top);

        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.cardList);
        // The RecyclerView's own size does not change with adapter contents, which lets it skip a
        // relayout when items change.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(manager);
        // Built before the page check, so pages other than 1 and 2 still create it.
        BannerAd bannerAd = new BannerAd(bannerLayout, getActivity());

        if (pageNumber == 1) {
            PointsTableAdapter adapter = new PointsTableAdapter(context, recyclerView, bannerAd.getGroupTeams(1), bannerAd.getAdUnitId());
            recyclerView.setAdapter(adapter);
        } else if (pageNumber == 2) {
            PointsTableAdapter adapter = new PointsTableAdapter(context, recyclerView, bannerAd.getGroupTeams(2), bannerAd.getAdUnitId());
            recyclerView.setAdapter(adapter);
        }
        return rootView;
    }
}
