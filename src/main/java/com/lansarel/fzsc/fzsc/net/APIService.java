/*
 * Declares the Retrofit endpoints the app calls, each returning an RxJava Flowable that emits the
 * server reply wrapped in ResultVo. Every method takes its parameters as one string map: GET calls
 * send the map as URL query parameters, and the one POST sends it as form-encoded fields.
 * ApiSubscriber's onNext checks ResultVo.succeed() on these replies before it hands the data to
 * onSuccess.
 */
package com.lansarel.fzsc.fzsc.net;

import com.lansarel.fzsc.fzsc.vo.AdVo;
import com.lansarel.fzsc.fzsc.vo.ChannelMenuVo;
import com.lansarel.fzsc.fzsc.vo.IndexVo;
import com.lansarel.fzsc.fzsc.vo.ListVo;
import com.lansarel.fzsc.fzsc.vo.MyCollectVo;
import com.lansarel.fzsc.fzsc.vo.MyFocusVo;
import com.lansarel.fzsc.fzsc.vo.PlatformVo;
import com.lansarel.fzsc.fzsc.vo.ResultVo;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * 接口请求
 */
public interface APIService {

    @GET("https://app.portal.example/mobile/articleList")
    Flowable<ResultVo<IndexVo>> getIndex(@QueryMap Map<String, String> params);

    /**
     * FormUrlEncoded must go with FieldMap, because Retrofit rejects a FieldMap parameter on a
     * method without it.
     */
    @FormUrlEncoded
    @POST("https://app.portal.example/mobile/focus")
    Flowable<ResultVo> focus(@FieldMap Map<String, String> params);

    @GET("https://app.portal.example/mobile/focusList")
    Flowable<ResultVo<ListVo<MyFocusVo>>> getMyFocusList(@QueryMap Map<String, String> params);

    @GET("https://app.portal.example/mobile/collectList")
    Flowable<ResultVo<ListVo<MyCollectVo>>> getMyCollectList(@QueryMap Map<String, String> params);

    @GET("https://app.portal.example/mobile/menuList")
    Flowable<ResultVo<ChannelMenuVo>> getMenuList(@QueryMap Map<String, String> params);

    @GET("https://app.portal.example/mobile/startAdv")
    Flowable<ResultVo<AdVo>> getAdInfo(@QueryMap Map<String, String> params);

    /**
     * Unlike the list endpoints above, this payload is a plain List rather than a ListVo wrapper.
     */
    @GET("https://app.portal.example/mobile/platform")
    Flowable<ResultVo<List<PlatformVo>>> getPlatformList(@QueryMap Map<String, String> params);
}
