/*
 * Builds the key-value request parameters for the app's server calls, with one static factory
 * method per endpoint: social feeds, accounts and login, payments and recharges, device control,
 * office expense and staff records, addresses, shop goods and orders. Each method fills a new
 * LinkedHashMap, so entries keep the order they were put in, and returns it to the caller;
 * addCost2 alone returns a JSON string instead. Many methods add the signed-in user's id, read at
 * call time from the application's shared preference store, so they need MyApplication to be set
 * up and always use whatever id is stored at that moment. Optional fields are left out when
 * TextUtils.isEmpty is true for them, meaning null or zero length, while unconditional put calls
 * keep the key even when its value is null. The only state is a private static flag that controls
 * whether order-creation maps carry a total amount.
 */
package com.branelix.yimengzhilian.base;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.bean.OaBean.ApproverBean;
import com.branelix.yimengzhilian.bean.OaBean.OaEmergencyBean;
import com.branelix.yimengzhilian.bean.OaBean.TheTicketBean;
import com.branelix.yimengzhilian.global.Method;
import com.branelix.yimengzhilian.utils.FastJsonUtils;
import com.branelix.yimengzhilian.utils.LogUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class S_RequestParams {

    /**
     * Decides whether createOrder and createScoreOrder add the z_moeny total. Nothing in this
     * class assigns it after initialisation, and being private no other class can, so every order
     * map built here carries that key.
     */
    private static boolean isCreateorderInterfaceAddparamMoney = true;


    /**
     * 上传文件
     */
    public static Map<String, String> uploadFile(boolean isRepair) {
        // The flag only picks which upload directory is sent: true gives the reimbursement picture
        // folder, false gives the head picture folder. No other key is added, so the rest of the
        // upload request must come from the caller.
        Map<String, String> params = new LinkedHashMap<>();
        if (isRepair) {
            //fee_pic报销
            params.put("dirPath", "/zwh-oa-images/fee_pic/");
        } else {  //head_pic头像
            params.put("dirPath", "/zwh-oa-images/head_pic/");
        }
        return params;
    }

    /**
     * 社交圈——>单个用户主页
     */
    public static Map<String, String> SingleUserId() {
        // Returns a new empty map, so the caller can add its own keys without affecting any other
        // request.
        Map<String, String> params = new LinkedHashMap<>();
        return params;
    }

    /**
     * 社交圈——>个人的
     */
    public static Map<String, String> getData(String page) {
        // Page size is fixed at 10 here. The caller controls only the page number, and the user id
        // is always the stored one.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("page", page);
        params.put("pagesize", "10");
        params.put("user_id", MyApplication.getInstance().getBaseSharePreference().readUserId());
        return params;
    }

    /**
     * 社交圈——>群组的
     */
    public static Map<String, String> getGroupData(String gid, String page) {
        // Unlike getData, no user id is added. The group is chosen only by gid, with the same
        // fixed page size of 10.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("page", page);
        params.put("pagesize", "10");
        params.put("gid", gid);
        return params;
    }

    /**
     * 社交圈——>动态
     */
    public static Map<String, String> getDynamicData(String page, String otherId) {
        // vuser_id is added only for a non-empty otherId. With null or "" the request carries just
        // paging and the current user's id.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("page", page);
        params.put("pagesize", "10");
        params.put("user_id", MyApplication.getInstance().getBaseSharePreference().readUserId());
        if (!TextUtils.isEmpty(otherId))
            params.put("vuser_id", otherId);
        // Method.mapAddLiveToken is called last so it sees every key set above. Any key put after
        // this call would not be present when it runs.
        Method.mapAddLiveToken(params);
        return params;
    }

    /**
     * 动态详情
     */
    public static Map<String, String> getGoodsDetails(String id, String goodId) {
        // This overload adds order_goods_id next to id. The single-argument overload below sends
        // id alone.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("id", id);
        params.put("order_goods_id", goodId);
        return params;
    }

    /**
     * 动态详情
     */
    public static Map<String, String> getGoodsDetails(String id) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("id", id);
        return params;
    }

    /**
     * 根据用户ID获取该用户的数据
     */
    public static Map<String, String> getCareDetailMessage(String id) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("focused_id", id);
        return params;
    }

    /**
     * 群众号关注/取消关注
     *
     * @param id
     * @param type
     * @return
     */
    public static Map<String, String> careUserShop(String id, String type) {
        // Only the target id and the stored user id go into the map. The type argument does not
        // appear in it.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("fauser_id", id);
        params.put("user_id", MyApplication.getInstance().getBaseSharePreference().readUserId());
        return params;
    }

    /**
     * 设置备注名
     */
    public static Map<String, String> setCareNote(String id, String note) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("follow_id", id);
        params.put("set_remark", note);
        return params;
    }

    /**
     * 获取关注分销商列表
     */
    public static Map<String, String> getCaresList(String care, String special, String shop, String type, String page, String keyword) {
        //level 等级
        //  filter_type 筛选  all 全部
        // is_special 特别关注：1特别关注； 0 未特别关注
        //follow_type   类型 0公众号群众 1分销社群
        Map<String, String> params = new LinkedHashMap<>();
        // Keys are inserted in a different order from the parameter list: care goes to
        // filter_type, shop to follow_type, special to is_special and type to level. Callers must
        // pass the arguments by position, not by key order.
        params.put("filter_type", care);
        params.put("follow_type", shop);
        params.put("is_special", special);
        params.put("level", type);
        params.put("page", page);
        params.put("pagesize", "10");
        // search_word is sent only when keyword is non-empty, so an empty search lists everything.
        if (!TextUtils.isEmpty(keyword))
            params.put("search_word", keyword);
        return params;
    }

    /**
     * 商城首页推荐
     */
    public static Map<String, String> getRecommendData(String page) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("page", page);
        // Page size here is 6, not the 10 used by most list requests in this class.
        params.put("pagesize", "6");
        return params;
    }

    /**
     * 上传客户端id
     */
    public static Map<String, String> putPushDataData(String userDeviceId) {
        Map<String, String> params = new LinkedHashMap<>();
        // deviceType is always "2". Only the device id changes between calls, and it is bound to
        // the stored user id.
        params.put("deviceType", "2");
        params.put("userDeviceId", userDeviceId);
        params.put("sysUserId", MyApplication.getInstance().getBaseSharePreference().readUserId());
        return params;
    }

    /**
     * 清空推送消息
     */
    public static Map<String, String> clearPushDataData() {
        Map<String, String> params = new LinkedHashMap<>();
        // Only the current user's id is sent. The request has no message id, so it works on
        // everything held for that user.
        params.put("sysUserId", MyApplication.getInstance().getBaseSharePreference().readUserId());
        return params;
    }

    /**
     * 获取代扣信息
     */
    public static Map<String, String> getBuckleList(String deviceId, String startDate, String endDate, String billStatus, String pageSize) {
        // deviceId is always put, even when null. The three filters that follow are added only
        // when non-empty.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("deviceId", deviceId);
        if (!TextUtils.isEmpty(startDate))
            params.put("startDate", startDate);
        if (!TextUtils.isEmpty(endDate))

            params.put("endDate", endDate);
        if (!TextUtils.isEmpty(billStatus))
            params.put("billStatus", billStatus);
        // The argument named pageSize is sent as pageNumber, while the page size itself is fixed
        // at 10. For example, pageSize "3" asks for the third page of 10 rows.
        params.put("pageSize", "10");
        params.put("pageNumber", pageSize);

        params.put("sysUserId", MyApplication.getInstance().getBaseSharePreference().readUserId());
        return params;
    }

    /**
     * Flattens the approver list into indexed keys so the server can bind them as a list of
     * objects. Two approvers yield feeDeclaredOpinionInfoList[0].declaredPersonId through
     * [1].declaredOrder, eight list keys in all. An empty list adds no list keys.
     */
    public static Map<String, String> addCost(String staffId, String staffName, String typeid, String feeTime, String money, String feeDesc, String imgUrl, List<ApproverBean> abList) {
        Map<String, String> params = new LinkedHashMap<>();
        // Company id and the creator and updater ids come from stored preferences, not from the
        // arguments. Creator and updater are always the same current user.
        params.put("companyId", MyApplication.getInstance().getBaseSharePreference().readCompanyId());   //公司Id
        params.put("staffId", staffId);         //人员id
        params.put("staffName", staffName);       //人员姓名
        params.put("feeMoney", money);    //报销金额
        params.put("feeTime", feeTime);  //报销时间
        params.put("feeType", typeid);    //报销类型id
        params.put("feeDesc", feeDesc);    //报销原因
        params.put("createdBy", MyApplication.getInstance().getBaseSharePreference().readUserId());  //创建人
        params.put("updatedBy", MyApplication.getInstance().getBaseSharePreference().readUserId());  //更新人

        // The loop index becomes the list position in each key. Approvers are numbered in list
        // order, while their approval order is whatever getDeclaredOrder returns.
        for (int a = 0; a < abList.size(); a++) {
            //被报销人Id
            params.put("feeDeclaredOpinionInfoList[" + a + "].declaredPersonId", abList.get(a).getDeclaredPersonId());
            //被报销人姓名
            params.put("feeDeclaredOpinionInfoList[" + a + "].declaredPersonName", abList.get(a).getDeclaredPersonName());
            //被报销人类别
            params.put("feeDeclaredOpinionInfoList[" + a + "].declaredType", "0");
            //审批顺序
            params.put("feeDeclaredOpinionInfoList[" + a + "].declaredOrder", abList.get(a).getDeclaredOrder());
        }

        // filePathList is put after the approver keys, so it comes last in iteration order. It is
        // a single string of comma-joined image paths.
        params.put("filePathList", imgUrl);  //报销的文件图片，多张用,隔开
        LogUtils.e("===========添加票据请求参数", params.toString());
        return params;
    }


    /**
     * Builds the same reimbursement data as addCost, but as a TheTicketBean serialised to JSON
     * rather than a flat map. It also takes no approver list.
     */
    public static String addCost2(String typeid, String feeTime, String money, String feeDesc) {
        // A one-element approver list is built in place. Its declaredPersonId is taken from the
        // stored company id, and its order and type are fixed at "1" and "0".
        List<ApproverBean> feeDeclaredOpinionInfoList = new ArrayList<>();
        ApproverBean bean = new ApproverBean();
        bean.setDeclaredPersonName("张三");
        bean.setDeclaredPersonId(MyApplication.getInstance().getBaseSharePreference().readCompanyId());
        bean.setDeclaredOrder("1");
        bean.setDeclaredType("0");
        feeDeclaredOpinionInfoList.add(bean);

        TheTicketBean ttBean = new TheTicketBean();
        ttBean.setFeeDeclaredOpinionInfoList(feeDeclaredOpinionInfoList);
        ttBean.setCompanyId(MyApplication.getInstance().getBaseSharePreference().readCompanyId());
        ttBean.setCreatedBy(MyApplication.getInstance().getBaseSharePreference().readUserId());
        // staffId, createdBy and updatedBy are all set to the stored user id, so this variant
        // always files the ticket for the current user.
        ttBean.setStaffId(MyApplication.getInstance().getBaseSharePreference().readUserId());
        ttBean.setUpdatedBy(MyApplication.getInstance().getBaseSharePreference().readUserId());
        ttBean.setFeeMoney(money);
        ttBean.setFeeDesc(feeDesc);
        ttBean.setFeeType(typeid);
        ttBean.setFeeTime(feeTime);

        // Serialises with FastJsonUtils. The returned JSON text is what the caller sends, and
        // nothing in this method keeps a map.
        String string = FastJsonUtils.toJSONString(ttBean);
        LogUtils.e("======添加票据====", string);

        return string;
    }


    public static Map<String, String> getCostList(String staffId, String pageNumber, String startTime, String endTime, String typeId, String statusType) {
        Map<String, String> params = new LinkedHashMap<>();
        // Each filter is added only when non-empty, so calling with only a page number lists every
        // type and status in the date-unbounded range.
        if (!TextUtils.isEmpty(startTime))
            params.put("startDate", startTime);         //开始时间
        if (!TextUtils.isEmpty(endTime))
            params.put("endDate", endTime);       //结束时间
        if (!TextUtils.isEmpty(typeId))
            params.put("feeType", typeId);    //报销类型id
        if (!TextUtils.isEmpty(statusType))
            params.put("status", statusType);  //状态
        // An empty staffId falls back to the stored user id. Passing null or "" therefore lists
        // the current user's own tickets, and any other value lists that staff member's.
        if (TextUtils.isEmpty(staffId))
            params.put("staffId", MyApplication.getInstance().getBaseSharePreference().readUserId());
        else
            params.put("staffId", staffId);
        params.put("companyId", MyApplication.getInstance().getBaseSharePreference().readCompanyId());   //公司Id
        params.put("pageSize", "10");
        params.put("pageNumber", pageNumber);
        LogUtils.e("===========获取票据列表请求参数", params.toString());
        return params;
    }

    /**
     * 获取新闻
     */
    public static Map<String, String> getNewsData(String page) {
        Map<String, String> params = new LinkedHashMap<>();
        // This endpoint uses pageNo and rows for paging instead of page and pagesize. type is
        // always "1".
        params.put("pageNo", page);
        params.put("rows", "10");
        params.put("type", "1");
        params.put("sysUserId", MyApplication.getInstance().getBaseSharePreference().readUserId());
        return params;
    }

    /**
     * 获取新闻评论
     */
    public static Map<String, String> getNewsCommentData(String newsId, String page) {
        //newsId	Long	新闻Id
        Map<String, String> params = new LinkedHashMap<>();
        // Paging uses pageNo and rows at 10 per page, the same names as getNewsData.
        params.put("pageNo", page);
        params.put("rows", "10");
        params.put("newsId", newsId);
        params.put("sysUserId", MyApplication.getInstance().getBaseSharePreference().readUserId());
        LogUtils.e("===========评论参数", params.toString());
        return params;
    }

    /**
     * 获取验证码
     */
    public static Map<String, String> getMessageCode(String phone) {
        Map<String, String> params = new LinkedHashMap<>();
        // Sends the phone under the key mobile, which the login, register and password-reset
        // builders also use.
        params.put("mobile", phone);
        return params;
    }

    /**
     * 获取注册的验证码
     */
    public static Map<String, String> getRegisterMessageCode(String phone, String type) {
        //type	String	[PC/APP]	必须	类型
        //registerPhone	String		必须	手机号
        //userTypeId	String	[1：个人 2：公司]	必须	用户类型Id
        Map<String, String> params = new LinkedHashMap<>();
        // The argument named type is sent as userTypeId. The type key itself is always "APP".
        params.put("registerPhone", phone);
        params.put("type", "APP");
        params.put("userTypeId", type);
        return params;
    }

    /**
     * 校验验证码
     */
    public static Map<String, String> checkMessageCode(String phone, String code) {
        Map<String, String> params = new LinkedHashMap<>();
        // The phone goes under registerPhone and the code under code, the pair the server checks
        // against each other.
        params.put("registerPhone", phone);
        params.put("code", code);
        return params;
    }

    /**
     * 找回密码获取验证码
     */
    public static Map<String, String> findMessageCode(String phone) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("mobile", phone);
        return params;
    }

    /**
     * 实名验证
     */
    public static Map<String, String> realNameVerify(String realname, String idcard) {
        Map<String, String> params = new LinkedHashMap<>();
        // Name and ID number are passed straight through, with no trimming or format check.
        params.put("realname", realname);
        params.put("idcard", idcard);
        return params;
    }

    /**
     * 判断是否已经注册
     */
    public static Map<String, String> HasAlreadyRegister(String userTypeId, String idCard) {
        Map<String, String> params = new LinkedHashMap<>();
        // Both keys are put even when their values are null.
        params.put("userTypeId", userTypeId);
        params.put("idCard", idCard);
        return params;
    }

    /**
     * 注册
     */
    public static Map<String, String> goRegister(String registerPhone, String userLoginpassword, String code, String idCard) {

        Map<String, String> params = new LinkedHashMap<>();
        // One password argument fills both password and repassword, so the confirmation always
        // matches.
        params.put("mobile", registerPhone);
        params.put("repassword", userLoginpassword);
        params.put("password", userLoginpassword);
        params.put("verify_code", code);
        // The argument named idCard is sent as invite_code, and only when non-empty. Registering
        // without an invitation just omits that key.
        if (!TextUtils.isEmpty(idCard)) {
            params.put("invite_code", idCard);
        }
        return params;
    }

    /**
     * 获取经销商收益分析
     */
    public static Map<String, String> getLinkData(String keyid, String open) {
        //open	N	N（默认）：检测账户是否已有开店权限，116不应该放行，但应该提示；
        // keyid	Y	用户登入ID
        Map<String, String> params = new LinkedHashMap<>();
        // open is added only when non-empty, so without it the server falls back to its default
        // behaviour.
        params.put("keyid", keyid);
        if (!TextUtils.isEmpty(open))
            params.put("open", open);
        return params;
    }

    /**
     * 实名认证
     */
    public static Map<String, String> goAuthentication(String type, String img1, String img2, String uploadLicense, String name, String companyName, String idCard, String idLicense) {


//        auth_type	N	分销店铺类型 0开通个人 1开通企业
//        card_justpic	Y	身份证正面 图片路径
//        card_backpic	Y	身份证反面 图片路径
//        auth_name	Y	姓名
//        faren_name	Y		法人姓名
//        card_no	Y	身份证号
//        business_license	N	社会信用代码
//        business_license_pic	N	认证
        Map<String, String> params = new LinkedHashMap<>();
        // type, the two ID card images and the name are always put. The four fields below are
        // added only when non-empty, so a personal request leaves out the business ones.
        params.put("auth_type", type);
        params.put("card_justpic", img1);
        params.put("card_backpic", img2);
        params.put("auth_name", name);
        // companyName is sent as faren_name, and idLicense as business_license.
        if (!TextUtils.isEmpty(companyName))
            params.put("faren_name", companyName);
        if (!TextUtils.isEmpty(idCard))
            params.put("card_no", idCard);
        if (!TextUtils.isEmpty(idLicense))
            params.put("business_license", idLicense);
        if (!TextUtils.isEmpty(uploadLicense))
            params.put("business_license_pic", uploadLicense);
        return params;
    }

    /**
     * 获取登录的参数
     *
     * @param userLoginname
     * @param userLoginpassword
     * @return
     */

    public static Map<String, String> getLoginParams(String userLoginname, String userLoginpassword) {
        Map<String, String> params = new LinkedHashMap<>();
        // remember is always "1". Only the login name is written to the log, not the password.
        params.put("password", userLoginpassword);
        params.put("login_info", userLoginname);
        params.put("remember", "1");
        LogUtils.e("======登录的请求参数", userLoginname);
        return params;
    }

    /**
     * 意见反馈
     *
     * @param str
     * @return
     */
    public static Map<String, String> getFeedbackParams(String str) {
        // The feedback text is sent as content without encoding, unlike the comment builders that
        // URL-encode it.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("content", str);
        return params;
    }

    /**
     * 修改密码
     */
    public static Map<String, String> ChangePassword(String userLoginpassword, String newPassword) {
        Map<String, String> params = new LinkedHashMap<>();
        // The old password goes under oldLoginPwd and the new one under newLoginPwd, so the server
        // can check the old value before changing.
        params.put("sysUserId", MyApplication.getInstance().getBaseSharePreference().readUserId());
        params.put("oldLoginPwd", userLoginpassword);
        params.put("newLoginPwd", newPassword);
        return params;
    }

    /**
     * 找回密码
     */
    public static Map<String, String> FindPassword(String registerPhone, String code, String newPassword) {
        Map<String, String> params = new LinkedHashMap<>();
        // As in goRegister, newPassword fills both password and repassword. The verification code
        // is sent as mobile_code here, not verify_code.
        params.put("mobile", registerPhone);
        params.put("mobile_code", code);
        params.put("repassword", newPassword);
        params.put("password", newPassword);
        return params;
    }

    /**
     * 绑定手机号
     */
    public static Map<String, String> BindPhone(String type, String id, String avatar, String sex, String mobile, String code,
                                                String password) {
        Map<String, String> params = new LinkedHashMap<>();
        // Six of the arguments become keys. The id argument goes to oauth_user_id and type to
        // plat_type, and password does not appear in the map.
        params.put("mobile", mobile);
        params.put("head_ico", avatar);
        params.put("sex", sex);
        params.put("code", code);
        params.put("oauth_user_id", id);
        params.put("plat_type", type);
        return params;
    }

    /**
     * 更换用户头像
     */
    public static Map<String, String> ChangeUserHeadPortrait(String file) {

        Map<String, String> params = new LinkedHashMap<>();
        // Sends the path or URL of an image already uploaded, not the file contents.
        params.put("head_ico", file);
        return params;
    }

    /**
     * 编辑个人资料
     */
    public static Map<String, String> ChangePersonMessage(String sex, String birthday, String realName) {
        Map<String, String> params = new LinkedHashMap<>();
        // Each field is optional, so the request can update any subset of sex, birthday and real
        // name.
        if (!TextUtils.isEmpty(sex))
            params.put("sex", sex);
        if (!TextUtils.isEmpty(birthday))
            params.put("birthday", birthday + " 00:00:00");
        if (!TextUtils.isEmpty(realName))
            params.put("true_name", realName);
        return params;
    }

    /**
     * 绑定银行卡
     */
    public static Map<String, String> BindBankCard(String bankCardNum, String code) {
        Map<String, String> params = new LinkedHashMap<>();
        // The user id key here is userId rather than the sysUserId used by most payment requests.
        params.put("userId", MyApplication.getInstance().getBaseSharePreference().readUserId());
        params.put("bankCardNum", bankCardNum);
        params.put("code", code);
        return params;
    }

    /**
     * 获取消息列表的参数
     *
     * @return
     */

    public static Map<String, String> getMessageListParams(String pageIndex) {
        Map<String, String> params = new LinkedHashMap<>();
        // Paging uses pageIndex with a page size of 10.
        params.put("pageIndex", pageIndex);
        params.put("pageSize", "10");
        params.put("userId", MyApplication.getInstance().getBaseSharePreference().readUserId());
        return params;
    }

    /**
     * 设置代扣
     */
    public static Map<String, String> setBuckle(String withholdMoney, String deviceId, String rechargeType, String deviceMoney, String prestoreMoney, String deviceType) {

        //withholdMoney	N	代扣金额
        //deviceId	Y	水表磁卡号	
        //prestoreTime	Y	代扣月份
        Map<String, String> params = new LinkedHashMap<>();
        // prestoreTime is a fixed value and is not taken from any argument.
        params.put("prestoreTime", "2019");
        params.put("deviceId", deviceId);
        params.put("deviceType", deviceType);
        // The three amounts are each optional. deviceId, deviceType and rechargeType are always
        // put, even when null.
        if (!TextUtils.isEmpty(deviceMoney))
            params.put("deviceMoney", deviceMoney);
        if (!TextUtils.isEmpty(withholdMoney))
            params.put("withholdMoney", withholdMoney);
        if (!TextUtils.isEmpty(prestoreMoney))
            params.put("prestoreMoney", prestoreMoney);
        params.put("rechargeType", rechargeType);
        params.put("sysUserId", MyApplication.getInstance().getBaseSharePreference().readUserId());
        LogUtils.e("======设置代扣", params.toString());
        return params;
    }


    /**
     * 获取代扣状态
     */
    public static Map<String, String> getBuckle(String deviceId, String rechargeType) {

        //deviceId	Y	水表磁卡号	
        //rechargeType	Y	充值类别	[1:水费 2:电费 3:燃气费 4:物业费]
        Map<String, String> params = new LinkedHashMap<>();
        // Key order is deviceId, sysUserId, rechargeType, which is also the order in the logged
        // map.
        params.put("deviceId", deviceId);
        params.put("sysUserId", MyApplication.getInstance().getBaseSharePreference().readUserId());
        params.put("rechargeType", rechargeType);
        LogUtils.e("===代扣===", params.toString());
        return params;
    }

    /**
     * 设备历史数据
     */
    public static Map<String, String> getHistoryList(String deviceId, String status, String date) {

        Map<String, String> params = new LinkedHashMap<>();
        // All three arguments are put unconditionally, along with the stored user id.
        params.put("deviceId", deviceId);
        params.put("status", status);
        params.put("date", date);
        params.put("sysUserId", MyApplication.getInstance().getBaseSharePreference().readUserId());
        LogUtils.e("===设备历史数据===", params.toString());
        return params;
    }

    /**
     * 充值
     */
    public static Map<String, String> RechargeExpense(String rechargeCount, String money, String deviceRechargeType, String deviceId, String payType, String companyId) {

        //rechargeCount	Y	充值度数		
        //money	Y	充值金额	
        //rechargeType	Y	支付类别	[0:余额充值 1:微信 2:现金充值 3:支付宝]
        // deviceRechargeType	Y	充值类别	[0:水费 1:电费 2:燃气费 3:物业费]
        //deviceId	N	IC卡卡号：同步当前充值状态时带	
        Map<String, String> params = new LinkedHashMap<>();
        // typeName is always the fixed recharge label, and payType goes under rechargeType.
        // rechargeCount and parentId are optional, but deviceId is always put even when null.
        params.put("sysUserId", MyApplication.getInstance().getBaseSharePreference().readUserId());
        params.put("deviceRechargeType", deviceRechargeType);
        params.put("typeName", "充值");
        params.put("deviceId", deviceId);
        if (!TextUtils.isEmpty(rechargeCount))
            params.put("rechargeCount", rechargeCount);
        params.put("money", money);
        params.put("rechargeType", payType);
        if (!TextUtils.isEmpty(companyId))
            params.put("parentId", companyId);
        LogUtils.e("===充值====", params.toString());
        return params;
    }

    /**
     * 二维码扫描支付
     */
    public static Map<String, String> QrCodePay(String payeeId, String money) {

        Map<String, String> params = new LinkedHashMap<>();
        // The current user is always the payer (draweeId) and the scanned id is the payee.
        params.put("payeeId", payeeId);
        params.put("draweeId", MyApplication.getInstance().getBaseSharePreference().readUserId());
        params.put("money", money);
        LogUtils.e("======二维码支付", params.toString());
        return params;
    }

    /**
     * 二维码收款
     */
    public static Map<String, String> QrCodeGetMoney(String draweeId, String money, String time) {

        Map<String, String> params = new LinkedHashMap<>();
        // This is the mirror of QrCodePay: the current user is the payee and the argument is the
        // payer. time goes under date.
        params.put("payeeId", MyApplication.getInstance().getBaseSharePreference().readUserId());
        params.put("draweeId", draweeId);
        params.put("money", money);
        params.put("date", time);
        LogUtils.e("======付钱", params.toString());
        return params;
    }

    /**
     * 交易记录
     */
    public static Map<String, String> dealRecorde(String start, String end, String changeType, String pageIndex) {
        Map<String, String> params = new LinkedHashMap<>();
        // Filters are added only when non-empty. The page size is fixed at 10 and the user is
        // always the stored one.
        if (!TextUtils.isEmpty(changeType))
            params.put("changeType", changeType);
        if (!TextUtils.isEmpty(start))
            params.put("startDate", start);
        if (!TextUtils.isEmpty(end))
            params.put("endDate", end);
        params.put("pageNumber", pageIndex);
        params.put("pageSize", "10");
        params.put("sysUserId", MyApplication.getInstance().getBaseSharePreference().readUserId());
        LogUtils.e("======交易记录", params.toString());
        return params;
    }

    /**
     * 银行卡操作记录
     */
    public static Map<String, String> BankHandler(String changeType, String bankCardNo, String note) {

        //sysUserId	Y	用户Id	
        //bankCardNo	N	银行卡号	
        //note	N	备注	
        Map<String, String> params = new LinkedHashMap<>();
        // All three arguments are put unconditionally, so a null note is sent as a null value.
        params.put("changeType", changeType);
        params.put("bankCardNo", bankCardNo);
        params.put("note", note);
        params.put("sysUserId", MyApplication.getInstance().getBaseSharePreference().readUserId());
        LogUtils.e("======银行卡操作", params.toString());
        return params;
    }

    /**
     * 缴费记录
     */
    public static Map<String, String> payRecode(String state, String pageNumber) {

        //state	N	0水费1电费2燃气3物业	
        //sysUserId	Y	用户id	
        //pageNumber	Y	第几页	
        Map<String, String> params = new LinkedHashMap<>();
        // An empty state leaves out the fee-type filter, so records for every type are returned.
        if (!TextUtils.isEmpty(state))
            params.put("state", state);
        params.put("pageNumber", pageNumber);
        params.put("pageSize", "10");
        params.put("sysUserId", MyApplication.getInstance().getBaseSharePreference().readUserId());
        LogUtils.e("======缴费记录", params.toString());
        return params;
    }

    /**
     * 阀门开关操作
     */
    public static Map<String, String> getSwitchButton(String equipmentId, String userNumber, String switchState) {

        //equipmentId	Y	水表表号	
        //userNumber	Y	用户户号	
        //switchState	Y	0 关闭 1 开启	
        Map<String, String> params = new LinkedHashMap<>();
        // switchState is passed straight through. This method does not check it against the two
        // allowed values.
        params.put("equipmentId", equipmentId);
        params.put("userNumber", userNumber);
        params.put("sysUserId", MyApplication.getInstance().getBaseSharePreference().readUserId());
        params.put("switchState", switchState);
        LogUtils.e("======阀门开关操作", params.toString());
        return params;
    }

    /**
     * 设置支付密码
     */
    public static Map<String, String> setPayPasswrod(String payPassword) {

        Map<String, String> params = new LinkedHashMap<>();
        // Only the new password and the user id are sent, with no old password or verification
        // code; resetPayPasswrod covers the code-checked path.
        params.put("payPassword", payPassword);
        params.put("sysUserId", MyApplication.getInstance().getBaseSharePreference().readUserId());
        return params;
    }

    /**
     * 重置支付密码
     */
    public static Map<String, String> resetPayPasswrod(String password, String phone, String code) {
        //tpw	Y	new password	
        //mobile	Y	mobile	
        //mobile_code	Y	mobile_code	
        Map<String, String> params = new LinkedHashMap<>();
        // The new password is sent as tpw, with the phone and its code. setPassword builds the
        // same three keys.
        params.put("tpw", password);
        params.put("mobile", phone);
        params.put("mobile_code", code);
        return params;
    }

    /**
     * 微信支付
     */
    public static Map<String, String> getWxPay(String money, String type, String deviceId, String deviceRechargeType, String companyId) {
        // 支付渠道:	[0:PC微信 1:APP微信 2:支付宝 3:APP支付宝 4:银联]
        //deviceId	N	设备号	
        //deviceRechargeType	N	充值类别	
        //parentId	N	物业编号	
        // money	Y	充值金额	
        Map<String, String> params = new LinkedHashMap<>();
        // money, type and the user id are always put. The three device and property fields are
        // optional, so an account top-up sends only the first three.
        params.put("money", money);
        params.put("type", type);
        params.put("sysUserId", MyApplication.getInstance().getBaseSharePreference().readUserId());
        if (!TextUtils.isEmpty(deviceId)) {
            params.put("deviceId", deviceId);
        }
        if (!TextUtils.isEmpty(deviceRechargeType)) {
            params.put("deviceRechargeType", deviceRechargeType);
        }
        if (!TextUtils.isEmpty(companyId)) {
            params.put("parentId", companyId);
        }
        return params;
    }

    /**
     * 支付宝支付
     */
    public static Map<String, String> getAliPay(String money, String type, String deviceId, String deviceRechargeType, String companyId) {
        // 支付渠道:	[0:PC微信 1:APP微信 2:支付宝 3:APP支付宝 4:银联]
        //deviceId	N	设备号	
        //deviceRechargeType	N	充值类别	
        //parentId	N	物业编号	
        // money	Y	充值金额	
        Map<String, String> params = new LinkedHashMap<>();
        // Builds the same keys, in the same order, as getWxPay. The only difference is that this
        // method logs the map.
        params.put("money", money);
        params.put("type", type);
        params.put("sysUserId", MyApplication.getInstance().getBaseSharePreference().readUserId());
        if (!TextUtils.isEmpty(deviceId)) {
            params.put("deviceId", deviceId);
        }
        if (!TextUtils.isEmpty(deviceRechargeType)) {
            params.put("deviceRechargeType", deviceRechargeType);
        }
        if (!TextUtils.isEmpty(companyId)) {
            params.put("parentId", companyId);
        }
        LogUtils.e("======支付宝支付", params.toString());
        return params;
    }

    /**
     * 银联支付
     */
    public static Map<String, String> getUnionpay(String money) {
        //payMode	Y	银联支付	
        //type	Y	0：支付 1：提现 2:入帐	
        //money	Y	充值金额	
        Map<String, String> params = new LinkedHashMap<>();
        // payMode and type are fixed, so this request is always a payment, never a withdrawal or
        // deposit.
        params.put("payMode", "MUP");
        params.put("money", money);
        params.put("type", "0");
        params.put("sysUserId", MyApplication.getInstance().getBaseSharePreference().readUserId());
        return params;
    }

    /**
     * 设备控制
     */
    public static Map<String, String> getDeviceControlData(String deviceId, String page) {
        //deviceId	N	设备Id	
        ///pageIndex	Y	当前页	
        Map<String, String> params = new LinkedHashMap<>();
        // The device filter is optional. Without it, all devices are paged, 10 per page.
        params.put("pageIndex", page);
        if (!TextUtils.isEmpty(deviceId))
            params.put("deviceId", deviceId);
        params.put("pageSize", "10");
        return params;
    }

    /**
     * 充值记录
     */
    public static Map<String, String> getDeviceRecodeData(String deviceId, String page) {
        //deviceId	N	设备Id	
        ///pageNumber	Y	当前页	
        //sysUserId	Y	用户Id	
        Map<String, String> params = new LinkedHashMap<>();
        // Paging uses pageNumber here, not pageIndex as in getDeviceControlData, with the same
        // page size of 10.
        params.put("pageNumber", page);
        if (!TextUtils.isEmpty(deviceId))
            params.put("deviceId", deviceId);
        params.put("pageSize", "10");
        params.put("sysUserId", MyApplication.getInstance().getBaseSharePreference().readUserId());
        return params;
    }

    /**
     * 查询支付结果
     */
    public static Map<String, String> verifyPay(String outTradeNo, String money, String payType, String orderType, String companyId) {


//        outTradeNo	Y	交易流水号	
//        payType	Y	支付类型	0微信 2支付宝 4银联
//        sysUserId	Y	用户id	
//        money	N	充值金额	
//        parentId	N	物业编号	
        Map<String, String> params = new LinkedHashMap<>();
        // outTradeNo, payType, orderType and money are always put. parentId is added only for a
        // non-empty companyId.
        params.put("outTradeNo", outTradeNo);
        params.put("payType", payType);
        params.put("orderType", orderType);
        params.put("money", money);
        params.put("sysUserId", MyApplication.getInstance().getBaseSharePreference().readUserId());
        if (!TextUtils.isEmpty(companyId)) {
            params.put("parentId", companyId);
        }
        LogUtils.e("=====App账户充值", params.toString());
        return params;
    }

    /**
     * App账户充值
     */
    public static Map<String, String> payApp(String rechargeType, String money, String threeType) {
        //money	Y	金额	
        //payeeId	Y	用户id	
        //rechargeType	Y	支付类型	[0:微信 2:支付宝]
        Map<String, String> params = new LinkedHashMap<>();
        // The current user is always the payee, so this tops up the user's own account.
        params.put("money", money);
        params.put("threeType", threeType);
        params.put("rechargeType", rechargeType);
        params.put("payeeId", MyApplication.getInstance().getBaseSharePreference().readUserId());
        LogUtils.e("=====App账户充值", params.toString());
        return params;
    }

    /**
     * 转账
     */
    public static Map<String, String> TransferMoney(String payee, String userId) {
        //money	Y	金额	
        //receiver_id	Y	收款用户id	
        Map<String, String> params = new LinkedHashMap<>();
        // The argument named payee carries the amount and goes to money. userId is the receiver.
        params.put("money", payee);
        params.put("receiver_id", userId);
        LogUtils.e("=====payee", params.toString());
        return params;
    }

    public static Map<String, String> getBanner(String payee) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("payee", payee);
        return params;
    }

    /**
     * 获取聊天联系人列表
     */
    public static Map<String, String> getFriendList() {
        //contactsType	N	联系人类型	
        //delFlag	N	是否删除	
        //sysUserId	N	用户id	
        Map<String, String> params = new LinkedHashMap<>();
        // contactsType and delFlag are both fixed at "0", so the list is of one contact type that
        // is not flagged as deleted.
        params.put("contactsType", "0");
        params.put("delFlag", "0");
        params.put("sysUserId", MyApplication.getInstance().getBaseSharePreference().readUserId());
        return params;
    }

    /**
     * 添加好友
     */
    public static Map<String, String> addFriend(String contactsSysUserId, String contactsPhone) {
        //contactsSysUserId	Y	被加入用户id	
        //contactsPhone	Y	联系人手机号码	
        //userTypeId	Y	用户类型	
        //sysUserId	Y	当前用户	
        Map<String, String> params = new LinkedHashMap<>();
        params.put("contactsSysUserId", contactsSysUserId);
        params.put("contactsPhone", contactsPhone);
        // userTypeId is always "2", whatever kind of user is being added.
        params.put("userTypeId", "2");
        params.put("sysUserId", MyApplication.getInstance().getBaseSharePreference().readUserId());
        LogUtils.e("=====****", params.toString());
        return params;
    }

    /**
     * 删除动态
     */
    public static Map<String, String> deleteDynamic(String id) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("id", id);
        // Method.mapAddLiveToken runs after id and user_id are set, as in getDynamicData.
        params.put("user_id", MyApplication.getInstance().getBaseSharePreference().readUserId());
        Method.mapAddLiveToken(params);
        return params;
    }

    /**
     * 修改设备的备注
     */
    public static Map<String, String> updateDevice(String deviceId, String note) {
        //deviceId	Y	设备id	
        //note	Y	备注	
        //sysUserId	Y	当前用户	
        Map<String, String> params = new LinkedHashMap<>();
        // updateDevice and addDevice put the same three keys in the same order. Only the endpoint
        // they are sent to tells them apart.
        params.put("deviceId", deviceId);
        params.put("note", note);
        params.put("sysUserId", MyApplication.getInstance().getBaseSharePreference().readUserId());
        return params;
    }

    /**
     * 添加设备
     */
    public static Map<String, String> addDevice(String deviceId, String note) {
        //deviceId	Y	设备id	
        //note	Y	备注	
        //sysUserId	Y	当前用户	
        Map<String, String> params = new LinkedHashMap<>();
        params.put("deviceId", deviceId);
        params.put("note", note);
        params.put("sysUserId", MyApplication.getInstance().getBaseSharePreference().readUserId());
        return params;
    }

    /**
     * 分享
     */
    public static Map<String, String> shareGetCode(String deviceId) {
//        dynamic_id	Y	动态id
//        user_id	Y	用户id
        Map<String, String> params = new LinkedHashMap<>();
        // The argument named deviceId is sent as dynamic_id, the id of the post being shared.
        params.put("dynamic_id", deviceId);
        params.put("user_id", MyApplication.getInstance().getBaseSharePreference().readUserId());
        return params;
    }

    /**
     * 动态评论
     */
    public static Map<String, String> goComment(String newsId, String message) {
//        dynamic_id	Y	动态id
//        comment_id	N	评论id 回复评论时必传
//        replayu_id	N	被回复人id	回复评论时必传
//        content	Y	评论内容
//        user_id	Y	用户id
        Map<String, String> params = new LinkedHashMap<>();
        // A top-level comment: comment_id and replayu_id are both "0", and content is sent as
        // given, without URL encoding.
        params.put("dynamic_id", newsId);
        params.put("comment_id", "0");
        params.put("content", message);
        params.put("replayu_id", "0");
        params.put("user_id", MyApplication.getInstance().getBaseSharePreference().readUserId());
        return params;
    }

    /**
     * 评论回复
     */
    public static Map<String, String> goToComment(String dyncmicId, String
            commentId, String reUserId, String content) {
//        dynamic_id	Y	动态id
//        comment_id	N	评论id 回复评论时必传
//        replayu_id	N	被回复人id	回复评论时必传
//        content	Y	评论内容
//        user_id	Y	用户id
        Map<String, String> params = new LinkedHashMap<>();
        params.put("dynamic_id", dyncmicId);
        params.put("comment_id", commentId);
        // Content is URL-encoded before sending, so "a b" becomes "a+b" and non-ASCII text becomes
        // percent escapes. If encoding throws, the raw content is sent instead.
        try {
            content = URLEncoder.encode(content, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        params.put("content", content);
        params.put("replayu_id", reUserId);
        params.put("user_id", MyApplication.getInstance().getBaseSharePreference().readUserId());
        return params;
    }

    /**
     * 动态点赞
     */
    public static Map<String, String> goPriseNews(String newsId, String commentId) {
        //      dynamic_id	Y	动态id
        //    user_id	Y	用户id
        Map<String, String> params = new LinkedHashMap<>();
        // Only the post id and user id are sent. commentId does not appear in the map.
        params.put("dynamic_id", newsId);
        params.put("user_id", MyApplication.getInstance().getBaseSharePreference().readUserId());
        return params;
    }

    /**
     * 修改授权信息
     */
    public static Map<String, String> changeAccredit(String deviceId, String authorizedUserId,
                                                     String authorizedScope, String expiryDate, String type) {
//        type	N	0全部 1权限
//        deviceId	N	设备ID	
//        authorizedUserId	Y	授权人的用户id	
//        authorizedScope	N	授权权限 (抄水表数据不能设置权限)	
//        expiryDate	N	授权过期日期 (抄水表数据不能设置日期)	
//        userId	Y	当前用户id	
        Map<String, String> params = new LinkedHashMap<>();
        // deviceId and authorizedUserId are always put. Scope and expiry are added only when
        // non-empty, which leaves them out for meter-reading data.
        params.put("deviceId", deviceId);
        params.put("authorizedUserId", authorizedUserId);
        if (!TextUtils.isEmpty(authorizedScope))
            params.put("authorizedScope", authorizedScope);
        if (!TextUtils.isEmpty(expiryDate))
            params.put("expiryDate", expiryDate);
        params.put("userId", MyApplication.getInstance().getBaseSharePreference().readUserId());
        params.put("type", type);
        LogUtils.e("=====修改设备授权信息====", params.toString());
        return params;
    }

    /**
     * 获取设备授权列表
     */
    public static Map<String, String> getAccreditList(String deviceId) {
//        deviceId	N	设备ID	
//        userId	Y	当前用户id	
        Map<String, String> params = new LinkedHashMap<>();
        // deviceId is put even when null or empty, since it is not guarded.
        params.put("deviceId", deviceId);
        params.put("userId", MyApplication.getInstance().getBaseSharePreference().readUserId());
        LogUtils.e("=====获取设备授权列表====", params.toString());
        return params;
    }

    /**
     * 获取报销费用类别
     */
    public static Map<String, String> getCostType(String companyId) {
        Map<String, String> params = new LinkedHashMap<>();
        // companyId is always "1", whatever argument is passed.
        params.put("companyId", "1");
        LogUtils.e("=====获取报销费用类别====", params.toString());
        return params;
    }


    /**
     * 获取员工详情
     */
    public static Map<String, String> getPersonalData(String staffId) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("staffId", staffId);
        LogUtils.e("=====获取员工详情====", params.toString());
        return params;
    }


    /**
     * 获取默认的审批人
     */
    public static Map<String, String> getDefaultApprover(String staffId, String companyId, String declaredType) {
//        staffId	Y	员工Id	
//        companyId	Y	公司Id	
//        declaredType	Y	被报销人类别	
        Map<String, String> params = new LinkedHashMap<>();
        // All three values come from the caller, so none of them falls back to stored preferences.
        params.put("staffId", staffId);
        params.put("companyId", companyId);
        params.put("declaredType", declaredType);
        LogUtils.e("=====获取默认报销审批人====", params.toString());
        return params;
    }

    /**
     * 获取公司列表
     */
    public static Map<String, String> getCompanyId(String phone) {
//        registerPhone	N	注册手机号码
//        userTypeId	N	用户类型
        Map<String, String> params = new LinkedHashMap<>();
        // userTypeId is always "2", so only company accounts registered with this phone are
        // listed.
        params.put("registerPhone", phone);
        params.put("userTypeId", "2");
        LogUtils.e("=====获取公司列表====", params.toString());
        return params;
    }


    /**
     * 获取部门列表
     */
    public static Map<String, String> getDepartmentData(String parentId) {
//        companyId	Y	公司Id
//        parentId	N	上级Id
        Map<String, String> params = new LinkedHashMap<>();
        // companyId is always "1". parentId is added only when non-empty, so without it the
        // top-level departments are requested.
        params.put("companyId", "1");
        if (!TextUtils.isEmpty(parentId))
            params.put("parentId", parentId);
        LogUtils.e("=====获取部门列表====", params.toString());
        return params;
    }


    /**
     * 获取员工列表
     */
    public static Map<String, String> getStaffList(String pageNumber, String registerPhone, String staffName, String deptId) {

//        companyId	N	公司id
//        registerPhone	N	手机号	模糊
//        staffName	N	名称	模糊
//        deptId	N	部门id
//        pageNumber	N	页数
//        pageSize	N	每页显示条数
        Map<String, String> params = new LinkedHashMap<>();
        params.put("pageNumber", pageNumber);
        params.put("companyId", "1");
        // Page size here is 20, not the 10 used elsewhere. The three search filters are each
        // optional.
        params.put("pageSize", "20");
        if (!TextUtils.isEmpty(registerPhone))
            params.put("registerPhone", registerPhone);
        if (!TextUtils.isEmpty(staffName))
            params.put("staffName", staffName);
        if (!TextUtils.isEmpty(deptId))
            params.put("deptId", deptId);
        LogUtils.e("=====获取员工列表====", params.toString());
        return params;
    }


    /**
     * 修改紧急联系人信息
     */
    public static Map<String, String> updateEmergencyContact(String id, String name, String phone, String relation) {

//        id	Y	紧急联系人Id
//        urgencyName	N	紧急联系人姓名
//        urgencyPhone	N	紧急联系人电话
//        relation	N	关系
        Map<String, String> params = new LinkedHashMap<>();
        // All four values are put even when null.
        params.put("id", id);
        params.put("urgencyName", name);
        params.put("urgencyPhone", phone);
        params.put("relation", relation);
        LogUtils.e("=====修改紧急联系人====", params.toString());
        return params;
    }

    /**
     * 新增紧急联系人
     */
    public static Map<String, String> addEmergencyContact(OaEmergencyBean bean) {

//        staffUrgencyInfos[0].companyId    	公司Id
//        staffUrgencyInfos[0].staffId    	员工Id
//        staffUrgencyInfos[0].urgencyName    	紧急联系人姓名
//        staffUrgencyInfos[0].relation    	关系
//        staffUrgencyInfos[0].urgencyPhone    	紧急联系人手机号
        Map<String, String> params = new LinkedHashMap<>();
        // Only index 0 is filled, so one request adds exactly one emergency contact even though
        // the keys use list notation.
        params.put("staffUrgencyInfos[0].companyId", bean.getCompanyId());
        params.put("staffUrgencyInfos[0].staffId", bean.getStaffId());
        params.put("staffUrgencyInfos[0].urgencyName", bean.getUrgencyName());
        params.put("staffUrgencyInfos[0].relation", bean.getRelation());
        params.put("staffUrgencyInfos[0].urgencyPhone", bean.getUrgencyPhone());

        LogUtils.e("=====新增紧急联系人====", params.toString());
        return params;
    }


    /**
     * 删除紧急联系人信息
     */
    public static Map<String, String> deleteDepartmentData(String id) {

//        ids	N	紧急联系人ID列表，多个用逗号隔开
        Map<String, String> params = new LinkedHashMap<>();
        // The single argument goes under ids, which can hold several ids joined by commas.
        params.put("ids", id);
        LogUtils.e("=====删除紧急联系人信息====", params.toString());
        return params;
    }


    /**
     * 查询审批详情
     */
    public static Map<String, String> getCostDetailData(String id) {

        Map<String, String> params = new LinkedHashMap<>();
        // With a null or empty id the map is returned empty.
        if (!TextUtils.isEmpty(id))
            params.put("id", id);
        LogUtils.e("=====查询审批详情====", params.toString());
        return params;
    }


    /**
     * 发布动态
     */
    public static Map<String, String> publishDynamic(String content, String imgs) {
//        user_id	Y	用户id
//        content	Y	动态内容	
//        imgs	N	动态图片	
//        lat	N	定位-经纬度	 ，逗号分隔
//        address	N	详细地址
        Map<String, String> params = new LinkedHashMap<>();
        // The content is URL-encoded as in goToComment before it is put, so the server receives
        // the encoded form.
        params.put("user_id", MyApplication.getInstance().getBaseSharePreference().readUserId());
        try {
            content = URLEncoder.encode(content, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        params.put("content", content);
        params.put("imgs", imgs);

        // The stored location string is read as comma-separated parts. With no stored location,
        // both lat and address are left out.
        String locationInfo = MyApplication.getInstance().getBaseSharePreference().readLocationInfo();
        if (!TextUtils.isEmpty(locationInfo)) {
            // At least two parts are needed for lat. For "116.4,39.9,Main St", lat becomes
            // "116.4,39.9" and address "Main St". Parts after the third are ignored, and split
            // drops trailing empty parts, so "116.4,39.9," yields no address.
            String[] locationInfos = locationInfo.split(",");
            String lat;
            String address;
            if (locationInfos.length > 2) {
                address = locationInfos[2];
            } else {
                address = "";
            }
            lat = locationInfos[0] + "," + locationInfos[1];
            // address is added only when non-empty, but lat is always put once a location string
            // exists.
            if (!TextUtils.isEmpty(address)) {
                params.put("address", address);
            }
            params.put("lat", lat);
        }

        // Method.mapAddLiveToken is called after the location keys, so it sees the full map before
        // Gson logs it.
        Method.mapAddLiveToken(params);

        Log.e("===TEST===", new Gson().toJson(params));
        return params;
    }

    /**
     * 获取地址列表
     */
    public static Map<String, String> getAddressList(String setDefault) {
        Map<String, String> params = new LinkedHashMap<>();
        // With no setDefault value the map is empty, so the request carries no filter.
        if (!TextUtils.isEmpty(setDefault))
            params.put("setDefault", setDefault);
        return params;
    }


    /**
     * 地址编辑
     */
    public static Map<String, String> editAddress(String id, String accept_name, String province, String city, String area, String address, String mobile) {
        Map<String, String> params = new LinkedHashMap<>();
        // A non-empty id makes this an edit of that address. Without one no id is sent and the
        // same keys describe a new address.
        if (!TextUtils.isEmpty(id))
            params.put("id", id);
        params.put("accept_name", accept_name);
        params.put("province", province);
        params.put("city", city);
        params.put("area", area);
        params.put("address", address);
        params.put("mobile", mobile);
        return params;
    }


    /**
     * 地址删除
     */
    public static Map<String, String> deleteAddress(String id) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("id", id);
        return params;
    }


    /**
     * 处理动态点赞评论
     */
    public static Map<String, String> handleDynamic(String id, String type, String value) {
//        circle_id	Y	圈子ID	
//        op_type	Y	1评论2点赞	
//        op_value	N	组件回调时，此处为评论ID,完成评论请求之后，需要调用当前接口，并将此参数赋值	
        Map<String, String> params = new LinkedHashMap<>();
        // All three values are put, and op_value is included even when null.
        params.put("circle_id", id);
        params.put("op_type", type);
        params.put("op_value", value);
        return params;
    }


    /**
     * 保存店铺信息
     */
    public static Map<String, String> saveShopData(String true_name, String mobile, String province, String city, String area, String address, String server_num, String wechat_num,
                                                   String shop_desc, String logo) {
//        true_name	Y	店长姓名	

//        mobile	N	店长手机号	
//        province	N	所在省	
//        city	N	所在市	
//        area	N	所在区	
//        address	N	所在详细地址	
//        server_num	N	店铺编号	
//        wechat_num	N	微信号	
//        shop_desc	N	店铺介绍	
//        logo	N	头像地址	
        Map<String, String> params = new LinkedHashMap<>();
        params.put("true_name", true_name);
        // An empty mobile falls back to the stored username, so the shop always carries some
        // contact number.
        params.put("mobile", TextUtils.isEmpty(mobile) ? MyApplication.getInstance().getBaseSharePreference().readUsername() : mobile);
        if (!TextUtils.isEmpty(server_num))
            params.put("server_num", server_num);
        if (!TextUtils.isEmpty(wechat_num))
            params.put("wechat_num", wechat_num);
        if (!TextUtils.isEmpty(shop_desc))
            params.put("shop_desc", shop_desc);
        if (!TextUtils.isEmpty(logo))
            params.put("logo", logo);
        // The location keys are always put, after the optional fields, even when null.
        params.put("province", province);
        params.put("city", city);
        params.put("area", area);
        params.put("address", address);
        return params;
    }


    /**
     * 新增模板
     */
    public static Map<String, String> addTemplate(String id, String name, String temp_type, String price_rate_one, String price_rate_two, String price_rate_three, String price_rate_four) {
//        id	N	编辑时必传	
//        name	Y	模板名称	
//        temp_type	Y	模板类型 1 供货价模板 2 成本价模板	
//        price_rate_one	N	一级代理售价	
//        price_rate_two	N	二级代理售价	
//        price_rate_three	N	三级代理售价	
//        price_rate_four	N	四级代理售价	
        Map<String, String> params = new LinkedHashMap<>();
        // id is sent only when editing, so its absence makes this a new template. The four price
        // rates are put even when null.
        if (!TextUtils.isEmpty(id))
            params.put("id", id);
        params.put("name", name);
        params.put("temp_type", temp_type);
        params.put("price_rate_one", price_rate_one);
        params.put("price_rate_two", price_rate_two);
        params.put("price_rate_three", price_rate_three);
        params.put("price_rate_four", price_rate_four);
        return params;
    }


    /**
     * 设置代理商等级
     */
    public static Map<String, String> setProxyLevel(String id, String agent_two, String agent_three, String agent_four) {
//        id	N	修改时必填	
//        agent_two	Y	二级代理代数	
//        agent_three	Y	三级代理代数	
//        agent_four	Y	四级代理代数	
        Map<String, String> params = new LinkedHashMap<>();
        // As in addTemplate, a non-empty id makes this an update. The three agent levels are
        // always sent.
        if (!TextUtils.isEmpty(id))
            params.put("id", id);
        params.put("agent_two", agent_two);
        params.put("agent_three", agent_three);
        params.put("agent_four", agent_four);
        return params;
    }


    /**
     * 创建订单
     */
    public static Map<String, String> createOrder(String count, String goodId, String payment, String type, String addressId, String note, String discountId, String money) {
//        delivery_id	Y	配送方式 1:快递	
//        use_point	Y	是否使用积分 0:否 1:是	
//        direct_num	Y	购买数量	
//        direct_gid	Y	商品ID	
//        direct_type	Y	商品类别 0一般商品 1 积分商城	
//        ticket_id	N	抵用券ID	
//        message	N	买家留言	
//        radio_address	N	地址ID	
//        z_moeny	Y	总金额	

        Map<String, String> params = new LinkedHashMap<>();

        // delivery_id is always "1" and use_point "0". This is the only difference from
        // createScoreOrder, which sends use_point "1".
        params.put("delivery_id", "1");
        params.put("use_point", "0");
        params.put("direct_num", count);
        params.put("direct_gid", goodId);
        params.put("direct_type", type);
        params.put("payment", payment);   //0支付宝 1 微信 2 余额支付
        if (!TextUtils.isEmpty(note))
            params.put("message", note);
        if (!TextUtils.isEmpty(discountId))
            params.put("ticket_id", discountId);
        params.put("radio_address", addressId);  //地址id
        // Always true because of the private static flag, so z_moeny is added even when money is
        // null.
        if (isCreateorderInterfaceAddparamMoney) {
            params.put("z_moeny", money);
        }
        LogUtils.e("===params====", params.toString());
        return params;
    }


    /**
     * 创建订单兑换商品
     */
    public static Map<String, String> createScoreOrder(String count, String goodId, String payment, String type, String addressId, String note, String discountId, String money) {
//        delivery_id	Y	配送方式 1:快递	
//        use_point	Y	是否使用积分 0:否 1:是	
//        direct_num	Y	购买数量	
//        direct_gid	Y	商品ID	
//        direct_type	Y	商品类别 0一般商品 1 积分商城	
//        ticket_id	N	抵用券ID	
//        message	N	买家留言	
//        radio_address	N	地址ID	
//        z_moeny	Y	总金额	
        Map<String, String> params = new LinkedHashMap<>();

        params.put("delivery_id", "1");
        // use_point "1" marks this as a points-redeem order. The other keys match createOrder.
        params.put("use_point", "1");
        params.put("direct_num", count);
        params.put("direct_gid", goodId);
        params.put("direct_type", type);
        params.put("payment", payment);   //0支付宝 1 微信 2 余额支付
        if (!TextUtils.isEmpty(note))
            params.put("message", note);
        if (!TextUtils.isEmpty(discountId))
            params.put("ticket_id", discountId);
        params.put("radio_address", addressId);  //地址id
        if (isCreateorderInterfaceAddparamMoney) {
            params.put("z_moeny", money);
        }
        LogUtils.e("===params====", params.toString());
        return params;
    }


    /**
     * 售货店面详情
     */
    public static Map<String, String> shopMainDetails(String id, String cat_id, String search, String page) {
//        id	Y	店铺id	
//        cat_id	N	分类id	
//        search	N	搜索	
//        page	N	页码	
        Map<String, String> params = new LinkedHashMap<>();
        params.put("id", id);
        // cat_id and search are optional. page is always put, with a fixed page size of 10.
        if (!TextUtils.isEmpty(cat_id))
            params.put("cat_id", cat_id);
        if (!TextUtils.isEmpty(search))
            params.put("search", search);
        params.put("page", page);
        params.put("pagesize", "10");
        LogUtils.e("===params====", params.toString());
        return params;
    }

    /**
     * 供货-商城商品列表
     */
    public static Map<String, String> shopMainGoodsList(String id, String pull, String search, String page) {
        Map<String, String> params = new LinkedHashMap<>();
        // The argument named id is sent as is_del and pull as is_pull.
        params.put("is_del", id);
        params.put("is_pull", pull);
        // 有搜索内容时从第一页开始
        if (!TextUtils.isEmpty(search)) {
            params.put("content", search);
            // A non-empty search overrides the page argument with "1". For example, page "4" with
            // search "tea" still requests page 1.
            params.put("page", "1");
        } else {
            params.put("page", page);
        }
        params.put("pagesize", "10");
        return params;
    }


    /**
     * 从供货市场同步到商城
     */
    public static Map<String, String> SyncGoods(String type, String goods_id, String templateId, String goodTypeId, String sync) {
//        type	是	操作类型,1为复制,2为绑定	
//        goods_id	Y	商品ID	
//        pricetemplate_id	N	商品模板ID	
//        seller_category_id	N	商城分类ID	
        Map<String, String> params = new LinkedHashMap<>();
        // sync_social_circles and pricetemplate_id are always put. Only seller_category_id is
        // skipped when empty.
        params.put("type", type);
        params.put("sync_social_circles", sync);
        if (!TextUtils.isEmpty(goodTypeId))
            params.put("seller_category_id", goodTypeId);
        params.put("pricetemplate_id", templateId);
        params.put("goods_id", goods_id);
        LogUtils.e("====同步params====", params.toString());
        return params;
    }

    /**
     * 分享
     */
    public static Map<String, String> getShareMy(String id) {

        Map<String, String> params = new LinkedHashMap<>();
        params.put("goods_id", id);
        return params;
    }

    /**
     * 供货-商品交易记录
     */
    public static Map<String, String> getGoodsTrade(String id, String page) {
//        other_user_id	Y	码商ID		
//        page	N	页码		
//        pagesize	N	每页条数		
        Map<String, String> params = new LinkedHashMap<>();
        // The page size is fixed at 10. The id argument is sent as other_user_id.
        params.put("other_user_id", id);
        params.put("page", page);
        params.put("pagesize", "10");
        return params;
    }

    /**
     * 供货-列表
     */
    public static Map<String, String> shopOrderList(String type, String page) {
//        status	是	状态值	
//        page	N	页码	
//        pagesize	N	页面条数	
        Map<String, String> params = new LinkedHashMap<>();
        // The argument named type is sent as status.
        params.put("status", type);
        params.put("page", page);
        params.put("pagesize", "10");
        return params;
    }


    /**
     * 设置支付密码
     */
    public static Map<String, String> setPassword(String password, String mobile, String code) {
//        tpw	Y	new password		
//        mobile	Y	mobile		
//        mobile_code	Y	mobile_code		
        Map<String, String> params = new LinkedHashMap<>();
        // Builds the same tpw, mobile and mobile_code keys as resetPayPasswrod.
        params.put("tpw", password);
        params.put("mobile", mobile);
        params.put("mobile_code", code);
        return params;
    }


    /**
     * 验证支付密码 是否正确
     */
    public static Map<String, String> checkPayPassword(String password) {
//        tpw	Y	交易密码		
        Map<String, String> params = new LinkedHashMap<>();
        // Only the password is sent. The user is not identified in this map.
        params.put("tpw", password);
        return params;
    }

    /**
     * 余额支付
     */
    public static Map<String, String> submitOrder(String order_id, String pay_type, String recharge) {
// order_id	是	订单ID
//payment_id	是	支付方式 1 微信支付 2 支付宝    4 余额支付
//recharge	N	充值金额 当为追加充值业务时,需传此参数
        Map<String, String> params = new LinkedHashMap<>();
        // payment_id comes before order_id in the map. recharge is added only when non-empty, for
        // top-up payments.
        params.put("payment_id", pay_type);
        params.put("order_id", order_id);
        if (!TextUtils.isEmpty(recharge))
            params.put("recharge", recharge);
        LogUtils.e("==余额支付====", params.toString());
        return params;
    }

    /**
     * 提现参数
     */
    public static Map<String, String> getMyMoney(String amount, String name, String bank_no, String phone, String bank_name) {
        Map<String, String> params = new LinkedHashMap<>();
        // All five payout fields are put as given, even when null.
        params.put("amount", amount);
        params.put("name", name);
        params.put("bank_no", bank_no);
        params.put("phone", phone);
        params.put("bank_name", bank_name);
        return params;
    }


    /**
     * 售后申请/售后列表 参数
     */
    public static Map<String, String> appealAfterSale(String imgList, String goodId, String note, String orderId, String type) {

//        order_goods_id	N	订单商品ID		
//        order_id	N	订单ID		
//        content	N	申诉描述		
//        _imgList	N	申诉图片		
        Map<String, String> params = new LinkedHashMap<>();
        // Every field is put even when null, so one builder serves both the appeal and the list
        // request. The type value passed in tells them apart.
        params.put("order_goods_id", goodId);
        params.put("order_id", orderId);
        params.put("content", note);
        params.put("_imgList", imgList);
        params.put("type", type);
        return params;
    }

    /**
     * 修改订单状态
     */
    public static Map<String, String> changeOrderStatus(String orderId) {
//        order_id	是	订单ID
        Map<String, String> params = new LinkedHashMap<>();
        // Only the order id is sent, so the target status is not part of this request.
        params.put("order_id", orderId);
        return params;
    }

    /**
     * 创建开通VIP订单
     */
    public static Map<String, String> getOpenVipOrder(String open_type, String payment_id) {
//        open_type	Y	开通ID	
//        payment_id	Y	支付方式 1 微信支付 2 支付宝 3 银联 4 余额支付 6 个人USDT 7 商城USDT

        Map<String, String> params = new LinkedHashMap<>();
        // Creates the VIP order, while payOpenVip below pays an existing one by its open_id.
        params.put("open_type", open_type);
        params.put("payment_id", payment_id);

        return params;
    }

    /**
     * 开通VIP
     */
    public static Map<String, String> payOpenVip(String open_id, String payment_id) {
//        open_id	N	订单ID		
//        payment_id	N	支付方式 1 微信支付 2 支付宝 3 银联 4 余额支付 5 USDT	
        Map<String, String> params = new LinkedHashMap<>();
        // Both values are put even when null.
        params.put("open_id", open_id);
        params.put("payment_id", payment_id);
        return params;
    }

    /**
     * 店家分析
     */
    public static Map<String, String> getShopDateAnalysis(String type, String year, String mouth) {
//        type	N	1：月销售金额，2：日订单数，3：月订单数聚合，4：供货信息	
//        year	N	type1、2、3参数必传	
//        mouth	N		
        Map<String, String> params = new LinkedHashMap<>();
        // year and mouth are put even when null, though the server needs year only for the first
        // three types.
        params.put("type", type);
        params.put("year", year);
        params.put("mouth", mouth);
        LogUtils.e("======数据分析params=====", params.toString());
        return params;
    }

    /**
     * 第三方登录参数
     */
    public static Map<String, String> getThirdLoginParams(String type, String nickname,
                                                          String openid,
                                                          String headimgurl,
                                                          String sex,
                                                          String unionid) {
        Map<String, String> params = new LinkedHashMap<>();
        // Every profile field from the third-party login is put, null or not. The type argument is
        // sent as plat_type.
        params.put("nickname", nickname);
        params.put("openid", openid);
        params.put("headimgurl", headimgurl);
        params.put("sex", sex);
        params.put("unionid", unionid);
        params.put("plat_type", type);
        LogUtils.e("===========第三方登录的参数", params.toString());
        return params;
    }

    public static Map<String, String> getBindParams(String type, String bindId, String username, String password) {
        // The key names come from type: for type "wx", bindId is sent under both "wxUid" and
        // "wxcode". Only type and username are logged, not the password.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("t", type);
        params.put(type + "Uid", bindId);
        params.put(type + "code", bindId);
        params.put("mobile", username);
        params.put("password", password);
        LogUtils.e("===========绑定微信参数", type + "," + username);
        return params;
    }


    /**
     * 社区拼团下单接口
     */
    public static Map<String, String> joinGroupBuy(String id, String number, String type, String aid, String group_id) {
        Map<String, String> params = new LinkedHashMap<>();
        // payment is always "1" and delivery_id "1". type chooses single purchase or group buying.
        params.put("id", id);
        params.put("type", type);
        params.put("num", number);
        params.put("payment", "1");
        params.put("radio_address", aid);
        params.put("delivery_id", "1");
        // group_id is added only when non-empty, so leaving it blank omits the key.
        if (!TextUtils.isEmpty(group_id))
            params.put("group_id", group_id);
      /* id:动态ID
        type:	0为单购 1为拼团，当为拼团时需要绑定动态ID
        num:数量
         payment:1 微信支付
        radio_address：地址id
        delivery_id:1不变，
        group_id：拼团开团记录id，加入随机团时，不传
*/

        return params;
    }

}
