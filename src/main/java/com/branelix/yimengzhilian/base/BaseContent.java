/*
 * Holds the app's server endpoint addresses as string constants, plus one helper that turns a
 * possibly relative resource path into a full address. A few base prefixes are declared first.
 * Most other entries append one of three things to a base: a controller=…&action=… query, an
 * api.php query, or a slash-separated path. The rest are written out in full. Each one is a static
 * final String built only from literals and other such constants, so Java treats it as a
 * compile-time constant and copies its value into every class that reads it; an edited value
 * reaches callers only when they are recompiled. Java also rejects forward references in these
 * initializers, so every base prefix has to stay declared above the entries that use it.
 */
package com.branelix.yimengzhilian.base;

import android.text.TextUtils;

/**
 * 网络请求
 */
public class BaseContent {

    /**
     * Prefix that getCompleteImageUrl puts in front of relative resource paths. It already ends in
     * a slash, so the relative path is expected to start without one. Nothing else in this class
     * builds on it.
     */
    public static final String imgBaseUrl = "http://backend.example/";
    public static final int FIRST = -1;
    public static final int SECOND = -2;
    //一米智联接口域名
    public static final String mBaseUrl = "http://backend.example/index.php?";
    /**
     * Same text as mBaseUrl, but a separate constant: editing one leaves the other unchanged. No
     * entry in this class is built from it.
     */
    public static final String mBaseOAUrl = "http://backend.example/index.php?";
    /**
     * Query-form base on the second host. The theapi, theapi3, conpeopleapi, live, userthumb and
     * similar controller=… entries are appended here.
     */
    public static final String mBaseUrl2 = "http://mall.example/index.php?";
    /**
     * The host of mBaseUrl2 without the script-and-query part, ending in a slash. Path-style
     * entries append their controller and action segments straight after it, with no separator
     * added. A path-style entry and a query-style entry naming the same controller and action are
     * therefore different strings.
     */
    public static final String mBaseUrl2DomainName = "http://mall.example/";
    /**
     * Same text as mBaseUrl2, declared on its own. No entry in this class is built from it, so
     * changing it moves nothing else.
     */
    public static final String ymzlBaseUrl = "http://mall.example/index.php?";
    /**
     * Same text as mBaseUrl2DomainName. Like ymzlBaseUrl, it is not used to build any other
     * constant here.
     */
    public static final String ymzlBaseUrl2 = "http://mall.example/";
    /**
     * Host prefix ending in a slash. No constant in this class is derived from it.
     */
    public static final String mBaseUrl2H5DomainName = "http://h5.example/";
    /**
     * The device-host entries near the end (getAccreditList through switchButton) begin with this
     * same text. They spell their full addresses out as literals instead of appending to this
     * constant, so editing it alone changes none of them.
     */
    public static final String areaBaseUrl = "https://device.example/areaUser/area";//区域管理接口根地址
    //请求最新版本接口
    public static final String VERSIONS_UPDATE = mBaseUrl + "api.php?m=data.visionUpdate";
    //请求首牒数据接口
    public static final String MAIN_FIND_MORE = mBaseUrl2 + "controller=theapi&action=exceptCartGoodsAjax";//我的购物车
    /**
     * Path-style entry whose last two segments are the literal tokens _paramKey_ and _paramVal_.
     * As declared, the string holds these tokens verbatim rather than values.
     */
    public static final String SANJILD = mBaseUrl2DomainName + "block/area_child/_paramKey_/_paramVal_";//三级联动
    public static final String BANNER_AD = "http://192.168.1.237:8082/newEconomies/newsList/selectnewsIpc.do";//首页上方Banner广告
    public static final String CARS_RESERVE = mBaseUrl + "api.php?m=car.selectcar";
    //请求地址
    public static final String GET_HOT_LIST = mBaseUrl2 + "controller=theapi&action=hotKeyword";//获取热门搜索
    public static final String GET_AREA_LIST = mBaseUrl + "api.php?m=linkage.all";//获取地区列表数据
    public static final String SCREEN_CONTENT = mBaseUrl + "api.php?m=news.contents";//获取筛选栏目内容
    public static final String GO_HTML5 = mBaseUrl + "api.php?m=h5";//点击进去html页面
    /**
     * The login, registration and password entries in this run all use controller memberapi on the
     * mBaseUrl host. The myLogin, myReg and myUpdatePwd entries further down use controller theapi
     * on the mBaseUrl2 host, so the two sets never share a string.
     */
    public static final String LOGIN = mBaseUrl + "controller=memberapi&action=login_act";//登陆接口
    public static final String REGISTER = mBaseUrl + "controller=memberapi&action=regist";//注册接口
    public static final String RESET_PASSWORD = mBaseUrl + "controller=memberapi&action=password_edit";//重置密码接口
    /**
     * The action here is sendAppMobileCode on memberapi. The next constant expands to exactly the
     * same characters.
     */
    public static final String SEND_regist_CODE = mBaseUrl + "controller=memberapi&action=sendAppMobileCode";//注册验证码发送接口
    /**
     * Character for character equal to SEND_regist_CODE. The address alone therefore does not tell
     * a registration code request from a password-recovery one; only what the caller sends with it
     * can.
     */
    public static final String SEND_FindBACK = mBaseUrl + "controller=memberapi&action=sendAppMobileCode";//找回密码验证码发送接口
    /**
     * Expands to the same string as RESET_PASSWORD (memberapi, password_edit, on mBaseUrl). The
     * two flows are not distinguished by address.
     */
    public static final String CHANGE_PASSWORD = mBaseUrl + "controller=memberapi&action=password_edit";//修改密码
    public static final String THIRD_LOGIN = mBaseUrl + "controller=memberapi&action=getOauthStatus";//判断三方绑定状态，若已绑定则登录，没有绑定状态，提示需要手机绑定
    /**
     * Action bind_exists_user under controller memberapi on mBaseUrl.
     */
    public static final String BindThirdLogin = mBaseUrl + "controller=memberapi&action=bind_exists_user";//绑定三方登录，头像
    public static final String wechatLogin = mBaseUrl2 + "controller=theapi&action=oauth_login2";//微信登录
    /**
     * Uses the same action name, bind_exists_user, as BindThirdLogin above, but under controller
     * theapi on the mBaseUrl2 host. The two constants are different strings.
     */
    public static final String wechatFirstLogin = mBaseUrl2 + "controller=theapi&action=bind_exists_user";//绑定微信，头像
    public static final String GO_CERTIFIED = mBaseUrl + "controller=memberapi&action=shopAuth";//申请认证
    public static final String GO_COLLECT = mBaseUrl + "controller=memberapi&action=addFavourite";//添加收藏
    /**
     * Path-style, like the other entries built on mBaseUrl2DomainName. The controller segment
     * follows the base's trailing slash directly, and any request parameters have to be supplied
     * some other way than a query prefix inside the constant.
     */
    public static final String SEARCH_FACTOR = mBaseUrl2DomainName + "user_personalcontroller/queryuser_personalByArray2";//新的聊友个人编辑
    public static final String SEARCH_FACTOR_TYPE = mBaseUrl2DomainName + "user_personalcontroller/queryuser_personalByType2";//新的聊友个人分类信息
    public static final String COMMIT_HEART_TEST = mBaseUrl2DomainName + "user_mindtestcontroller/adduser_mindtest";//添加测试记录
    /**
     * One of several upload addresses in this class. Others include GO_UPLOAD_FILE (memberapi on
     * mBaseUrl), FILE_UPLOAD (theapi on mBaseUrl2), and the ucenter image uploads for reviews and
     * after-sale requests. Each is a distinct string, so choosing one chooses a different server
     * action.
     */
    public static final String UPLOAD_IMG = mBaseUrl2DomainName + "identitycontrollers/uploadPic";//上传图片
    public static final String BIND_CARD_LIST = mBaseUrl2DomainName + "bankcardcontrollers/querybankcard";//查询会员银行卡
    public static final String BIND_CARD = mBaseUrl2DomainName + "bankcardcontrollers/addbankcard";//添加 银行账户
    public static final String BIND_FACE_IMG = mBaseUrl2DomainName + "user_facecontrollers/adduser_face";//添加用户照片
    public static final String USER_XIEYI = mBaseUrl2 + "controller=newapi&action=user_agreement";//用户协议
    public static final String IDQuery = mBaseUrl2 + "controller=identitycontrollers&action=queryidentity";//查询身份认证信息
    public static final String IDAdd = mBaseUrl2 + "controller=identitycontrollers&action=addidentity";//添加身份认证
    public static final String ZHIYE = mBaseUrl2DomainName + "occupationcontroller/occupation_child";//职业
    public static final String OaBanner = mBaseUrl + "/Banner/getBannerInfo.do" + "?delFlag=0";
    public static final String aboutUs = mBaseUrl + "controller=memberapi&action=getAbout";//关于我们
    public static final String VIPPrivateGoods = mBaseUrl2 + "controller=theapi&action=getVIPGoods";//获取vip 私有商品接口
    /**
     * Action balance_password under theapi on the mBaseUrl2 host. Verify_Pay further down has the
     * same controller and action but is built on mBaseUrl.
     */
    public static final String checkPaypwd = mBaseUrl2 + "controller=theapi&action=balance_password";//验证支付密码
    public static final String SyncGoodsDetails = mBaseUrl + "controller=shopapi&action=batchSyscGoods";//一键同步店铺商品数据
    /**
     * Identical to getDynamicList further down: both expand to conpeopleapi with action
     * dynamicshow on mBaseUrl2.
     */
    public static final String getMyDynamicList = mBaseUrl2 + "controller=conpeopleapi&action=dynamicshow";//获取我的动态列表
    //------------------------------------------------------------------------------首页接口---------------------------------------------------------------------------
    public static final String getUserStatus = mBaseUrl2 + "controller=theapi&action=user_info_wo"; // 获取用户状态
    /**
     * Query-style on mBaseUrl2 with controller theapi, the same shape as getUserStatus just above
     * it.
     */
    public static final String indexHotGoods = mBaseUrl2 + "controller=theapi&action=getCommendHot"; // 获取首页热销商品列表
    //------------------------------------------------------------------------------首页接口---------------------------------------------------------------------------
    //实名认证相关接口
    public static final String ACCOUNT_MONEY = mBaseUrl + "/fundAccount/getSubAccountBySysUserId.do";//实名验证----#注册钱包
    /**
     * This is the shape of the fund, login, device, fee and staff entries: mBaseUrl followed by a
     * slash path ending in .do. Query-style controller=…&action= entries are interleaved among
     * them, so adjacent constants here do not share a form.
     */
    public static final String App_Pay = mBaseUrl + "/fundAccount/rechargeMoney.do";//APP充值
    /**
     * Query-style on mBaseUrl2, unlike the .do entries around it.
     */
    public static final String App_Account = mBaseUrl2 + "controller=theapi&action=order_total";//订单统计
    /**
     * Same controller and action as checkPaypwd, but on the mBaseUrl host, so the two constants
     * expand to different strings.
     */
    public static final String Verify_Pay = mBaseUrl + "controller=theapi&action=balance_password";//验证支付密码
    //公务车使用的接口
    public static final String HasAlreadyRegister = mBaseUrl + "/Login/ifIdCardHasAlreadyRegister.do";//监测该账号有无登录
    /**
     * memberapi action balanceTransferAccounts on mBaseUrl, query form, placed among the .do path
     * entries.
     */
    public static final String Transfer_Money = mBaseUrl + "controller=memberapi&action=balanceTransferAccounts";//转账接口
    public static final String Deal_Record = mBaseUrl + "/accountFlow/getAccountFlowByChangeTypeAndRule.do";//查询用户充值记录
    /**
     * theapi action dynamic_upload on mBaseUrl2. It differs from GO_UPLOAD_FILE and UPLOAD_IMG in
     * host and controller.
     */
    public static final String FILE_UPLOAD = mBaseUrl2 + "controller=theapi&action=dynamic_upload";//动态文件上传
    public static final String bank_handler = mBaseUrl + "/linkBankCard/zwhBankCardBind.do";//绑定银行卡
    public static final String QRcode_Pay = mBaseUrl + "/ZWH/zwhPay.do";//统一收单线下交易查询
    public static final String QRcode_goPay = mBaseUrl + "/ZWH/zwhPayment.do";//动卡空间交易接口
    public static final String Update_Device = mBaseUrl + "/deviceSync/updateDevice.do";//更新关联用户
    /**
     * The three payment entries from here through PAY_WX share mBaseUrl and the .do path form.
     * They differ only in the path segments naming the handler.
     */
    public static final String PAY_Union = mBaseUrl + "/unionPayApp/appUnionpayMoney.do";//工行支付接口
    public static final String PAY_ALI = mBaseUrl + "/ALiPay/aLiPayRechargeMoney.do";//支付宝充值接口
    public static final String PAY_WX = mBaseUrl + "/WechatPayApp/wechatPayRechargeMoney.do";//微信充值接口
    /**
     * Ends right after bankCard=, with no value. Whatever card number a caller concatenates lands
     * directly as that parameter's value; the constant applies no URL encoding.
     */
    public static final String check_bank = mBaseUrl + "/bankCard/getBankInfo.do?bankCard=";//查询银行卡所属类型及银行
    public static final String getBankList = mBaseUrl + "/linkBankCard/getAllBankCard.do";//查询银行卡列表
    public static final String set_pay_password = mBaseUrl + "/ZWH/setPayPassword.do";//设置支付密码接口
    public static final String update_pay_password = mBaseUrl + "/ZWH/updatePayPassword.do";//修改支付密码接口
    /**
     * set_pay_password, update_pay_password and check_pay_password share the /ZWH/ .do path on
     * mBaseUrl. The theapi balance_password and edit_balance_password entries elsewhere are
     * separate strings on other paths.
     */
    public static final String check_pay_password = mBaseUrl + "/ZWH/checkPayPassword.do";//校验支付密码接口
    public static final String COST_LIST = mBaseUrl + "/FeeDeclared/getFeeDeclaredInfoByRule.do";//获取费用申请列表
    public static final String checkCode = mBaseUrl + "/Login/checkRegisterPhoneCode.do";//验证手机验证码
    public static final String getCompanyId = mBaseUrl + "/Login/checkCompany.do";//校验所属公司
    public static final String realNameVerify = mBaseUrl + "/Identification/realNameVerify.do";//校验身份证号码真实性接口
    public static final String MY_WALLET_MONEY = "http://backend.example/index.php?api.php?m=my.payments";//我的钱包余额
    public static final String GO_FEEDBACK = mBaseUrl + "controller=memberapi&action=addFeedback";//提交意见和建议
    public static final String questionList = mBaseUrl + "controller=memberapi&action=getHelpList";//获取问题列表
    public static final String questionDetail = mBaseUrl + "controller=memberapi&action=getHelpDetail";//获取问题详情
    public static final String cancelwithdrawAppeal = mBaseUrl + "controller=memberapi&action=cancelWithdraw";//取消提现申请
    public static final String withdrawAppealList = mBaseUrl + "controller=memberapi&action=getWithdrawList";//申请提现列表
    public static final String withdrawAppealMoney = mBaseUrl + "controller=memberapi&action=applyWithdraw";//申请提现
    /**
     * Controller memberapi, action withdrawPage. It sits with cancelWithdraw, getWithdrawList and
     * applyWithdraw, which use the same controller and host.
     */
    public static final String withdrawMyMoney = mBaseUrl + "controller=memberapi&action=withdrawPage";
    public static final String GET_PERSONAL_INFO = mBaseUrl + "controller=memberapi&action=getUserInfo";//获取个人信息
    public static final String GO_UPDATE_PERSONAL_INFO = mBaseUrl + "controller=memberapi&action=modifyUserInfo";//修改个人信息
    public static final String GO_UPLOAD_FILE = mBaseUrl + "controller=memberapi&action=uploadImgs";//上传图片
    /**
     * Path-style theapi/m_jpushid on mBaseUrl2DomainName.
     */
    public static final String bindJPush = mBaseUrl2DomainName + "theapi/m_jpushid";//绑定极光
    public static final String addDevice = mBaseUrl + "/deviceSync/addDevice.do";//添加新设备
    public static final String COST_GET_APPROVER = mBaseUrl + "/ApprovePerson/getStaffDeclaredPersonInfo.do";//校验该报销申请审批人
    public static final String COST_ADD = mBaseUrl + "/FeeDeclared/insertFeeDeclaredInfo.do";//申请提交报销
    public static final String getBlackList = mBaseUrl + "controller=memberapi&action=getBlackList";//获取黑名单列表
    public static final String searchUserbyKeyword = mBaseUrl + "controller=memberapi&action=searchUser";//按关键字搜索用户
    public static final String handleFriend = mBaseUrl + "controller=memberapi&action=setFollowOtherItems";//设置关注好友的选项
    public static final String getCareDetailMessage = mBaseUrl + "controller=memberapi&action=getUserInfoFollow";//获取关注的好友信息
    public static final String shareToApp = mBaseUrl + "controller=memberapi&action=shareToCircle";//分享到圈子
    public static final String setLevel = mBaseUrl + "controller=memberapi&action=setShopMemberLevel";//设置店铺会员等级
    public static final String setCareNote = mBaseUrl + "controller=memberapi&action=setFollowerRemark";//设置关注者备注
    /**
     * Controller goodsapi, action joinCart, on mBaseUrl. joinMyCart further down names the same
     * action under theapi on mBaseUrl2, so the two are different strings.
     */
    public static final String addMyCart = mBaseUrl + "controller=goodsapi&action=joinCart";//加入我的购物车
    public static final String myCartList = mBaseUrl + "controller=goodsapi&action=getCartlist";//获取我的购物车数据
    public static final String updateOrder = mBaseUrl + "controller=goodsapi&action=changeOrder";//编辑购物车商品数量
    public static final String clearCart = mBaseUrl + "controller=goodsapi&action=clearCart";//清空购物车
    /**
     * Controller goodsapi, action gopay, on mBaseUrl.
     */
    public static final String isSetPayPassword = mBaseUrl + "controller=goodsapi&action=gopay";//跳转到支付前判断是否设置了支付密码，未设置过则需要设置过后再点击支付跳转
    public static final String getGoodsShareDetails = mBaseUrl + "controller=goodsapi&action=getShareGoodsPage";//获取分享产品信息
    public static final String goodsTrade = mBaseUrl + "controller=memberapi&action=getComeGoOrderGoodsData";//获取商品交易中渲染数据
    public static final String getImToken = mBaseUrl + "controller=memberapi&action=getUserRongyunToken";//获取融云Token
    /**
     * Despite the near-identical name, this differs from bindJPush in host, controller and action:
     * it is areaapi with jiguangbind on mBaseUrl, in query form.
     */
    public static final String Bind_JPush = mBaseUrl + "controller=areaapi&action=jiguangbind";//绑定极光
    public static final String savePortrait = mBaseUrl + "controller=memberapi&action=modifyUserAvatar";//保存用户头像
    /**
     * goCommentNews, goCommentDeleteNews and goCommentPriseNews all use controller conpeopleapi on
     * mBaseUrl2. They differ only in the action value.
     */
    public static final String goCommentNews = mBaseUrl2 + "controller=conpeopleapi&action=commentreplyadd"; //对资讯进行评论

