/*
 * Carries six strings between screens: the public constructor sets them, writeToParcel writes them
 * in field order, and CREATOR rebuilds the object from that parcel, after which the getters hand
 * them to the screen. No value is checked, so blank or null fields arrive as they were sent.
 */
package com.dravano.tourismapp.Network.pojo.PojoAllData;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Contact card of one listed place (its image, e-mail, phone, website and name), passed to the
 * contacts screens in a Bundle.
 */
public class ContactPojo implements Parcelable {

    /**
     * imageId has no getter; it is only stored and carried through the parcel.
     */
    String image, imageId, email, phone, website, title;

    public ContactPojo(String image, String imageId, String email, String phone, String website, String title) {
        this.image = image;
        this.imageId = imageId;
        this.email = email;
        this.phone = phone;
        this.website = website;
        this.title = title;
    }

    /**
     * Must read in the same order as writeToParcel below; a dropped or swapped read shifts the
     * fields after it, so if imageId were skipped, email would receive the imageId value.
     */
    protected ContactPojo(Parcel in) {
        image = in.readString();
        imageId = in.readString();
        email = in.readString();
        phone = in.readString();
        website = in.readString();
        title = in.readString();
    }

    public static final Creator<ContactPojo> CREATOR = new Creator<ContactPojo>() {
        @Override
        public ContactPojo createFromParcel(Parcel in) {
            return new ContactPojo(in);
        }

        @Override
        public ContactPojo[] newArray(int size) {
            return new ContactPojo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(image);
        dest.writeString(imageId);
        dest.writeString(email);
        dest.writeString(phone);
        dest.writeString(website);
        dest.writeString(title);
    }

    public String getImage() {
        return image;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getWebsite() {
        return website;
    }

    public String getTitle() {
        return title;
    }
}
