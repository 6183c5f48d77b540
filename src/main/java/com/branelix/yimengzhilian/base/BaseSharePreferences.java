/*
 * Stores the app's user, session, location and UI flag values in one private SharedPreferences
 * file named BASE_PF. init must run before any other method, because every accessor uses the
 * sharedPreferences field that init assigns. Each value has a key constant and a save/read pair.
 * Most writers use commit(), which writes to disk before returning; the image-like, follow and
 * XL-state writers use apply(), which returns before the disk write. Reads return a default chosen
 * per key when nothing is stored, and the selected-city reads fall back to the located-city values
 * while the selection is still "0".
 */
package com.branelix.yimengzhilian.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.branelix.yimengzhilian.utils.MD5Util;

/**
 * Within one process, every instance whose init is given a Context of this app opens the same
 * named file, so a value saved through one instance can be read through another.
 */
public class BaseSharePreferences {
	/**
	 * Name of the preferences file; changing it makes every read look in a new, empty file, so
	 * values stored under the old name are no longer found.
	 */
	private static final String DATABASE_NAME = "BASE_PF";
	/**
	 * Stays null until init runs; calling any save or read before that throws
	 * NullPointerException.
	 */
	private SharedPreferences sharedPreferences;

	/**
	 * The string values of these keys are what sit on disk, so renaming one makes existing
	 * installs read the default again instead of the stored value.
	 */
	private static final String PASSWORD = "password";// 密码
	private static final String COOKIE = "cookie";// cookie

	private static final String Account = "Account";// 账号
	private static final String Point = "Point";// 积分
	private static final String TOKEN = "TOKEN";// 标识
	private static final String IsHasShop = "IsHasShop";// 是否有店铺
	private static final String CompanyId = "CompanyId";// 公司id
	private static final String CompanyName = "CompanyName";// 公司名字
	private static final String deviceIds = "deviceIds";// 设备id
	private static final String IsSetAlias = "IsSetAlias";// 是否设置推送别名
	private static final String IsFinger = "IsFinger";// 是否设置了指纹
	private static final String IsNotification = "IsNotification";// 是否开启通知

	private static final String UserNumber = "UserNumber";// 浏览人数

	/**
	 * Both versions are stored as strings; readWelcomeVer returns "0" and readUpdateVersion
	 * returns "1.0" when nothing was saved.
	 */
	private static final String WELCOME_VERSION = "WELCOME_VERSION";
	private static final String UPDATE_VERSION = "UPDATE_VERSION";

	private static final String USERNAME = "USERNAME"; // 用户名
	private static final String REALNAME = "REALNAME"; // 真实姓名
	private static final String AVATAR = "AVATAR"; // 头像地址
	private static final String SEX = "SEX"; // 性别
	private static final String UserPhone = "UserPhone";// 电话
	private static final String USERID = "USERID"; // 用户ID
	private static final String nickName = "nickName"; // 昵称
	private static final String Location = "Location";// 所在地ID
	private static final String IdNumber = "IdNumber";// 身份证号码
	private static final String CONSULTNUMBER = "CONSULTNUMBER"; // 浏览辅助工具次数
	private static final String MYADDRESS = "MYADDRESS"; // 购物地址ID
	private static final String Region = "Region"; // 区域ID

	/**
	 * Read with a default of "1", so a user who never saved this flag counts as having it set.
	 */
	private static final String ISSETCHARGE = "ISSETCHARGE"; // 是否设置费率标志位

	private static final String SHOPID = "SHOPID"; // 店铺ID

	private static final String ERRORFILE = "ERRORFILE"; // 文件路径
	private static final String ISERRORFILE = "ISERRORFILE"; // 上传日志标识

	private static final String RECENTSEARCH = "RECENTSEARCH"; // 最近搜索


	private static final String authentication = "authentication";
	private static final String isOutTime = "isOutTime";

	private static final String setPayPassword = "setPayPassword";
	private static final String issetPassword = "issetPassword";

	private static final String isJizhuPwd = "isJizhuPwd";// 登录密码是否记住 默认记住

	private static final String isVip = "isVip";// 是否开通vip

	private static final String msgNoreadNum = "msgNoreadNum";// 消息未读数量

	private static final String homeGestureTipnum = "homeGestureTipnum";// 首页手势教程提示次数

