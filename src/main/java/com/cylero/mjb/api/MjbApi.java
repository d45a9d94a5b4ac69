/*
 * Declares the Retrofit endpoints the app calls, each a POST to a path resolved against the
 * Retrofit instance's base URL. All but one are form-encoded and send their request object as a
 * single form field named paramJson. updateUserInfo instead sends that object as a multipart part
 * next to an uploaded file. Every call returns a cold Observable of a Resp wrapping the typed
 * payload, so nothing is sent until something subscribes. The transformers in the transform
 * package then decide how a Resp that is not a success is handled.
 */
package com.cylero.mjb.api;

import io.reactivex.Observable;

import com.cylero.mjb.api.req.BannerInfoReq;
import com.cylero.mjb.api.req.CodeLoginReq;
import com.cylero.mjb.api.req.CollectReq;
import com.cylero.mjb.api.req.DeleteCollectRecordReq;
import com.cylero.mjb.api.req.FirstSetPwdReq;
import com.cylero.mjb.api.req.ForgetPasswordReq;
import com.cylero.mjb.api.req.LoginCodeNumReq;
import com.cylero.mjb.api.req.PwdLoginReq;
import com.cylero.mjb.api.req.QueryCollectedKnowledgeListReq;
import com.cylero.mjb.api.req.QueryConfigurationReq;
import com.cylero.mjb.api.req.QueryKnowledgeDetailReq;
import com.cylero.mjb.api.req.QueryKnowledgeListReq;
import com.cylero.mjb.api.req.QueryMainTabConfigReq;
import com.cylero.mjb.api.req.QueryUserProfileReq;
import com.cylero.mjb.api.req.RecordEventReq;
import com.cylero.mjb.api.req.ResetPwdReq;
import com.cylero.mjb.api.req.SendSmsCodeReq;
import com.cylero.mjb.api.req.UpdateReq;
import com.cylero.mjb.api.req.UpdateUserInfoReq;
import com.cylero.mjb.api.req.UserRegisterReq;
import com.cylero.mjb.api.req.ValidPhoneCodeReq;
import com.cylero.mjb.api.req.VersionUsableReq;
import com.cylero.mjb.api.resp.BannerBean;
import com.cylero.mjb.api.resp.ConfigurationBean;
import com.cylero.mjb.api.resp.ImageCodeBean;
import com.cylero.mjb.api.resp.KnowledgeDetailBean;
import com.cylero.mjb.api.resp.KnowledgeListWrapper;
import com.cylero.mjb.api.resp.MainTabItem;
import com.cylero.mjb.api.resp.PhoneNumberReq;
import com.cylero.mjb.api.resp.RegisterBean;
import com.cylero.mjb.api.resp.Resp;
import com.cylero.mjb.api.resp.UpdateBean;
import com.cylero.mjb.api.resp.UserBean;
import com.cylero.mjb.api.resp.UserCheckBean;
import com.cylero.mjb.api.resp.UserProfileBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import java.util.List;

import okhttp3.RequestBody;

public interface MjbApi {
    @FormUrlEncoded
    @POST("GetAdInfoByType.spring")
    Observable<Resp<List<BannerBean>>> getBannerList(@Field("paramJson") BannerInfoReq param);

    @FormUrlEncoded
    @POST("loginByPcode.spring")
    Observable<Resp<UserBean>> loginByCode(@Field("paramJson") CodeLoginReq param);

    /**
     * Adding and deleting a collect record both return Resp<Object>, so a caller can rely only on
     * isSuccess, the code and the message, since the data has no type.
     */
    @FormUrlEncoded
    @POST("web/addCustCollect.spring")
    Observable<Resp<Object>> addCollect(@Field("paramJson") CollectReq param);

    @FormUrlEncoded
    @POST("web/delCustCollectByCust.spring")
    Observable<Resp<Object>> deleteCollect(@Field("paramJson") DeleteCollectRecordReq param);

    @FormUrlEncoded
    @POST("setFirstPassword.spring")
    Observable<Resp<Object>> setFirstPassword(@Field("paramJson") FirstSetPwdReq param);

    @FormUrlEncoded
    @POST("ForgetPassword.spring")
    Observable<Resp<Object>> forgetPassword(@Field("paramJson") ForgetPasswordReq param);

