/*
 * Declares the HTTP endpoints that a field-maintenance client calls for vehicles, batteries, work
 * orders, income and withdrawals, trips, parts, feedback and file upload, as Retrofit
 * suspend-style methods. Each takes a Continuation as its last parameter and yields the response
 * body wrapped in BaseZzxBean. Callers reach one shared implementation through Companion.getApi(),
 * which ServiceFactory builds on first use. Three overloads let callers leave arguments out, and
 * DefaultImpls fills those in: fixed strings, or the current coordinates held by MainViewModel at
 * the moment of the call.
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
import com.telvivik.maintenance.module.activity.main.MainViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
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
 * Paths that start with a slash are resolved by Retrofit against the host root and drop any path
 * part of the base URL, while paths without one are appended to the base URL, so mixing both
 * styles only works while the base URL has no path of its own.
 */
public interface ApiService {
    /**
     * Static alias so that ApiService.Companion.getApi() works from Java; it reads INSTANCE, which
     * the Companion static block sets before anything else.
     */
    Companion Companion = ApiService.Companion.INSTANCE;

    //获取车辆类型
    @GET("api/scan/get_electrombile_type")
    Object getBikeTypes(Continuation<? super BaseZzxBean<List<BikeTypeBean>>> continuation);
    //电池类型列表
    @GET("/api/scan/get_battery_type")
    Object getBatteryTypes(Continuation<? super BaseZzxBean<List<BatteryInOutBean>>> continuation);
    //创建车辆
    @POST("api/scan/crate_electrombile")
    Object createElectrombile(@Body AddBikeBean addBikeBean,
                              Continuation<? super BaseZzxBean<Object>> continuation);
    //创建电池
    @POST("/api/scan/crate_battery")
    Object createBatteryOrder(@Body BatteryInOutBean addBikeBean,
                              Continuation<? super BaseZzxBean<Object>> continuation);
    //获取车辆详情
    @GET("/api/electrombile/check_syscode_exists")
    Object checkSysCodeExists(@Query("sysCode") String sysCode,
                              Continuation<? super BaseZzxBean<BikeDetailInfoBean>> continuation);
    //获取系统设置
    @GET("/api/param/query_sys_set")
    Object getSysSettings(Continuation<? super BaseZzxBean<AppSettingBean>> continuation);
    //创建投放工单
    @POST("api/work_order/create_spot_cars_work_order")
    Object createSpotCarsOrder(@Body PutBikeOrderBean putBikeOrderBean,
                               Continuation<? super BaseZzxBean<Object>> continuation);
    //打卡围栏列表
    @GET("/api/repairer/clock_fence_list")
    Object getClockFenceList(Continuation<? super BaseZzxBean<List<ParkPointBean>>> continuation);
    //锁车
    @POST("api/repairer/locked")
    Object lockVehicle(@Query("sysCode") String sysCode,
                       Continuation<? super BaseZzxBean<Object>> continuation);
    //车辆列表
    @GET("api/repairer/getEleList")
    Object getEleList(Continuation<? super BaseZzxBean<List<NearBikeBean>>> continuation);
    //获取附近车辆
    @GET("api/repairer/get_work_order_eleList")
    Object getNearBike(@Query("x") Double x,
                       @Query("y") Double y,
                       @Query("pointType") String pointType,
                       Continuation<? super BaseZzxBean<List<NearBikeBean>>> continuation);

