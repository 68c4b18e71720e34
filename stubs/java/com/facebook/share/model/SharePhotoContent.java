// Stand-in for the Facebook SDK: photos and a link to share.
package com.facebook.share.model;

import android.net.Uri;

/**
 * Photos to share, with an optional link.
 */
public final class SharePhotoContent {

    /** Builds share content. */
    public static final class Builder {
        /**
         * The photos and link are not kept, so the built content is empty.
         */
        public Builder addPhoto(SharePhoto photo) {
            return this;
        }

        public Builder setContentUrl(Uri contentUrl) {
            return this;
        }

        public SharePhotoContent build() {
            return new SharePhotoContent();
        }
    }
}
