/*
 * Exposes the repairer app's server calls as one shared object: each method takes its arguments
 * plus a Kotlin Continuation and hands them unchanged to the ApiService obtained when the object
 * is built, returning whatever that call returns. Because these are Kotlin suspend functions seen
 * from Java, the returned Object is either the decoded BaseZzxBean reply or the coroutine
 * suspension marker, and passing it straight back keeps both cases intact. The Retrofit
 * annotations on each method record the HTTP verb, the path and how each argument is encoded: as a
 * query value, a form field, a body or a multipart part. No state is kept besides the delegate, so
 * the calls need no particular order.
 */
package app.maintenance.api;

import com.telvivik.maintenance.bean.request.AddBikeBean;
import com.telvivik.maintenance.bean.request.AskForLeaveBean;
import com.telvivik.maintenance.bean.request.BatteryInOutBean;
import com.telvivik.maintenance.bean.request.ColockInBean;
import com.telvivik.maintenance.bean.request.CommitMaintainBean;
import com.telvivik.maintenance.bean.request.CreateCheckOrderBean;
import com.telvivik.maintenance.bean.request.PutBikeOrderBean;
import com.telvivik.maintenance.bean.request.SchedulingOrderBean;
import com.telvivik.maintenance.bean.response.AppSettingBean;
import com.telvivik.maintenance.bean.response.BaseZzxBean;
import com.telvivik.maintenance.bean.response.BatteryTransferBean;
import com.telvivik.maintenance.bean.response.BikeDetailInfoBean;
import com.telvivik.maintenance.bean.response.BikeTypeBean;
import com.telvivik.maintenance.bean.response.ComingRecordBean;
import com.telvivik.maintenance.bean.response.FeedListBean;
import com.telvivik.maintenance.bean.response.HomeOrderListBean;
import com.telvivik.maintenance.bean.response.HomeTopBarBean;
import com.telvivik.maintenance.bean.response.IncomeBean;
import com.telvivik.maintenance.bean.response.IncomeListBean;
import com.telvivik.maintenance.bean.response.NearBikeBean;
import com.telvivik.maintenance.bean.response.OrderTypeListBean;
import com.telvivik.maintenance.bean.response.ParkPointBean;
import com.telvivik.maintenance.bean.response.PartnerCarBean;
import com.telvivik.maintenance.bean.response.PartnerIncomeBean;
import com.telvivik.maintenance.bean.response.PartnerTravelBean;
import com.telvivik.maintenance.bean.response.PartnerTravelDetailBean;
import com.telvivik.maintenance.bean.response.PartnerUserBean;
import com.telvivik.maintenance.bean.response.PartsListBean;
import com.telvivik.maintenance.bean.response.PayParamsBean;
import com.telvivik.maintenance.bean.response.PersonalInfoBean;
import com.telvivik.maintenance.bean.response.PushMessageBean;
import com.telvivik.maintenance.bean.response.RankListBean;
import com.telvivik.maintenance.bean.response.UploadFileBean;
import com.telvivik.maintenance.bean.response.UserHelperBean;

import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Implements ApiService itself, so code typed against the interface can be handed either this
 * object or the delegate; every method here is an override that forwards without changing its
 * arguments or its result.
 */
public final class RepairerApiImpl implements ApiService {
   /**
    * Shared object created when the class is first initialised, which is also the moment its
    * delegate is fetched.
    */
   public static final RepairerApiImpl instance = new RepairerApiImpl();
   /**
    * Delegate that performs every request. It is read once, in the field initialiser, so a later
    * change to what ApiService.Companion.getApi() returns is not seen by an object that already
    * exists.
    */
   public final ApiService api = ApiService.Companion.getApi();

   /**
    * Paths in this class come in two forms. Under Retrofit's URL rules a path that starts with "/"
    * replaces the whole path of the base URL, while one without it, such as "api/repairer/detail",
    * is resolved after the base URL's last "/". The two forms reach the same place only when the
    * base URL has no path of its own.
    */
   @Override
   @GET("/api/electrombile/check_syscode_exists")
   public Object checkSysCodeExists(@Query("sysCode") String sysCode, Continuation<? super BaseZzxBean<BikeDetailInfoBean>> continuation) {
      // The reply carries a BikeDetailInfoBean for the given code; the Continuation goes last, as
      // Kotlin requires for a suspend call made from Java.
      return api.checkSysCodeExists(sysCode, continuation);
   }

