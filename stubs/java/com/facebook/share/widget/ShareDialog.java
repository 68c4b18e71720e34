// Stand-in for the Facebook SDK: a share dialog that shows nothing and sends nothing.
package com.facebook.share.widget;

import android.support.v4.app.Fragment;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.Sharer;
import com.facebook.share.model.SharePhotoContent;

/**
 * Nothing is posted, so no outcome is ever reported to a registered callback.
 */
public class ShareDialog {

    public ShareDialog(Fragment fragment) {
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
    }

    public void show(SharePhotoContent content) {
    }
}
