// Stand-in for the Facebook SDK: a photo to share.
package com.facebook.share.model;

import android.graphics.Bitmap;

/**
 * A photo given as a bitmap.
 */
public final class SharePhoto {

    /** Builds a photo. */
    public static final class Builder {
        /**
         * The bitmap is dropped, so a built photo holds nothing.
         */
        public Builder setBitmap(Bitmap bitmap) {
            return this;
        }

        public SharePhoto build() {
            return new SharePhoto();
        }
    }
}