   /**
    * headImg travels in the query string of a POST that has no body, so a long value lengthens the
    * URL itself.
    */
   @Override
   @POST("api/repairer/update_head_img")
   public Object updateHeadImg(@Query("headImg") String headImg, Continuation<? super BaseZzxBean<PersonalInfoBean>> continuation) {
      return api.updateHeadImg(headImg, continuation);
   }

   /**
    * Boxed x and y may be null, and Retrofit leaves a null query parameter out of the URL. The
    * primitive double coordinates in homeOrderList are always sent instead.
    */
   @Override
   @GET("api/repairer/get_work_order_eleList")
   public Object getNearBike(@Query("x") Double x, @Query("y") Double y, @Query("pointType") String pointType, Continuation<? super BaseZzxBean<List<NearBikeBean>>> continuation) {
      return api.getNearBike(x, y, pointType, continuation);
   }

   /**
    * The reply's data is a plain String rather than a bean.
    */
   @Override
   @GET("/api/work_order/scan_code_quick_take_order")
   public Object quickTakeOrderByScan(@Query("sysCode") String sysCode, Continuation<? super BaseZzxBean<String>> continuation) {
      return api.quickTakeOrderByScan(sysCode, continuation);
   }

   @Override
   @GET("api/repairer/detail")
   public Object getPersonalInfo(Continuation<? super BaseZzxBean<PersonalInfoBean>> continuation) {
      return api.getPersonalInfo(continuation);
   }

   /**
    * The bean is written as the request body by the converter the Retrofit instance uses; the
    * reply's data is read as a bare Object, so no fields are decoded from it.
    */
   @Override
   @POST("api/work_order/creae_repair_work_order")
   public Object createRepairWorkOrder(@Body CreateCheckOrderBean bean, Continuation<? super BaseZzxBean<Object>> continuation) {
      return api.createRepairWorkOrder(bean, continuation);
   }

   /**
    * Only orderId is sent here, in the query; finishing the order is a separate request,
    * dealWorkOrder, which posts a CommitMaintainBean body to another path.
    */
   @Override
   @GET("api/work_order/take_work_order")
   public Object takeWorkOrder(@Query("orderId") String orderId, Continuation<? super BaseZzxBean<Object>> continuation) {
      return api.takeWorkOrder(orderId, continuation);
   }

   @Override
   @POST("api/work_order/deal_work_order")
   public Object dealWorkOrder(@Body CommitMaintainBean bean, Continuation<? super BaseZzxBean<Object>> continuation) {
      return api.dealWorkOrder(bean, continuation);
   }

   @Override
   @GET("api/work_order/fence_list")
   public Object getFenceList(Continuation<? super BaseZzxBean<List<ParkPointBean>>> continuation) {
      return api.getFenceList(continuation);
   }

   /**
    * status and type are boxed Integer values and may be null, and Retrofit leaves a null query
    * parameter out; startDate and endDate follow the same rule. ltTime is a primitive long, so it
    * is always in the URL, even when it is 0.
    */
   @Override
   @GET("api/work_order/work_order_list")
   public Object workOrderList(@Query("status") Integer status, @Query("type") Integer type, @Query("startDate") String startDate, @Query("endDate") String endDate, @Query("ltTime") long ltTime, Continuation<? super BaseZzxBean<List<HomeOrderListBean>>> continuation) {
      return api.workOrderList(status, type, startDate, endDate, ltTime, continuation);
   }

   /**
    * Here x and y are primitive doubles and always sent, unlike the boxed coordinates of
    * getNearBike; only type, a boxed Integer, and pointType can be left out by passing null. Like
    * workOrderList, the reply decodes into a list of HomeOrderListBean.
    */
   @Override
   @GET("api/work_order/work_order_sale")
   public Object homeOrderList(@Query("type") Integer type, @Query("ltTime") long ltTime, @Query("x") double x, @Query("y") double y, @Query("pointType") String pointType, Continuation<? super BaseZzxBean<List<HomeOrderListBean>>> continuation) {
      return api.homeOrderList(type, ltTime, x, y, pointType, continuation);
   }

   /**
    * getWorkOrderTypes and getFaultTypes read different paths but decode into the same list of
    * OrderTypeListBean.
    */
   @Override
   @GET("api/repairer/work_order_type_list")
   public Object getWorkOrderTypes(Continuation<? super BaseZzxBean<List<OrderTypeListBean>>> continuation) {
      return api.getWorkOrderTypes(continuation);
   }

