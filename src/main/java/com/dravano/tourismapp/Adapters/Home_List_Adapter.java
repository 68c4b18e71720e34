/*
 * Shows home menu rows in a RecyclerView, each with a background picture, a circular item icon and
 * a caption. Clicks are not handled here. Every row gets the single listener passed to the
 * constructor and carries its position as the view tag, and the caller tells rows apart by reading
 * that tag. Images load through Glide, with a per-row spinner that is hidden once the background
 * load ends either way. A row with no URL has its image slot cleared, so a recycled view does not
 * keep the previous row's picture.
 */
package com.dravano.tourismapp.Adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.github.ybq.android.spinkit.SpinKitView;
import com.dravano.tourismapp.R;
import com.dravano.tourismapp.Utils.DataHolder.Home_row_data;

import java.util.ArrayList;

public class Home_List_Adapter extends RecyclerView.Adapter<Home_List_Adapter.Viewholder> {
    Context context;
    ArrayList<Home_row_data> homelist;
    Viewholder holder;
    View.OnClickListener onClickListener;
    FragmentManager fragmentManager;

    public Home_List_Adapter(Context context, ArrayList<Home_row_data> homelist, View.OnClickListener onClickListener) {
        this.context = context;
        this.homelist = homelist;
        this.onClickListener = onClickListener;
    }

    @Override
    public int getItemCount() {
        return homelist.size();
    }

    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.home_list_row_style, viewGroup, false);
        holder = new Viewholder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final Viewholder viewholder, final int i) {
        // Both image URLs are logged at error level on every bind.
        Log.e("backgroud imge", "=========" + homelist.get(i).getBackgroundimage());
        Log.e("backgroud imge", "=========" + homelist.get(i).getItemimage());
        // Any exception thrown while setting up the image loads is printed and swallowed, so the
        // caption and click wiring below still run.
        try {
            // Rows with no background image skip this load; the view drops what a recycled row
            // showed and hides its spinner.
            if (homelist.get(i).getBackgroundimage() != null) {
                Glide.with(context).load(homelist.get(i).getBackgroundimage())
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).override(600, 250))
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                viewholder.spinKitView.setVisibility(View.GONE);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                viewholder.spinKitView.setVisibility(View.GONE);
                                return false;
                            }
                        })
                        .into(viewholder.background);

            } else {
                Glide.with(context).clear(viewholder.background);
                viewholder.spinKitView.setVisibility(View.GONE);
            }
            // The icon is loaded independently of the background and has no spinner handling.
            if (homelist.get(i).getItemimage() != null) {
                Glide.with(this.context).load(homelist.get(i).getItemimage())
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).override(600, 250).circleCrop())
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                return false;
                            }
                        })
                        .into(viewholder.itemimage);
            } else {
                // Clearing cancels any pending load for this recycled view and empties it, so an
                // icon from an earlier row cannot appear here.
                Glide.with(this.context).clear(viewholder.itemimage);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        viewholder.itemtext.setText(homelist.get(i).getItemtext());
        // The shared listener must read this tag to know which row was tapped. It is refreshed on
        // every bind, so a recycled view reports its current position.
        viewholder.itemView.setTag(i);
        viewholder.itemView.setOnClickListener(onClickListener);
    }

    public class Viewholder extends RecyclerView.ViewHolder {
        TextView itemtext;
        ImageView itemimage, background;
        SpinKitView spinKitView;

        public Viewholder(@NonNull View itemView) {
            super(itemView);
            background = itemView.findViewById(R.id.home_list_row_background);
            itemimage = itemView.findViewById(R.id.home_list_row_image);
            itemtext = itemView.findViewById(R.id.home_list_row_text);
            spinKitView = itemView.findViewById(R.id.spin_kit);
        }
    }
}
