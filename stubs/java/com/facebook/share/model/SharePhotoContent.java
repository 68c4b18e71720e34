// Stand-in for the Facebook SDK: photos and a link to share.
package com.facebook.share.model;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Photos to share, with an optional link.
 */
public final class SharePhotoContent {
    private final List<SharePhoto> photos;
    private final Uri contentUrl;

    private SharePhotoContent(List<SharePhoto> photos, Uri contentUrl) {
        this.photos = Collections.unmodifiableList(new ArrayList<>(photos));
        this.contentUrl = contentUrl;
    }

    public List<SharePhoto> getPhotos() {
        return photos;
    }

    public Uri getContentUrl() {
        return contentUrl;
    }

    /** Builds share content. */
    public static final class Builder {
        private final List<SharePhoto> photos = new ArrayList<>();
        private Uri contentUrl;

        public Builder addPhoto(SharePhoto photo) {
            if (photo != null) {
                photos.add(photo);
            }
            return this;
        }

        public Builder setContentUrl(Uri contentUrl) {
            this.contentUrl = contentUrl;
            return this;
        }

        public SharePhotoContent build() {
            return new SharePhotoContent(photos, contentUrl);
        }
    }
}