   @Override
   @GET("api/work_order/fault_type_list")
   public Object getFaultTypes(Continuation<? super BaseZzxBean<List<OrderTypeListBean>>> continuation) {
      return api.getFaultTypes(continuation);
   }

   /**
    * Returns one HomeOrderListBean, the same type the list endpoints return for each element.
    */
   @Override
   @GET("api/work_order/work_order_detail")
   public Object getWorkOrderDetail(@Query("orderId") String orderId, Continuation<? super BaseZzxBean<HomeOrderListBean>> continuation) {
      return api.getWorkOrderDetail(orderId, continuation);
   }

   /**
    * getMyPageData and getIndexData read different paths but both decode into a HomeTopBarBean.
    */
   @Override
   @GET("api/repairer/my_page_data")
   public Object getMyPageData(Continuation<? super BaseZzxBean<HomeTopBarBean>> continuation) {
      return api.getMyPageData(continuation);
   }

   /**
    * unlockRepairer, lockVehicle, openBucket and beep share one shape: a POST with only sysCode in
    * the query, no body, and a reply whose data is an untyped Object.
    */
   @Override
   @POST("api/repairer/unlock")
   public Object unlockRepairer(@Query("sysCode") String sysCode, Continuation<? super BaseZzxBean<Object>> continuation) {
      return api.unlockRepairer(sysCode, continuation);
   }

   @Override
   @GET("api/electrombile/profile")
   public Object getElectrombileProfile(@Query("sysCode") String sysCode, Continuation<? super BaseZzxBean<NearBikeBean>> continuation) {
      return api.getElectrombileProfile(sysCode, continuation);
   }

   @Override
   @POST("api/repairer/locked")
   public Object lockVehicle(@Query("sysCode") String sysCode, Continuation<? super BaseZzxBean<Object>> continuation) {
      return api.lockVehicle(sysCode, continuation);
   }

   @Override
   @POST("api/repairer/openBucket")
   public Object openBucket(@Query("sysCode") String sysCode, Continuation<? super BaseZzxBean<Object>> continuation) {
      return api.openBucket(sysCode, continuation);
   }

   /**
    * Decodes into the same ParkPointBean list type as getFenceList, from a separate path.
    */
   @Override
   @GET("/api/repairer/clock_fence_list")
   public Object getClockFenceList(Continuation<? super BaseZzxBean<List<ParkPointBean>>> continuation) {
      return api.getClockFenceList(continuation);
   }

   /**
    * The ColockInBean is serialised as the request body; nothing goes in the query.
    */
   @Override
   @POST("/api/repairer/clock")
   public Object clockIn(@Body ColockInBean bean, Continuation<? super BaseZzxBean<Object>> continuation) {
      return api.clockIn(bean, continuation);
   }

   /**
    * batteryInputOutput and createBatteryOrder post the same BatteryInOutBean type to different
    * paths, and getBatteryTypes reads a list of that type, so a field added to the bean changes
    * both request bodies and that reply.
    */
   @Override
   @POST("/api/repairer/battery_input_or_output_storage")
   public Object batteryInputOutput(@Body BatteryInOutBean bean, Continuation<? super BaseZzxBean<Object>> continuation) {
      return api.batteryInputOutput(bean, continuation);
   }

   @Override
   @POST("/api/scan/crate_battery")
   public Object createBatteryOrder(@Body BatteryInOutBean bean, Continuation<? super BaseZzxBean<Object>> continuation) {
      return api.createBatteryOrder(bean, continuation);
   }

   /**
    * The reply's data is decoded into the same SchedulingOrderBean type that is sent as the body.
    */
   @Override
   @POST("api/work_order/create_scheduling_work_order")
   public Object createSchedulingOrder(@Body SchedulingOrderBean bean, Continuation<? super BaseZzxBean<SchedulingOrderBean>> continuation) {
      return api.createSchedulingOrder(bean, continuation);
   }

   @Override
   @POST("api/repairer/beep")
   public Object beep(@Query("sysCode") String sysCode, Continuation<? super BaseZzxBean<Object>> continuation) {
      return api.beep(sysCode, continuation);
   }

