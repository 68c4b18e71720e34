/*
 * Detail screen built only from its arguments. onCreateView inflates the layout and writes the
 * description text. It then starts a Glide load of the background image URL and wires the back
 * button to pop the fragment back stack.
 */
package com.dravano.tourismapp.Fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dravano.tourismapp.R;

/**
 * One history entry: the text from argument "historydesc" under the picture from argument
 * "historybgimage" (loaded with Glide; an empty URL keeps the placeholder).
 */
public class Historydetail extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.history_detail, container, false);
        TextView historydesc = view.findViewById(R.id.historydesc);
        ImageView historybgimage = view.findViewById(R.id.historybgimage);

        // Without arguments, both views keep whatever the layout defines.
        if (getArguments() != null) {
            // getString returns null for a missing key, and setText treats null as empty text.
            historydesc.setText(getArguments().getString("historydesc"));
            String bgimage = getArguments().getString("historybgimage");
            // Only a non-empty URL starts a load; otherwise the layout's image stays.
            if (bgimage != null && !bgimage.equals("")) {
                // Glide.with(getActivity()) ties the request to the activity's lifecycle, so it is
                // cancelled if the activity stops.
                Glide.with(getActivity())
                        .load(bgimage)
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(historybgimage);
            }
        }

        view.findViewById(R.id.historydetail_back_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentManager().popBackStackImmediate();
            }
        });
        return view;
    }
}
