/*
 * Plays the video of one drone entry chosen by id. onCreateView reads the droneid and the full
 * list JSON from the fragment arguments, parses the list, and points the player at the video URL
 * of the entry whose id matches. The fragment is its own EasyVideoPlayer callback, and those
 * callbacks only log or show a toast. Playback pauses in onPause, and the back image pops the back
 * stack.
 */
package com.dravano.tourismapp.Fragments;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.easyvideoplayer.EasyVideoCallback;
import com.afollestad.easyvideoplayer.EasyVideoPlayer;
import com.google.gson.Gson;
import com.dravano.tourismapp.Network.pojo.DataArray;
import com.dravano.tourismapp.R;

import java.io.File;

public class DroneLifevideo extends Fragment implements EasyVideoCallback {
    @BindView(R.id.drone_back_image)
    ImageView backimage;
    @BindView(R.id.player)
    EasyVideoPlayer player;

    String droneresponse;
    String droneid;
    String videopath;String videoname;File videofile;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View vidoeview = inflater.inflate(R.layout.drone_life_video, null);
        ButterKnife.bind(this, vidoeview);
        Bundle dronebundle = getArguments();
        if (getArguments() != null) {
            droneid = dronebundle.getString("droneid");
            droneresponse = dronebundle.getString("droneresponse");

        }
        // Both arguments are needed. Without them droneresponse is null, Gson returns null for it,
        // and the loop below throws.
        DataArray VideoArrayobject = new Gson().fromJson(droneresponse,DataArray.class);

        for(int i=0;i<VideoArrayobject.data.size();i++){
            int current_id = VideoArrayobject.data.get(i).id;
            // droneid must be a decimal string; it is compared as a number, so "7" matches id 7.
            // If several entries match, the last one sets the source, and if none match, no source
            // is set.
            if(current_id==Integer.valueOf(droneid)) {
                Log.e("***videopath***",VideoArrayobject.data.get(i).video);
                player.setSource(Uri.parse(VideoArrayobject.data.get(i).video));
                videopath=VideoArrayobject.data.get(i).video;
                // For example, droneid 7 gives Dronevideo7.
                videoname="Dronevideo"+droneid;
            }
        }
        assert player != null;
        // Registered after the source is set, so the callbacks report on that video.
        player.setCallback(this);
        return vidoeview;
    }


    @OnClick(R.id.drone_back_image)
    void setBackimage() {
getFragmentManager().popBackStackImmediate();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops playback when the fragment leaves the foreground; playback does not resume on its
        // own.
        player.pause();
    }

    @Override
    public void onStarted(EasyVideoPlayer player) {

    }

    @Override
    public void onPaused(EasyVideoPlayer player) {


    }

    @Override
    public void onPreparing(EasyVideoPlayer player) {
        Log.d("EVP-Sample", "onPreparing()");


    }

    @Override
    public void onPrepared(EasyVideoPlayer player) {
        Log.d("EVP-Sample", "onPrepared()");
    }

    @Override
    public void onBuffering(int percent) {
        Log.d("EVP-Sample", "onBuffering(): " + percent + "%");
    }

    @Override
    public void onError(EasyVideoPlayer player, Exception e) {
        Log.d("EVP-Sample", "onError(): " + e.getMessage());
    }

    @Override
    public void onCompletion(EasyVideoPlayer player) {

    }

    @Override
    public void onRetry(EasyVideoPlayer player, Uri source) {
        Toast.makeText(getActivity(), "Retry", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSubmit(EasyVideoPlayer player, Uri source) {
        Toast.makeText(getActivity(), "Submit", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClickVideoFrame(EasyVideoPlayer player) {

    }

}