   /**
    * The AddBikeBean is sent as the body; getBikeTypes supplies the BikeTypeBean list.
    */
   @Override
   @POST("api/scan/crate_electrombile")
   public Object createElectrombile(@Body AddBikeBean bean, Continuation<? super BaseZzxBean<Object>> continuation) {
      return api.createElectrombile(bean, continuation);
   }

   @Override
   @GET("api/scan/get_electrombile_type")
   public Object getBikeTypes(Continuation<? super BaseZzxBean<List<BikeTypeBean>>> continuation) {
      return api.getBikeTypes(continuation);
   }

   /**
    * returnItineraryFee and modifyItineraryFee take the same tripId and price query pair on
    * different paths; price is a String, so it is sent as whatever text the caller builds.
    */
   @Override
   @POST("/api/repairer/return_itinerary_fee")
   public Object returnItineraryFee(@Query("tripId") String tripId, @Query("price") String price, Continuation<? super BaseZzxBean<Object>> continuation) {
      return api.returnItineraryFee(tripId, price, continuation);
   }

   @Override
   @GET("/api/scan/get_battery_type")
   public Object getBatteryTypes(Continuation<? super BaseZzxBean<List<BatteryInOutBean>>> continuation) {
      return api.getBatteryTypes(continuation);
   }

   @Override
   @GET("api/repairer/index_data")
   public Object getIndexData(Continuation<? super BaseZzxBean<HomeTopBarBean>> continuation) {
      return api.getIndexData(continuation);
   }

   @Override
   @GET("api/repairer/getEleList")
   public Object getEleList(Continuation<? super BaseZzxBean<List<NearBikeBean>>> continuation) {
      return api.getEleList(continuation);
   }

   /**
    * Shares its path with getBatteryTransferRecords, which also sends a type query value; this one
    * sends only ltTime.
    */
   @Override
   @GET("/api/repairer/my_battery_transfer_record")
   public Object getBatteryTransferRecordList(@Query("ltTime") long ltTime, Continuation<? super BaseZzxBean<List<BatteryTransferBean>>> continuation) {
      return api.getBatteryTransferRecordList(ltTime, continuation);
   }

   /**
    * Both userId and status are Strings in the query of a POST, each left out when null.
    */
   @Override
   @POST("/api/repairer/personnel_status_modify")
   public Object modifyPersonnelStatus(@Query("userId") String userId, @Query("status") String status, Continuation<? super BaseZzxBean<Object>> continuation) {
      return api.modifyPersonnelStatus(userId, status, continuation);
   }

   /**
    * status is a String here, not a number, and is sent exactly as given.
    */
   @Override
   @POST("/api/repairer/enable_or_disable")
   public Object enableOrDisable(@Query("electrombileId") String electrombileId, @Query("status") String status, Continuation<? super BaseZzxBean<Object>> continuation) {
      return api.enableOrDisable(electrombileId, status, continuation);
   }

   /**
    * A POST with no parameters and no body; the reply's data is an untyped Object.
    */
   @Override
   @POST("/api/repairer/money/margin_refund")
   public Object marginRefund(Continuation<? super BaseZzxBean<Object>> continuation) {
      return api.marginRefund(continuation);
   }

   /**
    * The mobile number, verification code and new password travel as form fields in the body, not
    * in the URL.
    */
   @Override
   @FormUrlEncoded
   @POST("/api/repairer/add_retrieve_withdrawal_password")
   public Object addRetrieveWithdrawalPassword(@Field("mobile") String mobile, @Field("verifyCode") String verifyCode, @Field("newPassword") String newPassword, Continuation<? super BaseZzxBean<Object>> continuation) {
      return api.addRetrieveWithdrawalPassword(mobile, verifyCode, newPassword, continuation);
   }

   /**
    * Both the old and new password are sent as form fields in the body.
    */
   @Override
   @FormUrlEncoded
   @POST("/api/repairer/update_withdrawal_password")
   public Object updateWithdrawalPassword(@Field("oldPassword") String oldPassword, @Field("newPassword") String newPassword, Continuation<? super BaseZzxBean<Object>> continuation) {
      return api.updateWithdrawalPassword(oldPassword, newPassword, continuation);
   }

   @Override
   @POST("/api/repairer/upload_work_proof")
   public Object uploadWorkProof(@Query("credentialsImage") String credentialsImage, Continuation<? super BaseZzxBean<Object>> continuation) {
      return api.uploadWorkProof(credentialsImage, continuation);
   }