	/**
	 * Held as one string; callers decide how the chat ids and times are packed into it.
	 */
	private static final String aiteOwnReadChatid = "aiteOwnReadChatid";// 自己被@的其所在的群聊的chatid及其接收到的时间
	private static final String orderidGroupidAssociation = "orderidGroupidAssociation";// 订单id和商家聊天窗口的关联
	private static final String liveChatLatelyusedEmoji = "liveChatLatelyusedEmoji";// 群聊最近使用表情
	private static final String liveChatLatelyusedImg = "liveChatLatelyusedImg";// 群聊最近使用资讯图片
	private static final String liveCovervideoTipIsGotit = "liveCovervideoTipIsGotit";// 封面视频录制提示是否显示过
	private static final String liveGpsNotopenTipIsNottip = "liveGpsNotopenTipIsNottip";// 首页定位未打开提示不再提示
	private static final String locationInfo = "locationInfo";//定位信息

	private static final String liveToken = "liveToken";// 三体云动token
	private static final String liveUserVisitChatUserDel = "liveUserVisitChatUserDel";// 三体云动 已删除的访客

	private static final String shareJoingroupExternaldata = "shareJoingroupExternaldata";// 分享邀请入群备注
	private static final String systemTypeIsShop = "systemTypeIsShop";// 判断系统是否是店铺系统（shoporg=shop）

	public void init(Context context) {
		// MODE_PRIVATE limits the file to this app's user id; getSharedPreferences creates the
		// file on first use.
		sharedPreferences = context.getSharedPreferences(DATABASE_NAME,
				Context.MODE_PRIVATE);
	}

	/**
	 * Records whether a pay password is set; the screens read it with readIsSetPassword.
	 */
	public void saveIsSetPassword(boolean isSet) {
		// commit() blocks the caller until the write reaches disk; its boolean success result is
		// ignored here.
		sharedPreferences.edit().putBoolean(setPayPassword, isSet).commit();
	}
	/**
	 * Although it is declared between methods, this is a static constant like the keys above.
	 */
	private static final String user_info_params = "user_info_params";// 用户数据上传字段
	/**
	 * 开启app的时候上传用户信息字段
	 * @param data
	 */
	public void saveUserInfoParams(String data) {
		sharedPreferences.edit().putString(user_info_params, data).commit();
	}

	public String getUserInfoParams(){
		// Returns "" when the upload fields were never saved.
		return sharedPreferences.getString(user_info_params,"");
	}

	public Boolean readIsSetPassword() {
		// The primitive from getBoolean is boxed into Boolean, and false is the result before any
		// save.
		return sharedPreferences.getBoolean(setPayPassword, false);
	}

	public void saveAccount(String account) {
		// Every string save below follows this pattern: open an editor, put one key and commit
		// synchronously; a null value removes the key, so the next read returns its default.
		sharedPreferences.edit().putString(Account, account).commit();
	}

	public String readAccount() {
		return sharedPreferences.getString(Account, "");
	}


	public void savePoint(String point) {
		sharedPreferences.edit().putString(Point, point).commit();
	}

	public String readPoint() {
		return sharedPreferences.getString(Point, "");
	}

	public void saveToken(String token) {
		sharedPreferences.edit().putString(TOKEN, token).commit();
	}

	public String readToken() {
		// An empty string means no token has been saved yet.
		return sharedPreferences.getString(TOKEN, "");
	}

	public void saveHasShop(String hasShop) {
		sharedPreferences.edit().putString(IsHasShop, hasShop).commit();
	}

	public String readHasShop() {
		return sharedPreferences.getString(IsHasShop, "");
	}

	public void saveCompanyId(String CompanyIds) {
		sharedPreferences.edit().putString(CompanyId, CompanyIds).commit();
	}

	public String readCompanyId() {
		return sharedPreferences.getString(CompanyId, "");
	}

	public void saveCompanyName(String CompanyNames) {
		sharedPreferences.edit().putString(CompanyName, CompanyNames)
				.commit();
	}

	public String readCompanyName() {
		return sharedPreferences.getString(CompanyName, "");
	}

	public void saveDeviceIds(String deviceId) {
		sharedPreferences.edit().putString(deviceIds, deviceId).commit();
	}

	public String readDeviceIds() {
		return sharedPreferences.getString(deviceIds, "");
	}

	public void saveIsSetAlias(String isUpdate) {
		sharedPreferences.edit().putString(IsSetAlias, isUpdate).commit();
	}

