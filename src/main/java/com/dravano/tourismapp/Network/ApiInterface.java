/*
 * Retrofit endpoint declarations for the app server. Calling a method returns an unexecuted Call,
 * which the caller runs with execute or enqueue, and Gson converts each body into the declared
 * type. The getdata path appears twice because its data field is an object for some menus and an
 * array for others.
 */
package com.dravano.tourismapp.Network;

import com.dravano.tourismapp.Network.pojo.DataArray;
import com.dravano.tourismapp.Network.pojo.DataObject;
import com.dravano.tourismapp.Network.pojo.MenuResponse;
import com.dravano.tourismapp.Network.pojo.RatingPojo;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The app server's calls; paths are relative to Apiclient's base URL.
 */
public interface ApiInterface {

    /**
     * Use this form when the menu's data is one object; the array form is getdataArray.
     */
    @GET("getdata")
    Call<DataObject> getdata(@Query("menu_id") int menuId, @Query("menu_type") int menuType);

    @GET("getdata")
    Call<DataArray> getdataArray(@Query("menu_id") int menuId, @Query("menu_type") int menuType);

    /**
     * Returns a raw JsonObject, leaving parsing of the sub-item to the caller.
     */
    @GET("getsubdata")
    Call<JsonObject> getSubdata(@Query("menu_id") int menuId, @Query("sub_item_id") int subItemId, @Query("menu_type") int menuType);

    @GET("getmenu")
    Call<MenuResponse> getmenu();

    /**
     * date_time is sent as the caller formats it; no conversion happens here.
     */
    @GET("getallupdated")
    Call<JsonObject> getallupdated(@Query("date_time") String dateTime);

    @FormUrlEncoded
    @POST("adddevicedata")
    Call<JsonObject> addDeviceData(@Field("device_token") String deviceToken, @Field("device_type") String deviceType);

    @FormUrlEncoded
    @POST("setrating")
    Call<RatingPojo> setRating(@Field("item_id") int itemId, @Field("user_id") String userId, @Field("rating") int rating);
}