    //-------------------------------------------------商家助手需要的接口-----------------------------------------------------------------------
    public static final String openVipPay = mBaseUrl + "controller=shopapi&action=openShopDoPay";//支付成功生成店铺
    /**
     * The shop-owner block from openVipPay through creatMyShop uses controller shopapi on
     * mBaseUrl. From shareGetCode onward the entries switch to mBaseUrl2.
     */
    public static final String isShopExit = mBaseUrl + "controller=shopapi&action=getShopExistStatus";//获取是否有店铺
    public static final String vipPriseList = mBaseUrl + "controller=shopapi&action=openShopConfig";//获取vip套餐信息
    public static final String openVipOrder = mBaseUrl + "controller=shopapi&action=createOpenShopOrder";//创建开通vip订单
    public static final String creatMyShop = mBaseUrl + "controller=shopapi&action=addShop";//创建店铺
    public static final String shareGetCode = mBaseUrl2 + "controller=conpeopleapi&action=shareinte";//分享赠送
    public static final String goCommentDeleteNews = mBaseUrl2 + "controller=conpeopleapi&action=delcomment";
    public static final String goCommentPriseNews = mBaseUrl2 + "controller=conpeopleapi&action=thumbup";//资讯点赞
    public static final String dynamicInfo = mBaseUrl2 + "controller=conpeopleapi&action=dynamic_details";//动态详情
    public static final String msgCount = mBaseUrl2 + "controller=conpeopleapi&action=rmation_count";//未读消息数量
    public static final String msgList = mBaseUrl2 + "controller=conpeopleapi&action=rmation_sel";//系统消息
    public static final String readMsg = mBaseUrl2 + "controller=conpeopleapi&action=rmation_status";//阅读未读事件
    public static final String appealAfterSale = mBaseUrl2 + "controller=theapi&action=refunds_update";//对售后内容进行操作
    public static final String cancelAfterSale = mBaseUrl2 + "controller=theapi&action=refunds_del";//取消售后
    public static final String goStoreGoods = mBaseUrl2 + "controller=theapi&action=favourite_add";//收藏商品
    public static final String noStoreGoods = mBaseUrl2 + "controller=theapi&action=refuse_favourite";//删除商品收藏
    /**
     * Same string as noStoreGoods just above: theapi action refuse_favourite on mBaseUrl2.
     */
    public static final String HANDLE_COLLECT = mBaseUrl2 + "controller=theapi&action=refuse_favourite";//取消收藏
    public static final String MY_COLLECT = mBaseUrl2 + "controller=theapi&action=favourite_list";//我的收藏列表
    public static final String afterSaleList = mBaseUrl2 + "controller=theapi&action=refunds_list";//查看售后列表
    /**
     * Action order_status. sureGetMyOrder further down expands to exactly this string.
     */
    public static final String cancelMyOrder = mBaseUrl2 + "controller=theapi&action=order_status";//取消我的订单
    public static final String deleteCartGoods = mBaseUrl2 + "controller=theapi&action=removeCart";//从购物车中删除商品/
    /**
     * Identical to deleteCartGoods on the line above; both are theapi with removeCart.
     */
    public static final String outMyCart = mBaseUrl2 + "controller=theapi&action=removeCart";//移出购物车
    public static final String MyCartList = mBaseUrl2 + "controller=theapi&action=cart_list";//购物车列表
    public static final String createOrder = mBaseUrl2 + "controller=theapi&action=cart3";//创建订单
    public static final String getAdvertisementData = mBaseUrl2 + "controller=theapi&action=ad";//获取广告位图片
    public static final String getShopmallHomeBannerList = mBaseUrl2 + "controller=theapi&action=bannerlist";//获取商场首页banner
    /**
     * Same string as cancelMyOrder, so cancelling an order and confirming receipt share one
     * address.
     */
    public static final String sureGetMyOrder = mBaseUrl2 + "controller=theapi&action=order_status";
    /**
     * theapi action order_delivery on mBaseUrl2. It is not the same as deliveryMyOrder, which uses
     * shopapi with order_delivery_doc on mBaseUrl.
     */
    public static final String calculateFee = mBaseUrl2 + "controller=theapi&action=order_delivery";
    public static final String evaluatePictureUp = mBaseUrl2 + "controller=ucenter&action=comment_img_upload";//晒图
    /**
     * theapi joinCart on mBaseUrl2, distinct from addMyCart's goodsapi form on mBaseUrl.
     */
    public static final String joinMyCart = mBaseUrl2 + "controller=theapi&action=joinCart";//加入购物车
    public static final String goodsRemind = mBaseUrl2 + "controller=theapi&action=remind";//进入提醒
    public static final String careUserShop = mBaseUrl2 + "controller=conpeopleapi&action=favorite";//关注
    public static final String tipoffUser = mBaseUrl2 + "controller=reportapi&action=report_update";//举报
    public static final String userViewpointList = mBaseUrl2 + "controller=viewpoint&action=query_viewpoint";//查询观点列表
    public static final String TX_RECORD = mBaseUrl2DomainName + "viewpoint_titlecontroller/commissionwithdrawbyuser";//佣金提现记录
    /**
     * Path-style live/live_follow on mBaseUrl2DomainName.
     */
    public static final String gz = mBaseUrl2DomainName + "live/live_follow";//关注
    /**
     * Names controller live and action live_follow as query parameters on mBaseUrl2, whereas gz
     * above spells the same names as path segments. The strings differ.
     */
    public static final String followOrNofollowUser = mBaseUrl2 + "controller=live&action=live_follow";//关注或取消关注用户
    /**
     * Path-style userthumb/thumb_act. userDescribePraise further down carries the same controller
     * and action in query form.
     */
    public static final String imgGood = mBaseUrl2DomainName + "userthumb/thumb_act";//点赞
    public static final String dianzanMyList = mBaseUrl2 + "controller=userthumb&action=bythumblist";//点赞列表
    public static final String mutualDianzanList = mBaseUrl2 + "controller=userthumb&action=eachthumblist";//互相点赞列表
    /**
     * Same text as getMyDynamicList near the top of the class.
     */
    public static final String getDynamicList = mBaseUrl2 + "controller=conpeopleapi&action=dynamicshow";//查看好友的动态
    public static final String handlerDynamic = mBaseUrl2 + "controller=conpeopleapi&action=dynamicdel";//删除我的动态
    public static final String publishDynamic = mBaseUrl2 + "controller=conpeopleapi&action=dynamicadd";//发布动态
    public static final String getReceiveCouponListData = mBaseUrl2 + "controller=theapi&action=ticket";
    /**
     * getReceiveCouponListData and this entry both use theapi on mBaseUrl2, with actions ticket
     * and my_ticket respectively.
     */
    public static final String getMycouponList = mBaseUrl2 + "controller=theapi&action=my_ticket";
    public static final String myBalancebill = mBaseUrl2 + "controller=theapi&action=aclog_list";//查询我的余额账单
    public static final String deleteEmergencyContact = mBaseUrl + "/StaffUrgency/deleteStaffUrgencyInfo.do";//删除紧急联系人
    public static final String myExclusiveKefu = mBaseUrl2 + "controller=theapi&action=kf";//我的专属客服
    public static final String myCommonProblem = mBaseUrl2 + "controller=theapi&action=article_content";//常见问题
    public static final String myInvitemingxiFriendmingxiList = mBaseUrl2 + "controller=theapi&action=invite_list";//获取我邀请好友明细
    public static final String traceInfo = mBaseUrl2 + "controller=theapi&action=courier_bird";
    /**
     * pay and GotoPay on the next line expand to the same string, theapi with pay_new.
     */
    public static final String pay = mBaseUrl2 + "controller=theapi&action=pay_new";
    public static final String GotoPay = mBaseUrl2 + "controller=theapi&action=pay_new";//去支付
    /**
     * Controller amount, action rechargeMoney, on mBaseUrl2. It is separate from App_Pay, which is
     * a .do path on mBaseUrl.
     */
    public static final String YJYR = mBaseUrl2 + "controller=amount&action=rechargeMoney";//充值
    //---------------------------------商圈中我的--------------------------------------------------------------------------------
    public static final String myTelQuicklogin = mBaseUrl2 + "controller=theapi&action=mobile_login";//手机快捷登录
    /**
     * theapi password_edit on mBaseUrl2. RESET_PASSWORD and CHANGE_PASSWORD use memberapi on
     * mBaseUrl.
     */
    public static final String myUpdatePwd = mBaseUrl2 + "controller=theapi&action=password_edit";
    public static final String unregLogin = mBaseUrl2 + "controller=theapi&action=checkregcode";//手机免注册快捷登录
    public static final String myReg = mBaseUrl2 + "controller=theapi&action=regist";
    public static final String myLogin = mBaseUrl2 + "controller=theapi&action=login_act";
    public static final String outLogin = mBaseUrl2 + "controller=theapi&action=logout";//退出登录
    public static final String isRegister = mBaseUrl2 + "controller=theapi&action=is_login";//判断是否已注册
    public static final String bindUserPwd = mBaseUrl2 + "controller=theapi&action=user_pwd";//设置用户密码
    /**
     * Same string as myTelQuicklogin: theapi with mobile_login.
     */
    public static final String pwd_login = mBaseUrl2 + "controller=theapi&action=mobile_login";//密码登录
    public static final String byUseridGetCookie = mBaseUrl2 + "controller=theapi&action=user_log2";//根据userid取证cookie
    public static final String registerUser = mBaseUrl2 + "controller=theapi&action=add_user";//注册用户到商圈
    public static final String myGetTelCode = mBaseUrl2 + "controller=simple&action=_sendMobileCode";//获取手机验证码
    public static final String myUpdatePayPwd = mBaseUrl2 + "controller=theapi&action=edit_balance_password";//修改余额支付密码
    public static final String myBalanceTixian = mBaseUrl2 + "controller=theapi&action=withdraw_act";//收入提现
    public static final String moneyToBank = mBaseUrl2 + "controller=ucenter&action=recommend_withdraw_act";//佣金提现到银行卡
    /**
     * Same string as userheadiconUpload two lines down. myUserHeadiconUp2 differs only by the
     * trailing 2 in its action.
     */
    public static final String myUserHeadiconUp = mBaseUrl2 + "controller=theapi&action=user_ico_upload";//修改用户图标
    public static final String myUserHeadiconUp2 = mBaseUrl2 + "controller=theapi&action=user_ico_upload2";//修改用户图标
    public static final String userheadiconUpload = mBaseUrl2 + "controller=theapi&action=user_ico_upload";//修改用户图标
    public static final String myUpdateUserInfo = mBaseUrl2 + "controller=theapi&action=edit_uinfo";//修改用户信息
    public static final String myUserInfo = mBaseUrl2 + "controller=theapi&action=userinfo";//获取用户信息
    public static final String myZhuanzeng = mBaseUrl2 + "controller=theapi&action=member_point";//积分转赠
    public static final String othersVoiceintroduceList = mBaseUrl2 + "controller=user_informationconterller&action=queryphonetics_random";//随机获取他人语音介绍
    public static final String memberBuy = mBaseUrl2 + "controller=theapi&action=groupUpGrade";//用户开通会员
    public static final String getUserCurrentMemberinfo = mBaseUrl2 + "controller=theapi&action=myGroup";//获取当前会员信息
    /**
     * getGroupList, joinGroupBuy and the assemble entries below use controller theapi3, not
     * theapi, on mBaseUrl2.
     */
    public static final String getGroupList = mBaseUrl2 + "controller=theapi3&action=getAssembles";//获取当前开团列表
    public static final String joinGroupBuy = mBaseUrl2 + "controller=theapi3&action=startAssemble";//开团
    public static final String memberXufei = mBaseUrl2 + "controller=theapi&action=renewVIP";//会员续费
    public static final String getGroupGoodsData = mBaseUrl2 + "controller=theapi3&action=assemblesGoodsDetail";//拼团购获取拼团信息数据
    public static final String GroupListBuy = mBaseUrl2 + "controller=theapi3&action=assembleGoods";//拼团购获取商品详情
    public static final String GroupBuy = mBaseUrl2 + "controller=theapi3&action=assemblesDetail";//拼团购获取商品详情
    public static final String memberGroupList = mBaseUrl2 + "controller=theapi&action=user_group_list";//会员等级列表
    /**
     * The two characters xx stand in for an id inside dynamicShareLink.
     */
    public static final String dynamicShareLinkIdPlaceholder = "xx";//动态分享ID地址占位符
    /**
     * Holds dynamicShareLinkIdPlaceholder in the middle of its path and ends at userid/ with no
     * value after it. A String.replace on the placeholder swaps in the id; the host and the other
     * fixed segments contain no second xx, so only that one spot matches.
     */
    public static final String dynamicShareLink = mBaseUrl2DomainName + "conpeopleapi/index/id/" + dynamicShareLinkIdPlaceholder + "/page/1/userid/";//动态分享地址分享
    public static final String RANDOM_NICKNAME = mBaseUrl2 + "controller=theapi&action=getname_get";//获取昵称
    public static final String getGoodsClassifyListData = mBaseUrl2 + "controller=theapi&action=categoryList";//获取分类商品列表数据
    public static final String goodsShareWriteRecord = mBaseUrl2 + "controller=theapi&action=share_log";//分享商品数据
    public static final String getGoodsSharerecordListData = mBaseUrl2 + "controller=theapi&action=share_list";//商品分享记录列表
    public static final String BASE_TJ_INFO = mBaseUrl2 + "controller=ymapi&action=ymkz";//获取一米值基础信息
    public static final String update_user_info2 = mBaseUrl2 + "controller=ymapi&action=ymextendup"; //上传用户其他信息接口
    public static final String BASE_INFO2 = mBaseUrl2 + "controller=ymapi&action=ymextend"; //获取用户其他信息接口
    public static final String rechargeWater = mBaseUrl + "/deviceRecharge/recharge.do"; //设备充值
    /**
     * Starts with an ampersand, so it reads as a parameter only when appended to an address that
     * already has a query string, such as any controller=…&action=… entry. Appended to a
     * slash-path entry it would join the last path segment instead.
     */
    public static final String versionUrl = "&v=1.1";
    public static final String addShopRecode = mBaseUrl + "controller=shopapi&action=addShopView";//增加店铺访问量
    public static final String getShareMy = mBaseUrl + "controller=shopapi&action=getGoodsShareList";//关于分享我的
    public static final String deal_record = mBaseUrl + "/accountFlow/getAccountFlowByChangeType.do";//查询账户流水记录
    public static final String recommendCare = mBaseUrl + "controller=memberapi&action=getRecommendFollow";   //获取推荐关注
    public static final String inviteMyFriend = mBaseUrl + "controller=memberapi&action=getMyShareQrcode";      //分享我的二维码
    public static final String goodsAddShareNumber = mBaseUrl2 + "controller=theapi&action=share_add";//分享增加分享数量
    public static final String dynamicLookList = mBaseUrl2 + "controller=faceconterller&action=queryface"; //动态查看人员列表
    public static final String getCostType = mBaseUrl + "/FeeDeclaredType/getFeeTypeInfo.do";    //获取费用类型
    public static final String getCostDetails = mBaseUrl + "/FeeDeclared/getFeeDeclaredInfo.do";     //获取报销详情
    //----------------------------------------------------视频直播--------------------------------------------------
    public static final String liveCanlianmaiPeopleList = mBaseUrl2 + "controller=live&action=lianmai_zb_list";//获取连麦人数列表数据
    /**
     * Live-streaming entries in this block use controller live on mBaseUrl2, apart from the
     * impressive, user_guardcontroller, liveman, msiuse and live_member ones.
     */
    public static final String liveLianmaiingList = mBaseUrl2 + "controller=live&action=lianmai_dq";//获取当前连麦列表
    public static final String liveGuardlistGuardeffectlist = mBaseUrl2 + "controller=impressive&action=impressivelist";//获取已使用印象标签列表数据
    public static final String writeGuardImpression = mBaseUrl2 + "controller=impressive&action=release_impressive";//发布守护印象
    public static final String liveGuardlistGuardlist = mBaseUrl2 + "controller=user_guardcontroller&action=queryguard";//获取守护列表
    public static final String liveDetails_User = mBaseUrl2DomainName + "live/live_detailsbyliveuser";//直播主播端查看详情
    public static final String liveList = mBaseUrl2 + "controller=live&action=live_list";//获取直播列表数据
    public static final String liveList2 = mBaseUrl2 + "controller=live&action=live_zstatus";//直播主播端查看直播私播状态
    public static final String anchorCloseLive = mBaseUrl2 + "controller=live&action=end_live";//主播结束直播。主播状态变更为正常状态
    /**
     * Path-style theapi/edit_uinfo. myUpdateUserInfo names the same controller and action in query
     * form on mBaseUrl2.
     */
    public static final String updateZXStatus = mBaseUrl2DomainName + "theapi/edit_uinfo"; //修改主播在线状态 或者修改直播状态
    /**
     * recommendUserList, recommendUserList2 and recommendUserList4 expand to one identical string.
     * Only the constant name differs.
     */
    public static final String recommendUserList = mBaseUrl2DomainName + "theapi/user_recommendation_optimized";//查询查看人员明细数据
    public static final String recommendUserList2 = mBaseUrl2DomainName + "theapi/user_recommendation_optimized";//查询审核观众上麦数据
    public static final String recommendUserList4 = mBaseUrl2DomainName + "theapi/user_recommendation_optimized";//查询选择连麦数据
    public static final String userHomepageData = mBaseUrl2 + "controller=theapi&action=user_recommendation_yl2";//用户主页数据
    /**
     * Query-style counterpart of imgGood: same controller and action, different string.
     */
    public static final String userDescribePraise = mBaseUrl2 + "controller=userthumb&action=thumb_act";//用户点赞
    public static final String nomoreTuijianThisperson = mBaseUrl2 + "controller=liveman&action=shield";//不再推荐此人
    public static final String userShieldStateGet = mBaseUrl2 + "controller=liveman&action=queryshield";//获取用户屏蔽状态
    public static final String priChatProposalAdd = mBaseUrl2 + "controller=live&action=add_user_greet";//添加私聊招呼语
    public static final String priChatProposalList = mBaseUrl2 + "controller=live&action=user_greet";//私聊招呼语列表
    public static final String GET_MESSAGE_LIST = mBaseUrl2 + "controller=theapi&action=user_message";//我的-获取消息列表数据
    /**
     * Built on mBaseUrl with an api.php?m= query, while GET_MESSAGE_LIST and the count entries
     * around it are theapi on mBaseUrl2.
     */
    public static final String GET_MESSAGE_DETAILS = mBaseUrl + "api.php?m=my.systemsdetail";//获取消息详情数据
    public static final String msgNoreadNumGet = mBaseUrl2 + "controller=theapi&action=user_message_count";//获取未读消息数量
    public static final String msgStateToReaded = mBaseUrl2 + "controller=theapi&action=user_message_count_add";//消息状态改为已读
    public static final String addYiMengValue = mBaseUrl2 + "controller=ym_value_logcontrollers&action=addym_value";//添加一米值
    public static final String liveRequestLianmaiList = mBaseUrl2 + "controller=live&action=lianmai_list";//连麦请求列表数据
    public static final String liveRequsetLianmai = mBaseUrl2 + "controller=live&action=lianmai_status";//请求连麦
    public static final String rankinglist = mBaseUrl2 + "controller=ym_value_logcontrollers&action=queryym_value_Top";//一米值排行榜
    public static final String liveDetails = mBaseUrl2 + "controller=live&action=live_details";//观看详情
    public static final String audienceInandoutLive = mBaseUrl2 + "controller=live&action=live_enterroom";//观众进出直播间
    public static final String liveIshaveNewbrushGiftSee = mBaseUrl2 + "controller=live&action=gift_new";//查询当前是否有新礼物未刷
    public static final String liveNewbrushGiftStateChange = mBaseUrl2 + "controller=live&action=gift_status";//当前无未刷礼物提示，或是未刷礼物播发完毕后，礼物状态更新为已刷
    public static final String liveBrushGift = mBaseUrl2 + "controller=live&action=gift_shua";//刷礼物接口
    public static final String liveGiftList = mBaseUrl2 + "controller=live&action=gift";//刷礼物列表
    public static final String liveUserinfoPopupDetails = mBaseUrl2 + "controller=live&action=user_details";//获取用户详细资料
    public static final String liveSongList = mBaseUrl2 + "controller=msiuse&action=querymsiuse";//歌曲列表
    public static final String liveDressupList = mBaseUrl2 + "controller=live&action=dress_list";//获取已装配的精灵列表
    public static final String beginLive = mBaseUrl2 + "controller=live&action=add_live2";//开启直播
    public static final String livelistMylianmaiguoList = mBaseUrl2 + "controller=live_member&action=lianmei_list";//我连麦过的主播列表
    public static final String livelistMyguankanguoList = mBaseUrl2 + "controller=live_member&action=history_list";//我观看过的主播列表
    public static final String livelistMyfollowuserList = mBaseUrl2 + "controller=live_member&action=favorite_list";//我关注的主播列表
    public static final String livelistMyfansList = mBaseUrl2 + "controller=live_member&action=byfavorite_list";//被关注的主播列表
    public static final String deleteDevice = mBaseUrl + "/deviceSync/deleteDevice.do";  //删除关联设备
    /**
     * Exactly equal to MAIN_FIND_MORE near the top: theapi with exceptCartGoodsAjax on mBaseUrl2.
     */
    public static final String excludeCartNoSettlementGoods = mBaseUrl2 + "controller=theapi&action=exceptCartGoodsAjax";  //排除购物车中未结算商品
    public static final String buyRightNow = mBaseUrl2 + "controller=theapi&action=cart2";  //立即购买
    public static final String SALE_IMG__UPLOAD = mBaseUrl2 + "controller=ucenter&action=refunds_img_upload";  //售后图片上传
    public static final String afterSaleDetail = mBaseUrl2 + "controller=theapi&action=refunds_detail";  //售后详情
    public static final String myOrderList = mBaseUrl2 + "controller=theapi&action=order";  //我的订单列表
    public static final String myOrderDetail = mBaseUrl2 + "controller=theapi&action=order_detail";  //我的订单详情
    public static final String myOrderEvaluate = mBaseUrl2 + "controller=theapi&action=comment_add";  //评价订单
    /**
     * theapi with edit_balance_password, but on mBaseUrl. myUpdatePayPwd has the same controller
     * and action on mBaseUrl2.
     */
    public static final String changePayPassword = mBaseUrl + "controller=theapi&action=edit_balance_password";  //跟改支付密码
    public static final String getFlashSaleGoodsList = mBaseUrl2 + "controller=theapi&action=qianggoods";  //限时抢购
    public static final String getFlashsaleTimelistdata = mBaseUrl2 + "controller=theapi&action=times_qianggou";  //限时抢购获取时间列表
    public static final String getIntegralExchangeGoodsList = mBaseUrl2 + "controller=theapi&action=costpoint";  //积分兑换
    public static final String getIntegralRuleData = mBaseUrl2 + "controller=theapi&action=integralrule";  //积分抵扣规则
    public static final String getIntegralcashDuihuanjiluList = mBaseUrl2 + "controller=theapi&action=userPointExchange";  //积分兑换记录列表
    public static final String getIntegralLogList = mBaseUrl2 + "controller=theapi&action=PointLog";  //积分记录列表
    public static final String getGoodsDetailsData = mBaseUrl2 + "controller=theapi&action=goods";  //获取商品详情数据
    public static final String getNewgoodsGoodsList = mBaseUrl2 + "controller=theapi&action=new_goods";  //获取上新商品列表
    public static final String getGuessYouloveGoodsList = mBaseUrl2 + "controller=theapi&action=like_goods_list";  //获取猜你喜欢商品列表
    public static final String getShopSetting = mBaseUrl + "controller=shopapi&action=getShopSettings";  //商家配置
    public static final String getGoodsList = mBaseUrl2 + "controller=theapi&action=goods_list";  //获取商品列表
    public static final String getShopMesssage = mBaseUrl + "controller=shopapi&action=getShopInfo";    //获取商家信息
    public static final String exchangeGoods = mBaseUrl2 + "controller=theapi3&action=exchangeGoods";   //兑换商品
    /**
     * updateBuckle, setBuckle, getBuckle and cancelBuckle share the /AutomaticDeposit/ path on
     * mBaseUrl. getBuckleList and getDeviceBill use /prestore/ instead.
     */
    public static final String updateBuckle = mBaseUrl + "/AutomaticDeposit/updatePerstoreRules.do";    //自动预存款更新*接口
    public static final String setBuckle = mBaseUrl + "/AutomaticDeposit/setPerstoreRules.do";   //自动添加预存款
    public static final String getBuckle = mBaseUrl + "/AutomaticDeposit/getPerstoreRulesByIds.do"; //查询全部预存款规则
    public static final String cancelBuckle = mBaseUrl + "/AutomaticDeposit/deletePerstoreRules.do";   //删除预存款规则
    public static final String getBuckleList = mBaseUrl + "/prestore/getPrestoreBillByRule.do";   //查询预存款账单列表
    public static final String getDeviceBill = mBaseUrl + "/prestore/getPrestoreBillByBillId.do";   //查询设备账单详情
    public static final String getDeviceCost = mBaseUrl + "/deviceRecharge/getAllRechargeBill.do";   //查询设备充值账单
    public static final String getDeviceNumber = mBaseUrl + "/areaUserBill/getAreaUserDevice.do";   //查询用户设备
    public static final String getLogisticsList = mBaseUrl + "/logisticsList/getLogisticsList.do";   //获取物流列表
    /**
     * Same string as getCaresList further down (conpeopleapi favoritelist).
     */
    public static final String getCareData = mBaseUrl2 + "controller=conpeopleapi&action=favoritelist";//获取关注接口
    //添加新的地址
    public static final String ADDRESS_DELETE = mBaseUrl2 + "controller=theapi&action=del_address";//删除地址
    /**
     * ADDRESS_LIST, ADDRESS_ADD and ADDRESS_DELETE differ only in the action value under theapi on
     * mBaseUrl2.
     */
    public static final String ADDRESS_LIST = mBaseUrl2 + "controller=theapi&action=address_list";//地址列表
    public static final String ADDRESS_ADD = mBaseUrl2 + "controller=theapi&action=add_address";//添加地址接口
    public static final String myApplyCodeowner = mBaseUrl2 + "controller=theapi&action=codemaster";  //申请码主
    public static final String myCodeownerGoodsCodeList = mBaseUrl2 + "controller=theapi&action=codemaster_list"; //商品码
    public static final String myCodeownerProfitList = mBaseUrl2 + "controller=theapi&action=mazhu_log"; //我的码主利润
    /**
     * Identical to getCareData above.
     */
    public static final String getCaresList = mBaseUrl2 + "controller=conpeopleapi&action=favoritelist";//关注列表
    public static final String circleIntroduce = mBaseUrl2 + "controller=theapi&action=gds_article_content";//股东介绍
    public static final String circleGdsInfo = mBaseUrl2 + "controller=theapi&action=partf_gdslist";//股东信息
    public static final String circlePpsInfo = mBaseUrl2 + "controller=theapi&action=partf_ppslist";//品牌股东信息
    public static final String circlePpsFanslist = mBaseUrl2 + "controller=theapi&action=pgbs_fs";//品牌股东下属粉丝
    public static final String circlePpsGoodsznum = mBaseUrl2 + "controller=theapi&action=pgbs_good";//品牌股东下属商品
    public static final String circlePllmsInfo = mBaseUrl2 + "controller=theapi&action=partf_pplmslist";//品牌零美信息
    public static final String circlePllmsFanslist = mBaseUrl2 + "controller=theapi&action=partf_pplist";//品牌零美下属粉丝
    public static final String circlePllmsBrandlist = mBaseUrl2 + "controller=theapi&action=partf_ppsylist";//品牌零美下属品牌商
    public static final String circleTotalRevenue = mBaseUrl2 + "controller=theapi&action=partf_zsy";//总收益
    public static final String circleGdsApply = mBaseUrl2 + "controller=theapi&action=gds_add";//申请股东
    public static final String getDepartment = mBaseUrl + "/Department/getAllCompanyDeptInfo.do";//  企业部门查询接口
    public static final String getStaffData = mBaseUrl + "/Staff/getCompanyStaffByPage.do";//  分页获取员工信息
    public static final String getStaffDetail = mBaseUrl + "/Staff/getCompanyStaffByStaffId.do";//  获取员工详情
    public static final String addEmergencyContact = mBaseUrl + "/StaffUrgency/insertStaffUrgencyInfo.do";//新增紧急联系人
    public static final String editEmergencyContact = mBaseUrl + "/StaffUrgency/updateStaffUrgencyInfo.do";//修改紧急联系人
    public static final String myCommission = mBaseUrl2 + "controller=ucenter&action=recommend_commission";//我的佣金
    public static final String getGoodsDetails = mBaseUrl + "controller=goodsapi&action=getGoodsDetail";//获取商品详情
    public static final String getShopGoodsDetails = mBaseUrl + "controller=shopapi&action=getGoodsInfo";//获取店铺商品信息
    public static final String getNewsCommentList = mBaseUrl + "/newsList/selectNewsComment.do";//获取资讯评论列表
    public static final String getNewsList = mBaseUrl + "/newsList/getNewsList.do";//获取资讯列表
    public static final String addAccredit = mBaseUrl + "controller=memberapi&action=accountLog";//账户记录
    public static final String changeShopMessage = mBaseUrl + "controller=shopapi&action=modifyShopInfo";//修改商家信息
    public static final String changeShopLogo = mBaseUrl + "controller=shopapi&action=modifyShopLogo";//修改商家logo
    /**
     * Full literal on the device host. It starts with the same text as areaBaseUrl but is not
     * derived from it, so each of these device entries has to be edited on its own.
     */
    public static final String getAccreditList = "https://device.example/areaUser/area/mobile/authUser/listAuthUser.do"; //OA获取授权人员列表
    public static final String getControlList = "https://device.example/areaUser/area/mobile/getModelDeviceCommands.do"; //获取控制类区域管理列表
    public static final String getHistoryList = "https://device.example/areaUser/area/mobile/getDeviceRecord.do"; //获取设备历史记录
    public static final String pushLogin = "https://device.example/areaUser/area/mobile/addUserMobileInfo.do"; //登录时上报推送设备信息
    public static final String pushExit = "https://device.example/areaUser/area/mobile/exitClearanceUserDevice.do"; //退出时清除推送设备信息
    /**
     * Unlike the other device-host entries, the path here runs through SecondUser instead of
     * mobile.
     */
    public static final String switchButton = "https://device.example/areaUser/area/SecondUser/personalUserCommand.do"; //设备开关指令
    /**
     * From here through shopAfterSaleHandle, the shop-admin entries use controller shopapi on
     * mBaseUrl in query form.
     */
    public static final String addEditGoods = mBaseUrl + "controller=shopapi&action=addOrModifyGoods"; //添加修改商品
    public static final String shopDataAnalyze = mBaseUrl + "controller=shopapi&action=getShopDataAnalysis"; //商家获取数据分析详情
    public static final String shopGoodsPutaway = mBaseUrl + "controller=shopapi&action=modifyGoodsStatus"; //商家设置商品上下架
    public static final String shopGoodsDelete = mBaseUrl + "controller=shopapi&action=delGoods"; //商家删除商品
    public static final String shopProfitData = mBaseUrl + "controller=shopapi&action=getShopOrderRevenue"; //商家利润数据
    public static final String editPriceTemplate = mBaseUrl + "controller=shopapi&action=saveShopPriceTemplate"; //编辑价格模板
    public static final String deletePriceTemplate = mBaseUrl + "controller=shopapi&action=delShopPriceTemplate"; //商家删除价格模板
    public static final String getProxyLevel = mBaseUrl + "controller=shopapi&action=getShopAgentlevel"; //商家获取代理等级
    public static final String setProxyLevel = mBaseUrl + "controller=shopapi&action=saveShopAgentlevel"; //商家设置代理等级
    public static final String deliveryMyOrder = mBaseUrl + "controller=shopapi&action=order_delivery_doc"; //商家发货
    public static final String shopMainDetails = mBaseUrl + "controller=shopapi&action=getShopHomePage"; //商家首页
    public static final String shopMainGoodsList = mBaseUrl + "controller=shopapi&action=getShopGoodsList"; //商家首页商品列表
    public static final String shopMainSetting = mBaseUrl + "controller=shopapi&action=shopSettings"; //商家首页设置
    public static final String shopOrderList = mBaseUrl + "controller=shopapi&action=getMyOrderList"; //商家订单列表
    public static final String shopOrderDetail = mBaseUrl + "controller=shopapi&action=getOrderDetail"; //商家订单详情
    public static final String shopClassifyList = mBaseUrl + "controller=shopapi&action=getShopCategoryList"; //获取分类列表
    public static final String shopClassifyDelete = mBaseUrl + "controller=shopapi&action=delShopCategory"; //删除分类列表
    public static final String shopClassifyEdit = mBaseUrl + "controller=shopapi&action=saveShopCategory"; //编辑分类列表
    public static final String getPriceTemplateList = mBaseUrl + "controller=shopapi&action=getShopPriceTemplateList"; //价格模板列表
    public static final String shopAfterSaleList = mBaseUrl + "controller=shopapi&action=getRefundmentList"; //售后列表
    public static final String shopAfterSaleDetail = mBaseUrl + "controller=shopapi&action=refundment_show"; //售后详情
    public static final String shopAfterSaleHandle = mBaseUrl + "controller=shopapi&action=refundment_update"; //售后变更
    /**
     * signin and signinSituation use theapi on mBaseUrl2, with actions sign_in and get_sign_day.
     */
    public static final String signin = mBaseUrl2 + "controller=theapi&action=sign_in"; //签到
    public static final String signinSituation = mBaseUrl2 + "controller=theapi&action=get_sign_day"; //签到情况
    //账户流水类型
    public static String[] strs = {"充值", "提现", "余额支付", "退款", "分销佣金", "充值奖励", "订单结算", "佣金结算", "余额转账", "接收余额转账"};
    //费用类型
    public static final String[] strings = {"出差", "业务", "薪资", "社保(保险)", "福利", "公摊", "交通", "补助", "伙食", "其他", "办公"};