	public String readIsSetAlias() {
		return sharedPreferences.getString(IsSetAlias, "");
	}

	public void saveIsNotification(String isNotification) {
		sharedPreferences.edit()
				.putString(IsNotification, isNotification).commit();
	}

	public String readIsNotification() {
		// "0" is the default, so notifications read as off until a value is saved.
		return sharedPreferences.getString(IsNotification, "0");
	}

	public void saveIsFinger(String isFinger) {
		sharedPreferences.edit().putString(IsFinger, isFinger).commit();
	}

	public String readIsFinger() {
		// Like the notification flag, the fingerprint flag is a string that defaults to "0".
		return sharedPreferences.getString(IsFinger, "0");
	}

	public void saveUserNumber(String userNumber) {
		sharedPreferences.edit().putString(UserNumber, userNumber).commit();
	}

	public String readUserNumber() {
		// A count kept as a string; callers must parse it and save it back as text.
		return sharedPreferences.getString(UserNumber, "0");
	}

	public void saveWelcomeVer(String welcomeVe) {
		sharedPreferences.edit().putString(WELCOME_VERSION, welcomeVe)
				.commit();
	}

	public String readWelcomeVer() {
		return sharedPreferences.getString(WELCOME_VERSION, "0");
	}

	public void saveUpdateVersion(String versionName) {
		sharedPreferences.edit().putString(UPDATE_VERSION, versionName)
				.commit();
	}

	public String readUpdateVersion() {
		return sharedPreferences.getString(UPDATE_VERSION, "1.0");
	}

	public void saveUsername(String username) {
		sharedPreferences.edit().putString(USERNAME, username).commit();
	}

	public String readUsername() {
		return sharedPreferences.getString(USERNAME, "");
	}

	public void saveRealname(String realname) {
		sharedPreferences.edit().putString(REALNAME, realname).commit();
	}

	public String readRealname() {
		return sharedPreferences.getString(REALNAME, "");
	}

	public void saveAvatar(String avatar) {
		sharedPreferences.edit().putString(AVATAR, avatar).commit();
	}

	public String readAvatar() {
		return sharedPreferences.getString(AVATAR, "");
	}

	public void saveUserSex(String userSex) {
		sharedPreferences.edit().putString(SEX, userSex).commit();
	}

	/** 默认性别为男 */
	public String readUsersex() {
		return sharedPreferences.getString(SEX, "1");
	}

	public void saveUserPhone(String userPhone) {
		sharedPreferences.edit().putString(UserPhone, userPhone).commit();
	}

	public String readUserPhone() {
		return sharedPreferences.getString(USERNAME, "");
	}

	public void saveUserId(String userId) {
		sharedPreferences.edit().putString(USERID, userId).commit();
	}

	public String readUserId() {
		return sharedPreferences.getString(USERID, "");
	}

	public void saveNickname(String nickname) {
		sharedPreferences.edit().putString(nickName, nickname).commit();
	}

	public String readNickname() {
		return sharedPreferences.getString(nickName, "");
	}

	public void savePassword(String password) {
		sharedPreferences.edit().putString(PASSWORD, password).commit();
	}

	public String readPassword() {
		return sharedPreferences.getString(PASSWORD, "");
	}

	// 用户所在地ID
	public void saveLocation(String userLocation) {
		sharedPreferences.edit().putString(Location, userLocation).commit();
	}

	public String readLocation() {
		return sharedPreferences.getString(Location, "");
	}

	// 用户IdNumber
	public void saveIdNumber(String idNumber) {
		sharedPreferences.edit().putString(IdNumber, idNumber).commit();
	}

	public String readIdNumber() {
		return sharedPreferences.getString(IdNumber, "");
	}

	// 浏览辅助次数
	public void saveConsultNumber(String consultNumber) {
		sharedPreferences.edit().putString(CONSULTNUMBER, consultNumber)
				.commit();
	}

	public String readConsultNumber() {
		// Defaults to "" rather than "0", so a parse by the caller must handle the empty case.
		return sharedPreferences.getString(CONSULTNUMBER, "");
	}

	// 购物地址ID
	public void saveMyAddress(String myAddress) {
		sharedPreferences.edit().putString(MYADDRESS, myAddress).commit();
	}

	public String readMyAddress() {
		return sharedPreferences.getString(MYADDRESS, "");
	}

