/*
 * Shows a horizontal strip of thumbnails that picks pages of a ViewPager, along with left and
 * right arrow buttons that step the pager. The clickeditem field holds the selected index.
 * Thumbnail taps and arrow taps update it together with the pager, then notifyDataSetChanged
 * rebinds every row so that only the row at that index is drawn pressed and selected through the
 * selector background. clickeditem starts at 0, so the first thumbnail is selected until something
 * else is picked.
 */
package com.dravano.tourismapp.Adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dravano.tourismapp.R;

import java.util.ArrayList;

public class Horizontal_list_adapter extends RecyclerView.Adapter<Horizontal_list_adapter.Viewholder> {
    Context context;
    ArrayList<String> images;
    ViewPager pager;
    Viewholder holder;
    RecyclerView recyclerView;
    ImageView leftmoving, rightmoving;
    /**
     * Selected thumbnail index, shared by every bound row and by both arrow listeners.
     */
    int clickeditem;

    public Horizontal_list_adapter(Context context, ArrayList<String> images, ViewPager pager, ImageView leftmoving, ImageView rightmoving, RecyclerView recyclerView) {
        this.context = context;
        this.images = images;
        this.pager = pager;
        this.leftmoving = leftmoving;
        this.rightmoving = rightmoving;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The row is inflated without a parent, so the layout parameters on the XML root are not
        // applied.
        View view = LayoutInflater.from(context).inflate(R.layout.horizonta_image_row, null);
        holder = new Viewholder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder holder, final int i) {
        if (i == 0) {
            holder.icon.setPressed(true);
            holder.icon.setSelected(true);
            holder.icon.setFocusable(true);
        }
        holder.icon.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.horizontal_image_bck_selector));
        Glide.with(context).load(images.get(i)).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).override(600, 250)).into(holder.icon);
        holder.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records the tapped index so the rebind below highlights this thumbnail, and
                // moves the pager to the matching page.
                clickeditem = i;
                if (i != -1) {
                    pager.setCurrentItem(i);
                }
                notifyDataSetChanged();
            }
        });
        // Both arrow listeners are set again on every bind and each replaces the last. They read
        // the pager rather than the bound position, so every assignment behaves the same.
        leftmoving.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (pager.getCurrentItem() != -1 || pager.getCurrentItem() == 0) {
                    pager.setCurrentItem(pager.getCurrentItem() - 1);
                    // Scrolls the strip to one before the new page. Example: with the pager on 3
                    // it moves to 2, and the strip scrolls to position 1.
                    recyclerView.scrollToPosition(pager.getCurrentItem() - 1);
                }
                clickeditem = pager.getCurrentItem();
                notifyDataSetChanged();
            }
        });
        rightmoving.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ViewPager keeps the requested page within its range. Example: with the pager on
                // 2 it moves to 3, and the strip scrolls to position 4.
                pager.setCurrentItem(pager.getCurrentItem() + 1);
                recyclerView.scrollToPosition(pager.getCurrentItem() + 1);
                clickeditem = pager.getCurrentItem();
                notifyDataSetChanged();
            }
        });
        // This runs after the position-0 block above and sets the final state, so a row shows as
        // selected only when its index equals clickeditem.
        if (i == clickeditem) {
            holder.icon.setPressed(true);
            holder.icon.setSelected(true);
            holder.icon.setFocusable(true);
        } else {
            holder.icon.setPressed(false);
            holder.icon.setSelected(false);
            holder.icon.setFocusable(false);
        }
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public class Viewholder extends RecyclerView.ViewHolder {
        ImageView icon;

        public Viewholder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.slidingimages);
        }
    }

}
