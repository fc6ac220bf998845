/*
 * Fragment that declares a Retrofit service, ProductDetailApi, whose getProductDetail sends itemId
 * as a form-encoded POST field and emits the response as a ShowItemsResult, in the Observable form
 * that the RxJava adapter added by ApiClient provides.
 */
package com.example.loveamall.fragment;

import android.app.Fragment;

import com.example.loveamall.bean.ShowItemsResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

public class ProductInfoDetailsFragment extends Fragment {

    public interface ProductDetailApi {// 商品详情
        @FormUrlEncoded
        @POST("agricultural200/showitem")
        Observable<ShowItemsResult> getProductDetail(@Field("itemId") String itemId);
    }
}
