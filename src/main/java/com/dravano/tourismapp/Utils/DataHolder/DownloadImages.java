/*
 * Background task that turns a list of image descriptors into local file paths, giving one result
 * per input item in input order. For each item it looks in a fixed folder under the app's files
 * directory for PNGs named by the front and back image ids. It reuses a file that exists and
 * otherwise downloads through CommonUtils while the network is available. Only the first list
 * passed to execute is read.
 */
package com.dravano.tourismapp.Utils.DataHolder;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.dravano.tourismapp.Network.pojo.DownloadImage;
import com.dravano.tourismapp.Utils.CommonUtils;

import java.io.File;
import java.util.ArrayList;

public class DownloadImages extends AsyncTask<ArrayList<DownloadImage>, Void, ArrayList<DownloadImage>> {

    int noOfURLs = 0;
    ArrayList<DownloadImage> rowItems;
    ProgressDialog progressDialog;
    private Context context;

    public DownloadImages(Context context) {
        this.context = context;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

    }

    @Override
    protected ArrayList<DownloadImage> doInBackground(ArrayList<DownloadImage>... urls) {
        noOfURLs = urls[0].size();
        File front_file;
        File back_file;
        rowItems = new ArrayList<>();
        for (int i = 0; i < urls[0].size(); i++) {
            // Each item starts without paths, so one never gets the item before's images.
            String im_front = null, im_back = null;
            File mediaStorageDir = context.getFilesDir();
            File dir = new File(mediaStorageDir.getAbsolutePath() + "//data//data///.explore_images/");
            if (dir.exists()) {
                // Use the cached file when present, otherwise download it if online
                front_file = new File(dir.getPath() + File.separator + urls[0].get(i).getFrontimg_id() + ".png");
                back_file = new File(dir.getPath() + File.separator + urls[0].get(i).getBackImage_id() + ".png");
                if (front_file.exists()) {
                    im_front = front_file.getAbsolutePath();
                    Log.e("path=====", im_front);
                } else {
                    if (CommonUtils.isNetworkAvailable(context)) {
                        im_front = CommonUtils.downloadImage(context, urls[0].get(i).getFrontImage(), urls[0].get(i).getFrontimg_id());
                    } else {
                        Log.e("unable to load=====", "network connect");
                    }
                }
                // The back image is only looked up when the item has a non-empty background URL;
                // otherwise im_back stays null for this item.
                if (urls[0].get(i).getBackGroundImage().length() > 0) {
                    if (back_file.exists()) {
                        im_back = back_file.getAbsolutePath();
                    } else {
                        // Unlike a front-image miss, an offline back-image miss is not logged.
                        if (CommonUtils.isNetworkAvailable(context)) {
                            im_back = CommonUtils.downloadImage(context, urls[0].get(i).getBackGroundImage(), urls[0].get(i).getBackImage_id());
                        }
                    }
                }
                // The two trailing empty strings fill DownloadImage slots this task does not use.
                rowItems.add(new DownloadImage(im_front, im_back, "", ""));
            } else {
                // The folder is missing, so nothing is checked or fetched for this item: the front
                // path stays null and the back path is empty.
                rowItems.add(new DownloadImage(im_front, "", "", ""));
            }
        }
        return rowItems;
    }


    @Override
    public void onPostExecute(ArrayList<DownloadImage> rowItems) {
        // Only logs how many results were produced. With N inputs this always logs N, because
        // every loop pass adds exactly one entry.
        Log.e("dowloaded Images size", rowItems.size() + "");
    }

}