    /**
     * Returns order summaries near a point: x and y are sent as coordinates and pointType names
     * their coordinate system. The three-argument overload below fills all three in.
     */
    @GET("api/work_order/work_order_sale")
    Object homeOrderList(@Query("type") Integer type,
                         @Query("ltTime") long ltTime,
                         @Query("x") double x,
                         @Query("y") double y,
                         @Query("pointType") String pointType,
                         Continuation<? super BaseZzxBean<List<HomeOrderListBean>>> continuation);
    //工单列表
    @GET("api/work_order/work_order_list")
    Object workOrderList(@Query("status") Integer status,
                         @Query("type") Integer type,
                         @Query("startDate") String startDate,
                         @Query("endDate") String endDate,
                         @Query("ltTime") long ltTime,
                         Continuation<? super BaseZzxBean<List<HomeOrderListBean>>> continuation);
    //工单详情
    @GET("api/work_order/work_order_detail")
    Object getWorkOrderDetail(@Query("orderId") String orderId,
                              Continuation<? super BaseZzxBean<HomeOrderListBean>> continuation);
    //接收单
    @GET("api/work_order/take_work_order")
    Object takeWorkOrder(@Query("orderId") String orderId,
                         Continuation<? super BaseZzxBean<Object>> continuation);
    //鸣笛
    @POST("api/repairer/beep")
    Object beep(@Query("sysCode") String sysCode,
                Continuation<? super BaseZzxBean<Object>> continuation);
    //获取周边站点
    @GET("api/work_order/fence_list")
    Object getFenceList(Continuation<? super BaseZzxBean<List<ParkPointBean>>> continuation);
    //获取我的维修订单类型
    @GET("api/work_order/fault_type_list")
    Object getFaultTypes(Continuation<? super BaseZzxBean<List<OrderTypeListBean>>> continuation);
    //处理工单
    @POST("api/work_order/deal_work_order")
    Object dealWorkOrder(@Body CommitMaintainBean commitMaintainBean,
                         Continuation<? super BaseZzxBean<Object>> continuation);

    /**
     * Lists related personnel, filtered by mobile, with ltTime sent as the query value of the same
     * name.
     */
    @GET("/api/repairer/relevant_personnel_list")
    Object getRelevantPersonnel(@Query("mobile") String mobile,
                                @Query("ltTime") long ltTime,
                                Continuation<? super BaseZzxBean<List<PartnerUserBean>>> continuation);

    /**
     * Lists the caller's vehicles, optionally filtered by sysCode, with ltTime passed straight
     * through as a query value.
     */
    @GET("/api/repairer/vehicles_related_oneself")
    Object getVehiclesRelated(@Query("sysCode") String sysCode,
                              @Query("ltTime") long ltTime,
                              Continuation<? super BaseZzxBean<List<PartnerCarBean>>> continuation);

    /**
     * Shares its path with getMoneyLogs but also sends logType and a date range, and reads the
     * body as a single IncomeListBean rather than as a list.
     */
    @GET("/api/repairer/money/money_log_list")
    Object getIncomeLogs(@Query("logType") String logType,
                         @Query("startDate") String startDate,
                         @Query("endDate") String endDate,
                         @Query("ltTime") long ltTime,
                         Continuation<? super BaseZzxBean<IncomeListBean>> continuation);
    /**
     * Rebate records filtered by type and a startDate–endDate range, with the body read as one
     * PartnerIncomeBean.
     */
    @GET("/api/repairer/rebate_record")
    Object getRebateRecords(@Query("type") String type,
                            @Query("startDate") String startDate,
                            @Query("endDate") String endDate,
                            @Query("ltTime") long ltTime,
                            Continuation<? super BaseZzxBean<PartnerIncomeBean>> continuation);
    /**
     * Same query shape as getVipPaymentRecords (status, date range, ltTime) and the same response
     * type, aimed at a different path.
     */
    @GET("/api/repairer/bike_card_payment_record")
    Object getBikeCardPaymentRecords(@Query("status") String status,
                                     @Query("startDate") String startDate,
                                     @Query("endDate") String endDate,
                                     @Query("ltTime") long ltTime,
                                     Continuation<? super BaseZzxBean<PartnerIncomeBean>> continuation);
    /**
     * VIP payment records, filtered by status and date range, with the body read as one
     * PartnerIncomeBean.
     */
    @GET("/api/repairer/vip_payment_record")
    Object getVipPaymentRecords(@Query("status") String status,
                                @Query("startDate") String startDate,
                                @Query("endDate") String endDate,
                                @Query("ltTime") long ltTime,
                                Continuation<? super BaseZzxBean<PartnerIncomeBean>> continuation);

    /**
     * System message list; userType is a plain query string, and the two-argument overload sends
     * "3" for it.
     */
    @GET("/api/message/sys_list")
    Object sysListUsingGET(@Query("ltTime") long ltTime,
                           @Query("userType") String userType,
                           Continuation<? super BaseZzxBean<List<PushMessageBean>>> continuation);

