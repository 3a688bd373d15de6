/*
 * Retrofit description of the ringtone server's GET endpoints. Each returns a Call that yields a
 * parsed list, and each path resolves against the base URL given when the interface is created.
 */
package com.brivaza.crayringtones2018.services;

import com.brivaza.crayringtones2018.model.CategoryModel;
import com.brivaza.crayringtones2018.model.RingtoneModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface RingtoneApiInterface {

    /**
     * Page and key go out as query parameters, for example page=2&key=rain.
     */
    @GET("searchRing.php")
    Call<List<RingtoneModel>> searchRingtone(@Query("page") int pageCount,
                                             @Query("key") String query
    );

    @GET("getCategoryList.php")
    Call<List<CategoryModel>> getCategoryList();

    @GET("getCat.php")
    Call<List<RingtoneModel>> getRingtoneByCategory(@Query("page") int page, @Query("catId") int catId);

    @GET("getFeatured.php")
    Call<List<RingtoneModel>> getFeaturedList(@Query("page") int page);

    @GET("getPopular.php")
    Call<List<RingtoneModel>> getPopularList(@Query("page") int page);

}