   @Override
   @GET("/api/param/query_sys_set")
   public Object getSysSettings(Continuation<? super BaseZzxBean<AppSettingBean>> continuation) {
      return api.getSysSettings(continuation);
   }

   /**
    * userType is a String and drops out of the URL when null, while the primitive ltTime is always
    * sent.
    */
   @Override
   @GET("/api/message/sys_list")
   public Object sysListUsingGET(@Query("ltTime") long ltTime, @Query("userType") String userType, Continuation<? super BaseZzxBean<List<PushMessageBean>>> continuation) {
      return api.sysListUsingGET(ltTime, userType, continuation);
   }

   /**
    * type is a primitive int, so the query always includes it.
    */
   @Override
   @GET("/api/member/guide_list")
   public Object getGuideList(@Query("type") int type, Continuation<? super BaseZzxBean<List<UserHelperBean>>> continuation) {
      return api.getGuideList(type, continuation);
   }

   /**
    * getTodayRevenueStats and the three record methods below all decode into a single
    * PartnerIncomeBean, not a list, even though the record methods take an ltTime value.
    */
   @Override
   @GET("/api/repairer/today_revenue_stats")
   public Object getTodayRevenueStats(Continuation<? super BaseZzxBean<PartnerIncomeBean>> continuation) {
      return api.getTodayRevenueStats(continuation);
   }

   @Override
   @GET("/api/repairer/bike_card_payment_record")
   public Object getBikeCardPaymentRecords(@Query("status") String status, @Query("startDate") String startDate, @Query("endDate") String endDate, @Query("ltTime") long ltTime, Continuation<? super BaseZzxBean<PartnerIncomeBean>> continuation) {
      return api.getBikeCardPaymentRecords(status, startDate, endDate, ltTime, continuation);
   }

   @Override
   @GET("/api/repairer/vip_payment_record")
   public Object getVipPaymentRecords(@Query("status") String status, @Query("startDate") String startDate, @Query("endDate") String endDate, @Query("ltTime") long ltTime, Continuation<? super BaseZzxBean<PartnerIncomeBean>> continuation) {
      return api.getVipPaymentRecords(status, startDate, endDate, ltTime, continuation);
   }

   /**
    * Filters by a type query key where the two methods above use status; the other three
    * parameters match theirs.
    */
   @Override
   @GET("/api/repairer/rebate_record")
   public Object getRebateRecords(@Query("type") String type, @Query("startDate") String startDate, @Query("endDate") String endDate, @Query("ltTime") long ltTime, Continuation<? super BaseZzxBean<PartnerIncomeBean>> continuation) {
      return api.getRebateRecords(type, startDate, endDate, ltTime, continuation);
   }

   /**
    * Unlike the record methods above, the cash log decodes into a list of PartnerIncomeBean.
    */
   @Override
   @GET("/api/repairer/money/cash_log")
   public Object getCashLog(@Query("ltTime") long ltTime, Continuation<? super BaseZzxBean<List<PartnerIncomeBean>>> continuation) {
      return api.getCashLog(ltTime, continuation);
   }

   @Override
   @GET("/api/repairer/vehicles_situation_stats")
   public Object getVehiclesSituationStats(Continuation<? super BaseZzxBean<PartnerCarBean>> continuation) {
      return api.getVehiclesSituationStats(continuation);
   }

   /**
    * mobile may be null to leave that filter out; ltTime is always sent.
    */
   @Override
   @GET("/api/repairer/relevant_personnel_list")
   public Object getRelevantPersonnel(@Query("mobile") String mobile, @Query("ltTime") long ltTime, Continuation<? super BaseZzxBean<List<PartnerUserBean>>> continuation) {
      return api.getRelevantPersonnel(mobile, ltTime, continuation);
   }

   /**
    * All five String filters are optional in the same way, each omitted when null, and the
    * primitive ltTime is always present.
    */
   @Override
   @GET("/api/repairer/vehicle_itinerary_list")
   public Object getVehicleItineraryList(@Query("sysCode") String sysCode, @Query("mobile") String mobile, @Query("status") String status, @Query("startDate") String startDate, @Query("endDate") String endDate, @Query("ltTime") long ltTime, Continuation<? super BaseZzxBean<List<PartnerTravelBean>>> continuation) {
      return api.getVehicleItineraryList(sysCode, mobile, status, startDate, endDate, ltTime, continuation);
   }