	// 区域ID
	public void saveRegion(String region) {
		sharedPreferences.edit().putString(Region, region).commit();
	}

	public String readRegion() {
		return sharedPreferences.getString(Region, "");

	}

	// 是否设置费率标志位
	public void saveSetCharge(String isSetCharge) {
		sharedPreferences.edit()
				.putString(ISSETCHARGE, isSetCharge).commit();
	}

	public String readSetCharge() {
		// Default "1" is returned when the charge flag has never been written.
		return sharedPreferences.getString(ISSETCHARGE, "1");

	}

	// 店铺ID
	public void saveShopId(String shopId) {
		sharedPreferences.edit().putString(SHOPID, shopId).commit();
	}

	public String readShopId() {
		return sharedPreferences.getString(SHOPID, "");

	}

	//文件路径
	public void saveErrorFile(String errorFilePath) {
		sharedPreferences.edit().putString(ERRORFILE, errorFilePath).commit();
	}

	public String readErrorFile() {
		return sharedPreferences.getString(ERRORFILE, "");
	}

	//上传错误日志标识
	public void saveIsErrorFile(String Iserror) {
		sharedPreferences.edit().putString(ISERRORFILE, Iserror).commit();
	}

	public String readIsErrorFile() {
		// "0" is returned until a log upload flag is saved.
		return sharedPreferences.getString(ISERRORFILE, "0");
	}

	//最近搜索
	public void saveRecentSearch(String recentsearch) {
		sharedPreferences.edit().putString(RECENTSEARCH, recentsearch).commit();
	}

	public String readRecentSearch() {
		return sharedPreferences.getString(RECENTSEARCH, "");
	}

	//搜索历史 设置搜索历史
	public void saveSearchHistory(String searchhistory) {
		// SEARCHHISTORY is an instance field whose initializer runs during construction, so it
		// already holds its key here even though it is declared further down.
		sharedPreferences.edit().putString(SEARCHHISTORY, searchhistory).commit();
	}

	public String getSearchHistory() {
		return sharedPreferences.getString(SEARCHHISTORY, "");
	}

	// 定位城市
	private String SEARCHHISTORY = "searchhistory";
	/**
	 * The located city, city id and province id saved here are the fallbacks that the readSelect
	 * methods return.
	 */
	private String LocationCity = "LocationCity";
	private String LocationCityId = "locationcityid";
	private String LocationProvId = "LocationProvId";
	public void saveLocationCity(String locationcity) {
		sharedPreferences.edit().putString(LocationCity, locationcity)
				.commit();
	}

	public String readLocationCity() {
		return sharedPreferences.getString(LocationCity, "");
	}

	public void saveLocationCityId(String cityId) {
		sharedPreferences.edit().putString(LocationCityId, cityId)
				.commit();
	}

	public String readLocationCityId() {
		return sharedPreferences.getString(LocationCityId, "");
	}

	public void saveLocationProvId(String provId) {
		sharedPreferences.edit().putString(LocationProvId, provId)
				.commit();
	}

	public String readLocationProvId() {
		return sharedPreferences.getString(LocationProvId, "");
	}

	//用户选择城市
	private String SelectCity = "SelectCity";
	private String SelectCityId = "SelectCityId";
	private String SelectProvId = "SelectProvId";

	public void saveSelectCity(String selectcity) {
		sharedPreferences.edit().putString(SelectCity, selectcity)
				.commit();
	}

	// 未选择城市时使用定位城市
	public String readSelectCity() {
		// "0" is both the default and a sentinel. For example, if saveSelectCity was never called
		// and saveLocationCity("A") was, this returns "A"; if neither was called, the fallback
		// yields "".
		String selectCity= sharedPreferences.getString(SelectCity, "0");
		if (TextUtils.equals("0", selectCity)){
			selectCity = readLocationCity();
		}
		return selectCity;
	}
	/**
	 * Saving "0" here clears the choice, because readSelectCityID then falls back to the located
	 * city id.
	 */
	public void saveSelectCityID(String cityID) {
		sharedPreferences.edit().putString(SelectCityId, cityID)
				.commit();
	}
	public String readSelectCityID() {
		// Same fallback as readSelectCity: an unset or "0" selection returns readLocationCityId,
		// whose own default is "".
		String SelectCityID= sharedPreferences.getString(SelectCityId, "0");
		if (TextUtils.equals("0", SelectCityID)){
			SelectCityID = readLocationCityId();
		}
		return SelectCityID;
	}
	/**
	 * Despite the parameter name, the value is stored under SelectProvId, the province key.
	 */
	public void saveSelectProvinceID(String cityID) {
		sharedPreferences.edit().putString(SelectProvId, cityID)
				.commit();
	}
	public String readSelectProvinceID() {
		// An unset or "0" province selection returns the located province id instead.
		String SelectProvinceID= sharedPreferences.getString(SelectProvId, "0");
		if (TextUtils.equals("0", SelectProvinceID)){
			SelectProvinceID = readLocationProvId();
		}
		return SelectProvinceID;
	}

