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
import com.obvelin.adapters.SquadsAdapter;
import com.fennevel.ads.BannerAd;

/**
 * Lists the squad for page 1 or 2. Any other page leaves the list without an adapter.
 */
public class MatchSquadsFragment extends Fragment {
    private int pageNumber;
    private Context context;

    public MatchSquadsFragment() {
    }

    public static MatchSquadsFragment newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt("ARG_PAGE", page);
        MatchSquadsFragment fragment = new MatchSquadsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageNumber = getArguments().getInt("ARG_PAGE");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home, container, false);
        context = getActivity().getApplicationContext();

        // rl_top is handed to BannerAd. The same object then supplies both the squad players and
        // the ad text for the adapter.
        RelativeLayout context_top = (RelativeLayout) rootView.findViewById(R.id.rl_top);

        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.cardList);
        // The RecyclerView's own size does not change with adapter contents, which lets it skip a
        // relayout when items change.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(manager);
        BannerAd smallBannerAd = new BannerAd(context_top, getActivity());

        if (pageNumber == 1) {
            SquadsAdapter adapter = new SquadsAdapter(context, recyclerView, smallBannerAd.getSquadPlayers(1), smallBannerAd.getAdText());
            recyclerView.setAdapter(adapter);
        } else if (pageNumber == 2) {
            SquadsAdapter adapter = new SquadsAdapter(context, recyclerView, smallBannerAd.getSquadPlayers(2), smallBannerAd.getAdText());
            recyclerView.setAdapter(adapter);
        }
        return rootView;
    }
}