    /**
     * Same response type as getIndexData but read from a different path, so the two may fill
     * different fields of HomeTopBarBean.
     */
    @GET("api/repairer/my_page_data")
    Object getMyPageData(Continuation<? super BaseZzxBean<HomeTopBarBean>> continuation);
    //获取首页顶部信息
    @GET("api/repairer/index_data")
    Object getIndexData(Continuation<? super BaseZzxBean<HomeTopBarBean>> continuation);

    /**
     * Order types from the repairer path; getFaultTypes returns the same OrderTypeListBean list
     * from a work_order path.
     */
    @GET("api/repairer/work_order_type_list")
    Object getWorkOrderTypes(Continuation<? super BaseZzxBean<List<OrderTypeListBean>>> continuation);

    /**
     * Loads the caller's profile; the server identifies the user without any parameter from this
     * method.
     */
    @GET("api/repairer/detail")
    Object getPersonalInfo(Continuation<? super BaseZzxBean<PersonalInfoBean>> continuation);

    //当天收益统计
    @GET("/api/repairer/today_revenue_stats")
    Object getTodayRevenueStats(Continuation<? super BaseZzxBean<PartnerIncomeBean>> continuation);

    /**
     * 更新用户头像
     */
    @POST("api/repairer/update_head_img")
    Object updateHeadImg(@Query("headImg") String headImg,
                         Continuation<? super BaseZzxBean<PersonalInfoBean>> continuation);


    //生成调度单
    @POST("api/work_order/create_scheduling_work_order")
    Object createSchedulingOrder(@Body SchedulingOrderBean schedulingOrderBean,
                                 Continuation<? super BaseZzxBean<SchedulingOrderBean>> continuation);

    //创建维修工单
    @POST("api/work_order/creae_repair_work_order")
    Object createRepairWorkOrder(@Body CreateCheckOrderBean createCheckOrderBean,
                                 Continuation<? super BaseZzxBean<Object>> continuation);

    //电池出入库
    @POST("/api/repairer/battery_input_or_output_storage")
    Object batteryInputOutput(@Body BatteryInOutBean batteryInOutBean,
                              Continuation<? super BaseZzxBean<Object>> continuation);


    //电池盘点
    @POST("/api/repairer/battery_proofreading")
    Object batteryProofreading(@Query("num") String num,
                               Continuation<? super BaseZzxBean<Object>> continuation);


    //资金记录
    @GET("/api/repairer/money/cash_log")
    Object getCashLog(@Query("ltTime") long ltTime,
                      Continuation<? super BaseZzxBean<List<PartnerIncomeBean>>> continuation);
    //提现记录
    @GET("/api/repairer/money/withdraw_log")
    Object getWithdrawLog(@Query("ltTime") long ltTime,
                          Continuation<? super BaseZzxBean<List<IncomeBean>>> continuation);

    //开通或停用
    @POST("/api/repairer/enable_or_disable")
    Object enableOrDisable(@Query("electrombileId") String electrombileId,
                           @Query("status") String status,
                           Continuation<? super BaseZzxBean<Object>> continuation);
    //提现
    @FormUrlEncoded
    @POST("/api/repairer/money/withdraw")
    Object withdraw(@Field("password") String password,
                    @Field("amount") double amount,
                    @Field("type") int type,
                    Continuation<? super BaseZzxBean<Object>> continuation);
    //发送绑定手机验证码
    @GET("api/sms/bound_modile_verifycode")
    Object sendBoundPhoneCode(@Query("phone_number") String phone,
                              Continuation<? super BaseZzxBean<Object>> continuation);
    //上传工作证明
    @POST("/api/repairer/upload_work_proof")
    Object uploadWorkProof(@Query("credentialsImage") String credentialsImage,
                           Continuation<? super BaseZzxBean<Object>> continuation);
    //请假
    @POST("/api/repairer/ask_for_leave")
    Object askForLeave(@Body AskForLeaveBean askForLeaveBean,
                       Continuation<? super BaseZzxBean<Object>> continuation);

    @POST("/api/repairer/clock")
    Object clockIn(@Body ColockInBean colockInBean,
                   Continuation<? super BaseZzxBean<Object>> continuation);

