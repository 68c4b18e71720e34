// Stand-in for the Facebook SDK: a share dialog that shows nothing and sends nothing; it keeps what it was asked to share.
package com.facebook.share.widget;

import android.support.v4.app.Fragment;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.Sharer;
import com.facebook.share.model.SharePhotoContent;

/**
 * Keeps the last content passed to show (readable by getShownContent). Nothing is posted, so no
 * outcome is ever reported to a registered callback.
 */
public class ShareDialog {
    private SharePhotoContent shownContent;

    public ShareDialog(Fragment fragment) {
    }

    /** Nothing is ever posted, so the callback is never called. */
    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
    }

    public void show(SharePhotoContent content) {
        shownContent = content;
    }

    public SharePhotoContent getShownContent() {
        return shownContent;
    }
}