	//认证表示
	public void saveAuthentication(String authencation) {
		sharedPreferences.edit().putString(authentication, authencation)
				.commit();
	}

	public String readAuthentication() {
		return sharedPreferences.getString(authentication, "");
	}

	//是否过期
	public void saveIsOutTime(String isoutTime) {
		sharedPreferences.edit().putString(isOutTime, isoutTime)
				.commit();
	}

	public String readIsOutTime() {
		return sharedPreferences.getString(isOutTime, "");
	}

	//保存是否设置支付密码
	public void saveSetPayPassword(String isset){
		sharedPreferences.edit().putString(setPayPassword, isset)
				.commit();
	}
	public String readSetPayPassword() {
		// String flag defaulting to "0" when nothing was saved.
		return sharedPreferences.getString(setPayPassword, "0");
	}

	//登录密码是否记住 默认true
	public void saveIsJizhuPwd(Boolean flag){
		// The Boolean argument is unboxed for putBoolean, so passing null throws
		// NullPointerException.
		sharedPreferences.edit().putBoolean(isJizhuPwd, flag)
				.commit();
	}

	public boolean readIsJizhuPwd(){
		// Defaults to true, so the login password counts as remembered until false is saved.
		return sharedPreferences.getBoolean(isJizhuPwd,true);
	}
	//保存cookie
	public void saveCookie(String cookie) {
		sharedPreferences.edit().putString(COOKIE, cookie)
				.commit();
	}

	public String readCookie(){
		return sharedPreferences.getString(COOKIE,"");
	}

	//是否开通vip
	public void saveIsVip(Boolean flag){
		// As with saveIsJizhuPwd, a null Boolean throws on unboxing.
		sharedPreferences.edit().putBoolean(isVip, flag)
				.commit();
	}

	public boolean readIsVip(){
		// False until saveIsVip(true) is stored.
		return sharedPreferences.getBoolean(isVip,false);
	}

	//消息未读数量
	public void saveMsgNoreadNum(int num){
		sharedPreferences.edit().putInt(msgNoreadNum, num)
				.commit();
	}

	public int readMsgNoreadNum(){
		// Returns 0 when no unread count has been saved.
		return sharedPreferences.getInt(msgNoreadNum,0);
	}

	//首页手势教程提示次数
	public void saveHomeGestureTipnum(int num){
		sharedPreferences.edit().putInt(homeGestureTipnum, num)
				.commit();
	}

	public int readHomeGestureTipnum(){
		// Starts at 0; callers compare it against their own limit for showing the gesture tip.
		return sharedPreferences.getInt(homeGestureTipnum,0);
	}

	// 自己被@的其所在的群聊的chatid及其接收到的时间
	public void saveAiteOwnReadChatid(String chatids){
		sharedPreferences.edit().putString(aiteOwnReadChatid, chatids)
				.commit();
	}

	public String readAiteOwnReadChatid(){
		return sharedPreferences.getString(aiteOwnReadChatid,"");
	}

	// 订单id和商家聊天窗口的关联
	public void saveOrderidGroupidAssociation(String association){
		sharedPreferences.edit().putString(orderidGroupidAssociation, association)
				.commit();
	}

	public String readOrderidGroupidAssociation(){
		return sharedPreferences.getString(orderidGroupidAssociation,"");
	}

	// 群聊最近使用表情
	public void saveLiveChatLatelyusedEmoji(String emojis){
		sharedPreferences.edit().putString(liveChatLatelyusedEmoji, emojis)
				.commit();
	}

	public String readLiveChatLatelyusedEmoji(){
		return sharedPreferences.getString(liveChatLatelyusedEmoji,"");
	}