   @Override
   @GET("/api/repairer/vehicles_related_oneself")
   public Object getVehiclesRelated(@Query("sysCode") String sysCode, @Query("ltTime") long ltTime, Continuation<? super BaseZzxBean<List<PartnerCarBean>>> continuation) {
      return api.getVehiclesRelated(sysCode, ltTime, continuation);
   }

   /**
    * getMoneyLogs calls this same path with only ltTime and reads the reply as a list of
    * ComingRecordBean instead of an IncomeListBean. A change to this endpoint therefore affects
    * both methods.
    */
   @Override
   @GET("/api/repairer/money/money_log_list")
   public Object getIncomeLogs(@Query("logType") String logType, @Query("startDate") String startDate, @Query("endDate") String endDate, @Query("ltTime") long ltTime, Continuation<? super BaseZzxBean<IncomeListBean>> continuation) {
      return api.getIncomeLogs(logType, startDate, endDate, ltTime, continuation);
   }

   /**
    * Same path as getIncomeLogs, but logType and the dates are never sent here, only ltTime.
    */
   @Override
   @GET("/api/repairer/money/money_log_list")
   public Object getMoneyLogs(@Query("ltTime") long ltTime, Continuation<? super BaseZzxBean<List<ComingRecordBean>>> continuation) {
      return api.getMoneyLogs(ltTime, continuation);
   }

   /**
    * Decodes into a list of IncomeBean, a different type from the money log replies.
    */
   @Override
   @GET("/api/repairer/money/withdraw_log")
   public Object getWithdrawLog(@Query("ltTime") long ltTime, Continuation<? super BaseZzxBean<List<IncomeBean>>> continuation) {
      return api.getWithdrawLog(ltTime, continuation);
   }

   @Override
   @GET("/api/repairer/my_battery_transfer_record")
   public Object getBatteryTransferRecords(@Query("type") String type, @Query("ltTime") long ltTime, Continuation<? super BaseZzxBean<List<BatteryTransferBean>>> continuation) {
      return api.getBatteryTransferRecords(type, ltTime, continuation);
   }

   /**
    * All three values, verifyCode included, go in the URL query of this POST, whereas the
    * withdrawal-password methods send theirs as form fields in the body.
    */
   @Override
   @POST("/api/repairer/update_alipay_account")
   public Object updateAlipayAccount(@Query("mobile") String mobile, @Query("verifyCode") String verifyCode, @Query("actualName") String actualName, Continuation<? super BaseZzxBean<Object>> continuation) {
      return api.updateAlipayAccount(mobile, verifyCode, actualName, continuation);
   }

   /**
    * The query key is phone_number, which differs from the Java parameter name; only the
    * annotation's key reaches the server.
    */
   @Override
   @GET("api/sms/bound_modile_verifycode")
   public Object sendBoundPhoneCode(@Query("phone_number") String phoneNumber, Continuation<? super BaseZzxBean<Object>> continuation) {
      return api.sendBoundPhoneCode(phoneNumber, continuation);
   }

   @Override
   @POST("/api/repairer/modify_itinerary_fee")
   public Object modifyItineraryFee(@Query("tripId") String tripId, @Query("price") String price, Continuation<? super BaseZzxBean<Object>> continuation) {
      return api.modifyItineraryFee(tripId, price, continuation);
   }

   /**
    * Password, amount and type all travel as form fields in the body. amount and type are
    * primitives and are always sent.
    */
   @Override
   @FormUrlEncoded
   @POST("/api/repairer/money/withdraw")
   public Object withdraw(@Field("password") String password, @Field("amount") double amount, @Field("type") int type, Continuation<? super BaseZzxBean<Object>> continuation) {
      return api.withdraw(password, amount, type, continuation);
   }

   /**
    * Both rankingType and time are Strings and each is left out when null.
    */
   @Override
   @GET("/api/repairer/leaderboard")
   public Object getLeaderboard(@Query("rankingType") String rankingType, @Query("time") String time, Continuation<? super BaseZzxBean<List<RankListBean>>> continuation) {
      return api.getLeaderboard(rankingType, time, continuation);
   }

   /**
    * payMarginDeposit and payReplenishment both decode into PayParamsBean; paymentMark is a String
    * query value sent as given.
    */
   @Override
   @POST("/api/repairer/money/margin_payment")
   public Object payMarginDeposit(@Query("paymentMark") String paymentMark, Continuation<? super BaseZzxBean<PayParamsBean>> continuation) {
      return api.payMarginDeposit(paymentMark, continuation);
   }