    /*DOUYIN START*/
    public static final String douyinVideoList = mBaseUrl2 + "controller=douyin_video&action=videoshow";   //抖音视频分页数据列表
    /*DOUYIN END*/

    /**
     * 获取资源完整路径，相对路径会拼接 imgBaseUrl
     *
     * @param url 资源的Url
     * @return 资源完整路径，url 为空时返回空字符串
     */
    public static String getCompleteImageUrl(String url) {
        // Starts as the empty string, so null input and empty input both return this one value.
        String data = "";
        // TextUtils.isEmpty is true for null and for a zero-length string, so neither reaches
        // startsWith and no NullPointerException is thrown. A string of spaces is not empty and
        // falls through to the later checks.
        if (TextUtils.isEmpty(url)) {
            return data;
        } else if (url.startsWith("http")) {
            return url;
        } else {
            // Plain concatenation with no slash handling. Example: upload/a.jpg becomes imgBaseUrl
            // followed by upload/a.jpg. /upload/a.jpg keeps its own leading slash after
            // imgBaseUrl's trailing one, giving two in a row.
            return imgBaseUrl + url;
        }
    }

    /**
     * A non-static inner class, yet its members are static final booleans set from literals, which
     * Java allows because they are compile-time constants. Code reads them as
     * BaseContent.Constants.IS_OFFICIAL and so on without any instance, and their values are
     * inlined. IS_OFFICIAL and DEBUGLEVEL are true and DEFAULT_TOAST is false; a branch on any of
     * them is fixed when the reading class is compiled.
     */
    public class Constants {
        /**
         * 是否是正式站? ture：是  false:测试站
         */
        public static final boolean IS_OFFICIAL = true;
        /**
         * 是否显示debug日志
         */
        public static final boolean DEBUGLEVEL = true;
        /**
         * 是否显示所有提示信息
         */
        public static final boolean DEFAULT_TOAST = false;
    }


}