    /**
     * Same path as getIncomeLogs but sends only ltTime and reads the body as a list of
     * ComingRecordBean, so the two methods must agree with whatever shape the server returns for
     * these queries.
     */
    @GET("/api/repairer/money/money_log_list")
    Object getMoneyLogs(@Query("ltTime") long ltTime,
                        Continuation<? super BaseZzxBean<List<ComingRecordBean>>> continuation);
    //我的电池转移记录
    @GET("/api/repairer/my_battery_transfer_record")
    Object getBatteryTransferRecords(@Query("type") String type,
                                     @Query("ltTime") long ltTime,
                                     Continuation<? super BaseZzxBean<List<BatteryTransferBean>>> continuation);

    //新增、修改维修提现密码
    @FormUrlEncoded
    @POST("/api/repairer/add_retrieve_withdrawal_password")
    Object addRetrieveWithdrawalPassword(@Field("mobile") String mobile,
                                         @Field("verifyCode") String verifyCode,
                                         @Field("newPassword") String newPassword,
                                         Continuation<? super BaseZzxBean<Object>> continuation);
    //修改维修提现密码
    @FormUrlEncoded
    @POST("/api/repairer/update_withdrawal_password")
    Object updateWithdrawalPassword(@Field("oldPassword") String oldPassword,
                                    @Field("newPassword") String newPassword,
                                    Continuation<? super BaseZzxBean<Object>> continuation);

    /**
     * Unlike the withdrawal-password methods, these values go in the URL query string rather than
     * as form fields.
     */
    @POST("/api/repairer/update_alipay_account")
    Object updateAlipayAccount(@Query("mobile") String mobile,
                               @Query("verifyCode") String verifyCode,
                               @Query("actualName") String actualName,
                               Continuation<? super BaseZzxBean<Object>> continuation);
    //车辆行程列表
    @GET("/api/repairer/vehicle_itinerary_list")
    Object getVehicleItineraryList(@Query("sysCode") String sysCode,
                                   @Query("mobile") String mobile,
                                   @Query("status") String status,
                                   @Query("startDate") String startDate,
                                   @Query("endDate") String endDate,
                                   @Query("ltTime") long ltTime,
                                   Continuation<? super BaseZzxBean<List<PartnerTravelBean>>> continuation);
    //车辆行程详情
    @GET("/api/repairer/vehicle_itinerary_detail")
    Object getVehicleItineraryDetail(@Query("tripId") String tripId,
                                     Continuation<? super BaseZzxBean<PartnerTravelDetailBean>> continuation);
    //获取我的配件
    @GET("/api/repairer/my_parts")
    Object getMyParts(
            Continuation<? super BaseZzxBean<List<PartsListBean>>> continuation
    );
    //我的配件更换记录
    @GET("/api/repairer/my_parts_change_record")
    Object getMyPartsChangeRecords(@Query("ltTime") long ltTime,
                                   Continuation<? super BaseZzxBean<List<PartsListBean>>> continuation);
    //反馈列表
    @GET("/api/repairer/my_feedback_list")
    Object getMyFeedbackList(@Query("ltTime") long ltTime,
                             Continuation<? super BaseZzxBean<List<FeedListBean>>> continuation);
    //反馈提交
    @POST("/api/repairer/complaints")
    Object submitComplaint(@Body FeedListBean complaintBean,
                           Continuation<? super BaseZzxBean<Object>> continuation);
    //引导教程
    @GET("/api/member/guide_list")
    Object getGuideList(@Query("type") int type,
                        Continuation<? super BaseZzxBean<List<UserHelperBean>>> continuation);
    //排行榜
    @GET("/api/repairer/leaderboard")
    Object getLeaderboard(@Query("rankingType") String rankingType,
                          @Query("time") String time,
                          Continuation<? super BaseZzxBean<List<RankListBean>>> continuation);


    //上传文件
    @Multipart
    @POST("api/fs/upload")
    Object uploadFile(@Part("fileType") String fileType,
                      @Part("file\"; filename=\"file\"") RequestBody requestBody,
                      Continuation<? super BaseZzxBean<UploadFileBean>> continuation);
    //车辆信息
    @GET("api/electrombile/profile")
    Object getElectrombileProfile(@Query("sysCode") String sysCode,
                                  Continuation<? super BaseZzxBean<NearBikeBean>> continuation);
    //扫码立即接单
    @GET("/api/work_order/scan_code_quick_take_order")
    Object quickTakeOrderByScan(@Query("sysCode") String sysCode,
                                Continuation<? super BaseZzxBean<String>> continuation);

