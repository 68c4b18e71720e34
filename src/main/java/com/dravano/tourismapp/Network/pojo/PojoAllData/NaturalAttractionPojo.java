/*
 * Gson builds an attraction group and its nested SubDetailList and GalleryImage objects from the
 * server's JSON by reflection, so the Parcel constructors play no part in that. The group itself
 * is not Parcelable; only its sub-items and their gallery images are. A SubDetailList parcels its
 * gallery list by calling each GalleryImage's writeToParcel and rebuilds it with
 * GalleryImage.CREATOR. Every field is boxed or a reference, so absent JSON keys stay null.
 */
package com.dravano.tourismapp.Network.pojo.PojoAllData;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of one attraction group (an element of the Natural attractions or Activities menu)
 * with its sub-items.
 */
public class NaturalAttractionPojo {

    @SerializedName("id")
    Integer id;

    @SerializedName("title")
    String title;

    @SerializedName("bg_image")
    String bgImage;

    @SerializedName("bg_image_id")
    String bgImageId;

    /**
     * The sub-items; null when the JSON has no detail key.
     */
    @SerializedName("detail")
    List<SubDetailList> detail;

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getBgImage() {
        return bgImage;
    }

    public String getBgImageId() {
        return bgImageId;
    }

    /**
     * Returns the list Gson built, not a copy, so a caller that edits it changes this group.
     */
    public List<SubDetailList> getDetail() {
        return detail;
    }

    /**
     * One sub-item (e.g. a beach) with its rating and gallery, passed to the list screen in a
     * Bundle. menuListId is the menu id sent with getsubdata for its rating.
     */
    public static class SubDetailList implements Parcelable {

        @SerializedName("id")
        Integer id;

        @SerializedName("menu_list_id")
        Integer menuListId;

        @SerializedName("title")
        String title;

        @SerializedName("description")
        String description;

        @SerializedName("latitude")
        String latitude;

        @SerializedName("longitude")
        String longitude;

        @SerializedName("location")
        String location;

        /**
         * Boxed, so a sub-item with no rating keeps null instead of 0.0.
         */
        @SerializedName("rating")
        Double rating;

        @SerializedName("bg_image")
        String bgImage;

        @SerializedName("bg_image_id")
        String bgImageId;

        /**
         * Parcelled as a typed list, so its elements must be GalleryImage objects, which supply
         * the CREATOR used to read them back.
         */
        @SerializedName("gallery_images")
        List<GalleryImage> galleryImages;

        /**
         * Gson does not call this constructor; it runs only when CREATOR rebuilds a parcelled
         * sub-item, reading fields in the order writeToParcel wrote them.
         */
        protected SubDetailList(Parcel in) {
            // readValue reads back the type tag that writeValue stored, so a null id or menuListId
            // comes back null instead of failing.
            id = (Integer) in.readValue(Integer.class.getClassLoader());
            menuListId = (Integer) in.readValue(Integer.class.getClassLoader());
            title = in.readString();
            description = in.readString();
            latitude = in.readString();
            longitude = in.readString();
            location = in.readString();
            rating = (Double) in.readValue(Double.class.getClassLoader());
            bgImage = in.readString();
            bgImageId = in.readString();
            // Pairs with writeTypedList in writeToParcel; each element is rebuilt through
            // GalleryImage.CREATOR in its written order.
            galleryImages = in.createTypedArrayList(GalleryImage.CREATOR);
        }

        public static final Creator<SubDetailList> CREATOR = new Creator<SubDetailList>() {
            @Override
            public SubDetailList createFromParcel(Parcel in) {
                return new SubDetailList(in);
            }

            @Override
            public SubDetailList[] newArray(int size) {
                return new SubDetailList[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeValue rather than writeInt, because unboxing a null Integer or Double would
            // throw a NullPointerException.
            dest.writeValue(id);
            dest.writeValue(menuListId);
            dest.writeString(title);
            dest.writeString(description);
            dest.writeString(latitude);
            dest.writeString(longitude);
            dest.writeString(location);
            dest.writeValue(rating);
            dest.writeString(bgImage);
            dest.writeString(bgImageId);
            // Writes the list length, then each GalleryImage through its own writeToParcel.
            dest.writeTypedList(galleryImages);
        }

        public Integer getId() {
            return id;
        }

        public Integer getMenuListId() {
            return menuListId;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getLocation() {
            return location;
        }

        public Double getRating() {
            return rating;
        }

        public String getBgImage() {
            return bgImage;
        }

        public String getBgImageId() {
            return bgImageId;
        }

        public List<GalleryImage> getGalleryImages() {
            return galleryImages;
        }
    }

    /**
     * One gallery picture of a sub-item: its URL and the id that names its cached file.
     */
    public static class GalleryImage implements Parcelable {

        @SerializedName("image")
        String image;

        /**
         * For example, a unique_id of a1 is what downloadImage turns into the cache file a1.png.
         */
        @SerializedName("unique_id")
        String uniqueId;

        /**
         * Reads image, then uniqueId, matching writeToParcel's order.
         */
        protected GalleryImage(Parcel in) {
            image = in.readString();
            uniqueId = in.readString();
        }

        public static final Creator<GalleryImage> CREATOR = new Creator<GalleryImage>() {
            @Override
            public GalleryImage createFromParcel(Parcel in) {
                return new GalleryImage(in);
            }

            @Override
            public GalleryImage[] newArray(int size) {
                // The returned array holds only nulls until it is filled.
                return new GalleryImage[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(image);
            dest.writeString(uniqueId);
        }

        public String getImage() {
            return image;
        }

        public String getUniqueId() {
            return uniqueId;
        }
    }
}
