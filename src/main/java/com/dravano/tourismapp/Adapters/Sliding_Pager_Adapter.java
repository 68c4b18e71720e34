/*
 * Supplies ViewPager pages from a list of image URLs. getCount sizes the pager. instantiateItem
 * builds a full-size ImageView, starts an asynchronous Glide load into it, attaches it and returns
 * it. destroyItem detaches it again. The returned view is itself the page key, which
 * isViewFromObject relies on.
 */
package com.dravano.tourismapp.Adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

/**
 * Gallery pager: one page per image URL, each an ImageView filled by Glide.
 */
public class Sliding_Pager_Adapter extends PagerAdapter {

    private final Context context;
    private final ArrayList<String> images;

    public Sliding_Pager_Adapter(Context context, ArrayList<String> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages instead of throwing.
        return images == null ? 0 : images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key object is the very view instantiateItem returned, so an identity check is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // DiskCacheStrategy.ALL keeps both the download and the resized result on disk, so a page
        // revisited after destroyItem reloads without refetching.
        Glide.with(context)
                .load(images.get(position))
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(imageView);
        // The adapter itself must add the page to the container; returning it alone would leave it
        // off screen.
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