   /**
    * amount is a primitive double in the query, so it is always present, while remark and
    * paymentMark drop out when null.
    */
   @Override
   @POST("/api/repairer/money/replenishment")
   public Object payReplenishment(@Query("amount") double amount, @Query("remark") String remark, @Query("paymentMark") String paymentMark, Continuation<? super BaseZzxBean<PayParamsBean>> continuation) {
      return api.payReplenishment(amount, remark, paymentMark, continuation);
   }

   /**
    * getMyParts and getMyPartsChangeRecords both decode into a list of PartsListBean; only the
    * change records take ltTime.
    */
   @Override
   @GET("/api/repairer/my_parts")
   public Object getMyParts(Continuation<? super BaseZzxBean<List<PartsListBean>>> continuation) {
      return api.getMyParts(continuation);
   }

   @Override
   @GET("/api/repairer/my_parts_change_record")
   public Object getMyPartsChangeRecords(@Query("ltTime") long ltTime, Continuation<? super BaseZzxBean<List<PartsListBean>>> continuation) {
      return api.getMyPartsChangeRecords(ltTime, continuation);
   }

   /**
    * FeedListBean serves both as this request body and as the element type that getMyFeedbackList
    * reads back.
    */
   @Override
   @POST("/api/repairer/complaints")
   public Object submitComplaint(@Body FeedListBean bean, Continuation<? super BaseZzxBean<Object>> continuation) {
      return api.submitComplaint(bean, continuation);
   }

   @Override
   @GET("/api/repairer/my_feedback_list")
   public Object getMyFeedbackList(@Query("ltTime") long ltTime, Continuation<? super BaseZzxBean<List<FeedListBean>>> continuation) {
      return api.getMyFeedbackList(ltTime, continuation);
   }

   /**
    * The AskForLeaveBean is sent as the body; the reply's data is an untyped Object.
    */
   @Override
   @POST("/api/repairer/ask_for_leave")
   public Object askForLeave(@Body AskForLeaveBean bean, Continuation<? super BaseZzxBean<Object>> continuation) {
      return api.askForLeave(bean, continuation);
   }

   /**
    * Returns one PartnerTravelDetailBean for the trip, while getVehicleItineraryList returns a
    * list of PartnerTravelBean.
    */
   @Override
   @GET("/api/repairer/vehicle_itinerary_detail")
   public Object getVehicleItineraryDetail(@Query("tripId") String tripId, Continuation<? super BaseZzxBean<PartnerTravelDetailBean>> continuation) {
      return api.getVehicleItineraryDetail(tripId, continuation);
   }

   /**
    * tripId and tripRemark go in the query of a POST; a null tripRemark is left out of the URL.
    */
   @Override
   @POST("/api/repairer/end_trip")
   public Object endTrip(@Query("tripId") String tripId, @Query("tripRemark") String tripRemark, Continuation<? super BaseZzxBean<Object>> continuation) {
      return api.endTrip(tripId, tripRemark, continuation);
   }

   /**
    * The PutBikeOrderBean is sent as the body to its own path, separate from the repair and
    * scheduling order paths.
    */
   @Override
   @POST("api/work_order/create_spot_cars_work_order")
   public Object createSpotCarsOrder(@Body PutBikeOrderBean bean, Continuation<? super BaseZzxBean<Object>> continuation) {
      return api.createSpotCarsOrder(bean, continuation);
   }

   /**
    * num is sent as a String query value, exactly as given.
    */
   @Override
   @POST("/api/repairer/battery_proofreading")
   public Object batteryProofreading(@Query("num") String num, Continuation<? super BaseZzxBean<Object>> continuation) {
      return api.batteryProofreading(num, continuation);
   }

   /**
    * A multipart request with two parts. The file part's name string closes the name and appends a
    * filename, so that part's Content-Disposition header reads name="file"; filename="file" and
    * the server receives it as an uploaded file; the RequestBody supplies the bytes and their
    * content type. fileType travels as a second part built from the String.
    */
   @Override
   @Multipart
   @POST("api/fs/upload")
   public Object uploadFile(@Part("fileType") String fileType, @Part("file\"; filename=\"file\"") RequestBody file, Continuation<? super BaseZzxBean<UploadFileBean>> continuation) {
      return api.uploadFile(fileType, file, continuation);
   }
}
