/*
 * Feeds a ListView of history entries where the first row, the last row and the middle rows use
 * different layouts, and the middle rows alternate between a left and a right style.
 * getItemViewType picks the style from the position alone. getView inflates the matching layout,
 * fills the message and year text, and makes the message open a history detail fragment with that
 * entry's description and background image. Every call inflates a new view instead of reusing the
 * recycled one passed in.
 */
package com.dravano.tourismapp.Adapters;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravano.tourismapp.Fragments.Historydetail;
import com.dravano.tourismapp.R;
import com.dravano.tourismapp.Utils.DataHolder.History_data;

import java.util.ArrayList;

public class HistoryAdapter extends BaseAdapter {
    Context context;
    ArrayList<History_data> historylist;
    FragmentManager fragmentManager;
    /**
     * Overwritten on each getView call with the most recently bound row's data; the click handler
     * reads the list directly instead.
     */
    String history_desc, history_bgimage;
    TextView message, year;
    RelativeLayout relativeLayout;

    public HistoryAdapter(Context context, ArrayList<History_data> historylist, FragmentManager fragmentManager) {
        this.context = context;
        this.historylist = historylist;
        this.fragmentManager = fragmentManager;

    }

    @Override
    public int getCount() {
        return historylist.size();
    }

    @Override
    public Object getItem(int i) {
        return historylist.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The checks run in order: first row, then last row, then parity. Example with five rows:
        // positions 0, 1, 2, 3, 4 map to 0, 5, 3, 5, 1. A one-row list gets 0 because the first
        // check wins.
        int type = -1;
        if (position == 0) {
            type = 0;
        } else {
            if (position == getCount() - 1) {
                type = 1;
            } else {
                if (position % 2 == 0) {
                    type = 3;
                } else {
                    type = 5;
                }
            }
        }
        return type;
    }

    @Override
    public int getViewTypeCount() {
        // ListView needs every type returned by getItemViewType to be below this count; 6 covers
        // the largest id used, 5.
        return 6;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        LayoutInflater inflater = LayoutInflater.from(context);
        int type = getItemViewType(i);

        History_data history_data = (History_data) getItem(i);
        if (type == 0) {
            view = inflater.inflate(R.layout.history_top_layout, viewGroup, false);
        } else {
            if (type == 1) {
                view = inflater.inflate(R.layout.history_bottom, viewGroup, false);
            } else {
                if (type == 2) {
                    view = inflater.inflate(R.layout.history_bottom_left, viewGroup, false);
                } else {
                    if (type == 3) {
                        view = inflater.inflate(R.layout.history_center_left, viewGroup, false);
                    } else {
                        if (type == 5) {
                            view = inflater.inflate(R.layout.history_center_right, viewGroup, false);
                        }
                    }
                }
            }
        }

        // Each layout inflated above must contain the message and year ids, since these lookups
        // and setText calls run on whichever layout was chosen.
        message = view.findViewById(R.id.message);
        year = view.findViewById(R.id.year);
        message.setText(historylist.get(i).getHistory());
        history_desc = historylist.get(i).getDescription();
        history_bgimage = historylist.get(i).getBg_image();
        year.setText(historylist.get(i).getDate());
        relativeLayout = view.findViewById(R.id.relativelayout1);
        // Only the message text is clickable, not the whole row. The listener captures the row
        // index i, so it stays tied to the entry bound here.
        message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Historydetail historydetail = new Historydetail();
                Bundle bundle = new Bundle();
                // Use the clicked row's data, not the last bound row's
                bundle.putString("historydesc", historylist.get(i).getDescription());
                bundle.putString("historybgimage", historylist.get(i).getBg_image());
                historydetail.setArguments(bundle);
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
                fragmentTransaction.replace(R.id.framelayout, historydetail, "historydetail");
                // A null back-stack name still records the transaction, so Back returns to the
                // list.
                fragmentTransaction.addToBackStack(null);

                fragmentTransaction.commit();
            }
        });
        return view;
    }
}
