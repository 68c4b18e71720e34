/*
 * Fragment whose only behaviour is its back button, which pops the fragment back stack at once.
 * Its view field and click handler are connected by the matching Butter Knife binding class.
 */
package com.dravano.tourismapp.Fragments;

import android.support.v4.app.Fragment;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravano.tourismapp.R;

/**
 * Dive sites screen. Nothing opens it; it holds only what DiveSites_ViewBinding binds: the back
 * button and its handler.
 */
public class DiveSites extends Fragment {
    @BindView(R.id.beach_back_image)
    ImageView back;

    @OnClick(R.id.beach_back_image)
    void setback() {
        getFragmentManager().popBackStackImmediate();
    }
}