    @FormUrlEncoded
    @POST("getLoginCodeNum.spring")
    Observable<Resp<String>> getLoginCodeNum(@Field("paramJson") LoginCodeNumReq param);

    @FormUrlEncoded
    @POST("LoginByUser.spring")
    Observable<Resp<UserBean>> loginByPassword(@Field("paramJson") PwdLoginReq param);

    /**
     * This list query and getKnowledgeList share KnowledgeListWrapper, so code that reads one of
     * these responses can read the other.
     */
    @FormUrlEncoded
    @POST("web/getCustCollectList.spring")
    Observable<Resp<KnowledgeListWrapper>> getCollectedKnowledgeList(@Field("paramJson") QueryCollectedKnowledgeListReq param);

    @FormUrlEncoded
    @POST("web/findSysDictByKey.spring")
    Observable<Resp<List<ConfigurationBean>>> getConfigurations(@Field("paramJson") QueryConfigurationReq param);

    @FormUrlEncoded
    @POST("web/getQbLoanLoreDtail.spring")
    Observable<Resp<KnowledgeDetailBean>> getKnowledgeDetail(@Field("paramJson") QueryKnowledgeDetailReq param);

    @FormUrlEncoded
    @POST("web/findQbLoanLoreAll.spring")
    Observable<Resp<KnowledgeListWrapper>> getKnowledgeList(@Field("paramJson") QueryKnowledgeListReq param);

    @FormUrlEncoded
    @POST("web/findQbPageControlByApp.spring")
    Observable<Resp<List<MainTabItem>>> getMainTabConfig(@Field("paramJson") QueryMainTabConfigReq param);

    /**
     * Returns UserProfileBean, a different type from the UserBean that both login calls and
     * updateUserInfo return.
     */
    @FormUrlEncoded
    @POST("getUserDetailByCustNo.spring")
    Observable<Resp<UserProfileBean>> getUserProfile(@Field("paramJson") QueryUserProfileReq param);

    /**
     * Like the other write calls this returns Resp<Object>, so a caller can fire it and check only
     * for success.
     */
    @FormUrlEncoded
    @POST("savePointInfo.spring")
    Observable<Resp<Object>> recordEvent(@Field("paramJson") RecordEventReq param);

    @FormUrlEncoded
    @POST("UpdatePasswordByTwice.spring")
    Observable<Resp<Object>> resetPassword(@Field("paramJson") ResetPwdReq param);

    @FormUrlEncoded
    @POST("GetPhoneCode.spring")
    Observable<Resp<Object>> sendSmsCode(@Field("paramJson") SendSmsCodeReq param);

    @FormUrlEncoded
    @POST("CheckUpdate.spring")
    Observable<Resp<UpdateBean>> checkUpdate(@Field("paramJson") UpdateReq param);

    @Multipart
    @POST("updateLoginInfo.spring")
    Observable<Resp<UserBean>> updateUserInfo(@Part("paramJson") UpdateUserInfoReq param, @Part("imageFile\"; filename=\"1") RequestBody uploadFile);

    /**
     * Only registration returns RegisterBean; both login calls return UserBean instead.
     */
    @FormUrlEncoded
    @POST("Register.spring")
    Observable<Resp<RegisterBean>> register(@Field("paramJson") UserRegisterReq param);

    @FormUrlEncoded
    @POST("ValidPhoneCode.spring")
    Observable<Resp<Object>> validPhoneCode(@Field("paramJson") ValidPhoneCodeReq param);

    @FormUrlEncoded
    @POST("web/getVersionUsable.spring")
    Observable<Resp<String>> getVersionUsable(@Field("paramJson") VersionUsableReq param);

    /**
     * This call and the next two take the same PhoneNumberReq and differ only in path and payload
     * type.
     */
    @FormUrlEncoded
    @POST("getRandomCodeByPno.spring")
    Observable<Resp<ImageCodeBean>> getRandomCode(@Field("paramJson") PhoneNumberReq numberReq);

    @FormUrlEncoded
    @POST("getExistPassByPno.spring")
    Observable<Resp<String>> getExistPassword(@Field("paramJson") PhoneNumberReq numberReq);

    @FormUrlEncoded
    @POST("GetUserByPhone.spring")
    Observable<Resp<UserCheckBean>> getUserByPhone(@Field("paramJson") PhoneNumberReq numberReq);
}