    /**
     * Same path as getBatteryTransferRecords but sends no type query, leaving that filter to the
     * server's default.
     */
    @GET("/api/repairer/my_battery_transfer_record")
    Object getBatteryTransferRecordList(@Query("ltTime") long ltTime,
                                        Continuation<? super BaseZzxBean<List<BatteryTransferBean>>> continuation);
    //修改行程费用
    @POST("/api/repairer/modify_itinerary_fee")
    Object modifyItineraryFee(@Query("tripId") String tripId,
                              @Query("price") String price,
                              Continuation<? super BaseZzxBean<Object>> continuation);
    /**
     * Takes the same tripId and price query pair as modifyItineraryFee, on a different path.
     */
    @POST("/api/repairer/return_itinerary_fee")
    Object returnItineraryFee(@Query("tripId") String tripId,
                              @Query("price") String price,
                              Continuation<? super BaseZzxBean<Object>> continuation);
    /**
     * Ends a trip by id; tripRemark is sent as a query value alongside it.
     */
    @POST("/api/repairer/end_trip")
    Object endTrip(@Query("tripId") String tripId,
                   @Query("tripRemark") String tripRemark,
                   Continuation<? super BaseZzxBean<Object>> continuation);
    //人员管理修改
    @POST("/api/repairer/personnel_status_modify")
    Object modifyPersonnelStatus(@Query("userId") String userId,
                                 @Query("status") String status,
                                 Continuation<? super BaseZzxBean<Object>> continuation);


    /**
     * Returns one PartnerCarBean of aggregated figures rather than a list, and takes no
     * parameters.
     */
    @GET("/api/repairer/vehicles_situation_stats")
    Object getVehiclesSituationStats( Continuation<? super BaseZzxBean<PartnerCarBean>> continuation);

    //解锁车辆
    @POST("api/repairer/unlock")
    Object unlockRepairer(@Query("sysCode") String sysCode,
                          Continuation<? super BaseZzxBean<Object>> continuation);
    //开柜盖
    @POST("api/repairer/openBucket")
    Object openBucket(@Query("sysCode") String sysCode,
                      Continuation<? super BaseZzxBean<Object>> continuation);
    //交保证金
    @POST("/api/repairer/money/margin_payment")
    Object payMarginDeposit(@Query("paymentMark") String paymentMark,
                            Continuation<? super BaseZzxBean<PayParamsBean>> continuation);
    //保证金补充
    @POST("/api/repairer/money/replenishment")
    Object payReplenishment(@Query("amount") double amount,
                            @Query("remark") String remark,
                            @Query("paymentMark") String paymentMark,
                            Continuation<? super BaseZzxBean<PayParamsBean>> continuation);


    //保证金退款
    @POST("/api/repairer/money/margin_refund")
    Object marginRefund(Continuation<? super BaseZzxBean<Object>> continuation);


    /**
     * The forms that Kotlin callers use when they leave the defaults out; each goes through the
     * matching DefaultImpls entry below.
     */
    default Object sysListUsingGET(long ltTime, Continuation<? super BaseZzxBean<List<PushMessageBean>>> continuation) {
        // Mask 2 marks only the userType argument as omitted, so DefaultImpls replaces the null
        // passed here with "3" and keeps ltTime.
        return DefaultImpls.sysListUsingGET$default(this, ltTime, null, continuation, 2, null);
    }

    /**
     * Short form for callers that supply only type and ltTime; the coordinates and pointType are
     * filled in at call time.
     */
    default Object homeOrderList(Integer type, long ltTime, Continuation<? super BaseZzxBean<List<HomeOrderListBean>>> continuation) {
        // Mask 28 is 4 + 8 + 16, marking x, y and pointType as omitted. The 0.0 values and the
        // null are placeholders that DefaultImpls overwrites, while type and ltTime pass through
        // unchanged.
        return DefaultImpls.homeOrderList$default(this, type, ltTime, 0.0, 0.0, null, continuation, 28, null);
    }