	// 群聊最近使用资讯图片
	public void saveLiveChatLatelyusedImg(String emojis){
		sharedPreferences.edit().putString(liveChatLatelyusedImg, emojis)
				.commit();
	}

	public String readLiveChatLatelyusedImg(){
		return sharedPreferences.getString(liveChatLatelyusedImg,"");
	}

	// 分享邀请入群备注
	public void saveShareJoingroupExternaldata(String external){
		sharedPreferences.edit().putString(shareJoingroupExternaldata, external)
				.commit();
	}

	public String readShareJoingroupExternaldata(){
		return sharedPreferences.getString(shareJoingroupExternaldata,"");
	}
	
	// 判断系统是否是店铺系统（shoporg=shop）
	public void saveSystemTypeIsShop(String systemtype){
		sharedPreferences.edit().putString(systemTypeIsShop, systemtype)
				.commit();
	}

	public String readSystemTypeIsShop(){
		return sharedPreferences.getString(systemTypeIsShop,"");
	}
	
	// 封面视频录制提示是否显示过
	public void saveLiveCovervideoTipIsGotit(String tipisgotit){
		sharedPreferences.edit().putString(liveCovervideoTipIsGotit, tipisgotit)
				.commit();
	}

	public String readLiveCovervideoTipIsGotit(){
		return sharedPreferences.getString(liveCovervideoTipIsGotit,"");
	}
	
	// 首页定位未打开提示不再提示
	public void saveLiveGpsNotopenTipIsNottip(String tipisgotit){
		sharedPreferences.edit().putString(liveGpsNotopenTipIsNottip, tipisgotit)
				.commit();
	}

	public String readLiveGpsNotopenTipIsNottip(){
		return sharedPreferences.getString(liveGpsNotopenTipIsNottip,"");
	}

	// 定位信息
	public void saveLocationInfo(String info){
		sharedPreferences.edit().putString(locationInfo, info)
				.commit();
	}

	public String readLocationInfo(){
		return sharedPreferences.getString(locationInfo,"");
	}
	
	// 三体云动token
	public void saveLiveToken(String info){
		sharedPreferences.edit().putString(liveToken, info)
				.commit();
	}

	public String readLiveToken(){
		return sharedPreferences.getString(liveToken,"");
	}
	
	// 已删除访客列表
	public void saveLiveUserVisitChatUserDel(String info){
		sharedPreferences.edit().putString(liveUserVisitChatUserDel, info)
				.commit();
	}

	public String readLiveUserVisitChatUserDel(){
		return sharedPreferences.getString(liveUserVisitChatUserDel,"");
	}


	//单张图片的点赞
	public void imageGood(String uid,String tuid,String url,boolean good){
		// The key joins uid, tuid and MD5Util.getMD5Key(url) with underscores, e.g. uid "1" and
		// tuid "2" give "image_good_1_2_" followed by the digest. apply() returns before the disk
		// write, but the in-memory value is visible to the getter immediately.
		sharedPreferences.edit().putBoolean("image_good_"+uid+"_"+tuid+"_"+ MD5Util.getMD5Key(url),good).apply();
	}

	/** 默认不点赞*/
	public boolean imageGood(String uid,String tuid,String url){
		// Builds exactly the same key as the setter overload, so both methods must keep the same
		// format or the stored flag is not found; false is the default.
		return sharedPreferences.getBoolean("image_good_"+uid+"_"+tuid+"_"+ MD5Util.getMD5Key(url),false);
	}

	//是否关注了ta
	public boolean isGZ(String uid,String tuid){
		// The key is ordered: gz("1","2",true) sets "gz_1_2", so isGZ("2","1") still returns
		// false.
		return sharedPreferences.getBoolean("gz_"+uid+"_"+tuid,false);
	}
	//设置是否关注了ta
	public void gz(String uid,String tuid,boolean gz){
		// Written with apply(), so the method returns before the value is on disk.
		sharedPreferences.edit().putBoolean("gz_"+uid+"_"+tuid,gz).apply();
	}

	//保存修灵的状态
	public void saveXLState(String state){
		// The key "xl_status" appears only as a literal here and in readXLState, so both must be
		// changed together.
		sharedPreferences.edit().putString("xl_status",state).apply();
	}

	//读取修灵的状态
	public String readXLState(){
		// "0" is returned when no state was saved.
		return sharedPreferences.getString("xl_status","0");
	}

}