    /**
     * Short form for callers that supply coordinates but no pointType.
     */
    default Object getNearBike(Double x, Double y, Continuation<? super BaseZzxBean<List<NearBikeBean>>> continuation) {
        // Mask 4 marks only pointType as omitted, so x and y pass through as given, including
        // null.
        return DefaultImpls.getNearBike$default(this, x, y, null, continuation, 4, null);
    }

    /**
     * Holds the static helpers that turn a bit mask of omitted arguments into concrete values
     * before the full interface method is called. Each helper's bit values follow the position of
     * the parameter they replace.
     */
    final class DefaultImpls {
        /**
         * Bit 2 stands for userType; any other bits set in mask change nothing here.
         */
        public static Object sysListUsingGET$default(ApiService apiService, long ltTime, String userType, Continuation<? super BaseZzxBean<List<PushMessageBean>>> continuation, int mask, Object handler) {
            // The overloads in this interface always pass null for handler, so this branch is
            // reached only by a caller that passes something else.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: sysListUsingGET");
            }
            // Only userType can be defaulted; ltTime and continuation are always taken as given.
            if ((mask & 2) != 0) {
                userType = "3";
            }
            // Calls back into the full three-argument method on the same instance, so the Retrofit
            // proxy performs the request.
            return apiService.sysListUsingGET(ltTime, userType, continuation);
        }

        /**
         * Bits 4, 8 and 16 stand for x, y and pointType; type and ltTime have no default and are
         * always used as passed.
         */
        public static Object homeOrderList$default(ApiService apiService, Integer type, long ltTime, double x, double y, String pointType, Continuation<? super BaseZzxBean<List<HomeOrderListBean>>> continuation, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: homeOrderList");
            }
            // x gets longitude and y gets latitude, so a caller passing its own values must keep
            // that order.
            if ((mask & 4) != 0) {
                // Read from MainViewModel each time the call is made, so the request carries
                // whatever location that companion holds right then.
                x = MainViewModel.Companion.getLongitude();
            }
            // Bit 8 is independent of bit 4, so a caller could keep its own x and still take the
            // stored latitude.
            if ((mask & 8) != 0) {
                y = MainViewModel.Companion.getLatitude();
            }
            // The same default pointType as getNearBike$default uses, so both endpoints send
            // matching coordinate labels when the caller omits it.
            if ((mask & 16) != 0) {
                pointType = "BD09";
            }
            // Full call with every argument now resolved; the Retrofit proxy behind apiService
            // sends the request.
            return apiService.homeOrderList(type, ltTime, x, y, pointType, continuation);
        }

        /**
         * Only pointType (bit 4) has a default here; x and y are sent exactly as passed, null
         * included.
         */
        public static Object getNearBike$default(ApiService apiService, Double x, Double y, String pointType, Continuation<? super BaseZzxBean<List<NearBikeBean>>> continuation, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getNearBike");
            }
            // For example, a mask of 4 with pointType null sends "BD09", while a mask of 0 keeps
            // the caller's pointType, even if it is null.
            if ((mask & 4) != 0) {
                pointType = "BD09";
            }
            return apiService.getNearBike(x, y, pointType, continuation);
        }
    }

    /**
     * Holds the single process-wide ApiService, so every caller shares one Retrofit instance and
     * its HTTP client.
     */
    final class Companion {
        /**
         * Set first in the static block, before api, so the interface field that copies it never
         * reads null.
         */
        public static final Companion INSTANCE;
        /**
         * Starts unset; ServiceFactory.invoke runs on the first getValue, and every later read
         * returns the same instance.
         */
        public static final Lazy<ApiService> api;

        static {
            // The constructor does no work, so creating the instance here cannot fail or run
            // ServiceFactory early.
            Companion companion = new Companion();
            INSTANCE = companion;
            // Kotlin's lazy defaults to synchronized mode, so concurrent first calls to getApi
            // still build the service only once. Any exception from ServiceFactory propagates out
            // of getValue and leaves the value unset for the next call.
            api = LazyKt.lazy(ServiceFactory.INSTANCE);
        }

        /**
         * First call builds the service, which reads the app.server system property, so that
         * property must be set before this runs to take effect.
         */
        public final ApiService getApi() {
            return api.getValue();
        }
    }
}
