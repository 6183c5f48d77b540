/*
 * Static helpers shared across the app; nothing is instantiated and the only shared state is the
 * static network listener plus the preferences store reached through MyApplication. Location flows
 * from getLocation, which checks permissions, to getLocationLL and getLastKnownLocation, which
 * returns the most accurate cached fix and also starts one-shot network updates. Those updates
 * reverse-geocode through lonandlatGetAddress and save "longitude,latitude,city" to preferences.
 * Permission failures, a missing fix and gpsIsOpen finding GPS off all clear that saved string
 * instead. The remaining helpers format relative times and distances, keep recently used emoji and
 * image lists as comma-joined preference strings, convert screen units and post a ym value change.
 */
package com.branelix.yimengzhilian.global;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;

import com.branelix.yimengzhilian.MyApplication;
import com.branelix.yimengzhilian.R;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

public class Method {

    //定位日志的key名称
    public static final String locationLogKeyname = "location";

    //网络定位监听
    private static LocationListener sNetworkListener;

    //url去除第一个 '/'
    public static String urlDelPreSlash(String url){
        // Null or empty becomes "", and at most one leading slash is removed: "/a/b" gives "a/b",
        // "/" gives "" and "//x" gives "/x".
        if(TextUtils.isEmpty(url)){
            url = "";
        }
        if(url.startsWith("/") && url.length() > 1){
            url = url.substring(1);
        }else if(url.startsWith("/")){
            url = "";
        }
        return url;
    }

    //获取时间表达的方法2
    public static String getStandardDate2(String timeStr) {

        // The result is relative to the device clock at call time, so the same timestamp formats
        // differently as time passes.
        StringBuffer sb = new StringBuffer();

        long t = System.currentTimeMillis();
        Date d1 = new Date(t);//这是系统的最新时间
        // timeStr holds Unix seconds, and appending "000" turns it into milliseconds ("1700000000"
        // becomes 1700000000000). Null or non-numeric input makes parseLong throw.
        Date d2 = new Date(Long.parseLong(timeStr + "000"));//这是虚拟的要比较的时间
        SimpleDateFormat format = null;
        // Only a positive year difference takes this branch. Any other case is treated as the same
        // year and compared by month, day, hour and minute fields.
        if (d1.getYear() - d2.getYear() > 0) {
            format = new SimpleDateFormat("yyyy/M/d HH:mm");
            String sd = format.format(d2);
            sb.append(sd);
        } else {
            // Same month. The "HH:mm" pattern set here is used by the yesterday and
            // day-before-yesterday branches below.
            if (d1.getMonth() - d2.getMonth() == 0) {
                format = new SimpleDateFormat("HH:mm");
                if (d1.getDate() - d2.getDate() == 0) {
                    // Same hour: a gap of five minutes or more shows as "N分钟前" and anything
                    // shorter as "刚刚". For example, 10:20 against 10:12 gives "8分钟前".
                    if (d1.getHours() - d2.getHours() == 0) {
                        if (d1.getMinutes() - d2.getMinutes() >= 5) {
                            sb.append((d1.getMinutes() - d2.getMinutes()) + "分钟前");
                        } else {
                            sb.append("刚刚");
                        }
                    }else if(d1.getHours() - d2.getHours() == 1 && d1.getMinutes() - d2.getMinutes() < 0){
                        if (d1.getMinutes() + 60 - d2.getMinutes() >= 5) {
                            sb.append((d1.getMinutes() + 60 - d2.getMinutes()) + "分钟前");
                        } else {
                            sb.append("刚刚");
                        }
                    } else {
                        // Any other hour gap is reported in whole hours, so 10:30 against 09:10
                        // shows "1小时前".
                        sb.append((d1.getHours() - d2.getHours()) + "小时前");
                    }
                } else if (d1.getDate() - d2.getDate() == 1) {
                    String sd = format.format(d2);
                    sb.append("昨天" + sd);
                } else if (d1.getDate() - d2.getDate() == 2) {
                    String sd = format.format(d2);
                    sb.append("前天" + sd);
                } else {
                    // This pattern has two spaces between date and time, unlike the single space
                    // used in the other full-date branches.
                    format = new SimpleDateFormat("yyyy/M/d  HH:mm");
                    String sd = format.format(d2);
                    sb.append(sd);
                }
            } else if (d1.getMonth() - d2.getMonth() == 1) {
                // The previous month was one month ago, so month length decides the wrap-around.
                // For example, day 1 minus day 29 is -28, which is (29-1)*-1, meaning yesterday in
                // a 29-day February. getMonth is zero-based, so 1 is February.
                if (d2.getMonth() == 1) {
                    format = new SimpleDateFormat("HH:mm");
                    // getYear counts from 1900, so 2024 is 124, and 124 % 4 == 0 treats February
                    // as 29 days.
                    if (d2.getYear() % 4 == 0) {
                        if (d1.getDate() - d2.getDate() == (29 - 1) * -1) {
                            String sd = format.format(d2);
                            sb.append("昨天" + sd);
                        } else if (d1.getDate() - d2.getDate() == (29 - 2) * -1) {
                            String sd = format.format(d2);
                            sb.append("前天" + sd);
                        } else {
                            format = new SimpleDateFormat("yyyy/M/d HH:mm");
                            String sd = format.format(d2);
                            sb.append(sd);
                        }
                    } else {
                        if (d1.getDate() - d2.getDate() == (28 - 1) * -1) {
                            String sd = format.format(d2);
                            sb.append("昨天" + sd);
                        } else if (d1.getDate() - d2.getDate() == (28 - 2) * -1) {
                            String sd = format.format(d2);
                            sb.append("前天" + sd);
                        } else {
                            format = new SimpleDateFormat("yyyy/M/d HH:mm");
                            String sd = format.format(d2);
                            sb.append(sd);
                        }
                    }
                } else if (d2.getMonth() == 0 || d2.getMonth() == 2 || d2.getMonth() == 4 ||
                        d2.getMonth() == 6 || d2.getMonth() == 7 || d2.getMonth() == 9 ||
                        d2.getMonth() == 11) {
                    // The previous month has 31 days: now on the 1st against the 31st gives -30,
                    // which shows "昨天", and against the 30th gives -29, which shows "前天".
                    format = new SimpleDateFormat("HH:mm");
                    if (d1.getDate() - d2.getDate() == (31 - 1) * -1) {
                        String sd = format.format(d2);
                        sb.append("昨天" + sd);
                    } else if (d1.getDate() - d2.getDate() == (31 - 2) * -1) {
                        String sd = format.format(d2);
                        sb.append("前天" + sd);
                    } else {
                        format = new SimpleDateFormat("yyyy/M/d HH:mm");
                        String sd = format.format(d2);
                        sb.append(sd);
                    }
                } else {
                    // All other previous months are treated as 30 days long, with the same
                    // yesterday and day-before-yesterday arithmetic.
                    format = new SimpleDateFormat("HH:mm");
                    if (d1.getDate() - d2.getDate() == (30 - 1) * -1) {
                        String sd = format.format(d2);
                        sb.append("昨天" + sd);
                    } else if (d1.getDate() - d2.getDate() == (30 - 2) * -1) {
                        String sd = format.format(d2);
                        sb.append("前天" + sd);
                    } else {
                        format = new SimpleDateFormat("yyyy/M/d HH:mm");
                        String sd = format.format(d2);
                        sb.append(sd);
                    }
                }
            } else {
                // A gap of two or more months falls back to the full date and time.
                format = new SimpleDateFormat("yyyy/M/d HH:mm");
                String sd = format.format(d2);
                sb.append(sd);
            }
        }

        String strs = sb.toString();

        return strs;

    }

    //直播界面表情最近常用列表保存或添加使用
    public static void livechatLatelyusedEmojiSaveCreate(String text){
        // The stored value is one comma-joined string with the newest entry first, so text
        // containing a comma would be split into separate entries when read back.
        String latelyusedEmoji_save = MyApplication.getInstance().getBaseSharePreference().readLiveChatLatelyusedEmoji();
        String[] latelyusedEmoji_saves = new String[0];
        if(!TextUtils.isEmpty(latelyusedEmoji_save)){
            latelyusedEmoji_saves = latelyusedEmoji_save.split(",");
        }
        List<String> latelyusedEmoji_savelist = new ArrayList<>();
        int haveIndex = -1;
        for(int i=0;i < latelyusedEmoji_saves.length;i++){
            latelyusedEmoji_savelist.add(latelyusedEmoji_saves[i]);
            // If text appears more than once, haveIndex ends at its last occurrence.
            if(latelyusedEmoji_saves[i].equals(text)){
                haveIndex = i;
            }
        }
        // An existing entry is moved to the front, so the count does not change and no trimming is
        // needed.
        if(haveIndex > -1){
            latelyusedEmoji_savelist.remove(haveIndex);
            latelyusedEmoji_savelist.add(0,text);
        }else{
            latelyusedEmoji_savelist.add(0,text);
            //新加入这个元素在前面,总数避免数量太多产生性能问题,未超过15个保留之前的,直接超过15个就减少条数(添加和删除一条了不会超)
            List<String> latelyusedEmoji_savelist2 = new ArrayList<>();
            // The i <= 15 condition keeps indices 0 through 15, so the list holds at most 16
            // entries with the oldest dropped first.
            for(int i=0;i < latelyusedEmoji_savelist.size() && i <= 15;i++){
                latelyusedEmoji_savelist2.add(latelyusedEmoji_savelist.get(i));
            }
            latelyusedEmoji_savelist = latelyusedEmoji_savelist2;
        }
        //拼接数据
        String latelyusedEmoji = "";
        for(int i = 0;i < latelyusedEmoji_savelist.size();i++){
            latelyusedEmoji += latelyusedEmoji_savelist.get(i)+",";
        }
        // This strips the trailing comma left by the join loop. An empty list joins to "" and is
        // saved as "".
        if(!TextUtils.isEmpty(latelyusedEmoji)){
            latelyusedEmoji = latelyusedEmoji.substring(0,latelyusedEmoji.length() - 1);
        }
        //保存数据
        MyApplication.getInstance().getBaseSharePreference().saveLiveChatLatelyusedEmoji(latelyusedEmoji);
    }

    //直播界面图片最近常用列表保存或添加使用
    public static void livechatLatelyusedImgSaveCreate(String text){
        // This works the same way as the emoji list above: it reads the comma-joined string, moves
        // or inserts text at the front and saves it back.
        String latelyusedImg_save = MyApplication.getInstance().getBaseSharePreference().readLiveChatLatelyusedImg();
        String[] latelyusedImg_saves = new String[0];
        if(!TextUtils.isEmpty(latelyusedImg_save)){
            latelyusedImg_saves = latelyusedImg_save.split(",");
        }
        List<String> latelyusedImg_savelist = new ArrayList<>();
        int haveIndex = -1;
        for(int i=0;i < latelyusedImg_saves.length;i++){
            latelyusedImg_savelist.add(latelyusedImg_saves[i]);
            if(latelyusedImg_saves[i].equals(text)){
                haveIndex = i;
            }
        }
        if(haveIndex > -1){
            latelyusedImg_savelist.remove(haveIndex);
            latelyusedImg_savelist.add(0,text);
        }else{
            // Unlike the emoji list, no length cap is applied, so every distinct image entry stays
            // in the saved string.
            latelyusedImg_savelist.add(0,text);
        }
        //拼接数据
        String latelyusedImg = "";
        for(int i = 0;i < latelyusedImg_savelist.size();i++){
            latelyusedImg += latelyusedImg_savelist.get(i)+",";
        }
        if(!TextUtils.isEmpty(latelyusedImg)){
            latelyusedImg = latelyusedImg.substring(0,latelyusedImg.length() - 1);
        }
        //保存数据
        MyApplication.getInstance().getBaseSharePreference().saveLiveChatLatelyusedImg(latelyusedImg);
    }

    public static int getScreenHeight(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        // This is the height in pixels of the default display reported by the activity's window
        // manager.
        int heightPixels = display.getHeight();
        return heightPixels;
    }

    /**
     * dp转px
     */
    public static int dpConversionPx(Context context, int dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // The cast truncates the result: 10dp at density 2.75 is 27.5, which becomes 27 px.
        return (int) (dpValue * scale);
    }

    /**
     * 开启全屏,并且沉浸
     */
    public static void fullScreen(Activity activity) {
        // Below KitKat the window is left unchanged.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {//判断是否大于4.4
            Window window = activity.getWindow();
            if (Build.VERSION.SDK_INT >= 21) {
                int uiVisibility = 1280;
                //SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | SYSTEM_UI_FLAG_LAYOUT_STABLE
                window.getDecorView().setSystemUiVisibility(uiVisibility);
                // Setting the status bar colour to 0, a fully transparent ARGB value, takes effect
                // only with this flag, which lets the window draw the system bar backgrounds.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                int color = 0;
                window.setStatusBarColor(color);
            } else {
                // On KitKat the translucent-status flag is OR-ed into the existing window flags
                // rather than replacing them.
                WindowManager.LayoutParams winParams = window.getAttributes();
                final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                winParams.flags |= bits;
                window.setAttributes(winParams);
            }
        }
    }

    /**
     * 按照手机的分辨率将px转成dp
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest value: 100 px at density 2.75 is 36.36,
        // which becomes 36 dp.
        return (int) (pxValue / scale + 0.5f);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public static void getLocation(Context context) {
        // 检查是否拥有定位权限
        int permissionLocation = 0,permissionCoarseLocation = 0;
            // Both fine and coarse location must be granted. If either is missing, no location is
            // read.
            permissionLocation = ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
            permissionCoarseLocation = ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION);
        ArrayList<String> arrayList_permissionkey = new ArrayList<>();
            //没有定位权限
        if(permissionLocation != PackageManager.PERMISSION_GRANTED){
            arrayList_permissionkey.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if(permissionCoarseLocation != PackageManager.PERMISSION_GRANTED){
            arrayList_permissionkey.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }
        // getLocationLL runs only when the permission list is empty; otherwise the saved location
        // is cleared so no stale value remains.
        if(arrayList_permissionkey.size() == 0){
            //有定位权限
            getLocationLL(context);
        }else{
            //清空保存的定位信息
            MyApplication.getInstance().getBaseSharePreference().saveLocationInfo("");
            Log.e(locationLogKeyname, "没有定位权限");
        }
    }

    public static void getLocationLL(Context context){
        Log.e(locationLogKeyname, "获取定位权限 - 开始");
        // The returned cached fix is only logged. The saved location string is written later by
        // the network listener that getLastKnownLocation registers.
        Location location = getLastKnownLocation(context);
        if (location != null) {
            String l = "纬度：" + location.getLatitude() + "\n" +
                    "经度：" + location.getLongitude();
            Log.e(locationLogKeyname, "经纬度：" + l);
        } else {
            //清空保存的定位信息
            MyApplication.getInstance().getBaseSharePreference().saveLocationInfo("");
            Log.e(locationLogKeyname, "获取定位权限 - 位置获取失败");
        }
    }

    @SuppressLint("MissingPermission")
    public static Location getLastKnownLocation(Context context){
        // The application context is used so the manager and listener do not hold the caller's
        // context.
        LocationManager mLocationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        // Passing true lists only enabled providers, so a disabled GPS never contributes a fix.
        List<String> providers = mLocationManager.getProviders(true);
        Location bestLocation = null;
        for (String provider : providers) {
            Location l = mLocationManager.getLastKnownLocation(provider);
            // Only the network provider gets a live listener. Other providers contribute just
            // their cached last location.
            if(provider.equals(LocationManager.NETWORK_PROVIDER)){
                // The listener is static, so removing the previous one before replacing it keeps a
                // single network listener registered across repeated calls.
                if(sNetworkListener != null){
                    mLocationManager.removeUpdates(sNetworkListener);
                }
                final Context appContext = context.getApplicationContext();
                sNetworkListener = new LocationListener() {
                    @Override
                    public void onLocationChanged(Location location) {
                        Log.e(locationLogKeyname, "定位成功------->location------>纬度为："+ location.getLatitude()+"\n经度为"+location.getLongitude());
                        //获取地址信息 省 市区域
                        String[] address = lonandlatGetAddress(location.getLatitude(),location.getLongitude(),appContext);
                        Log.e(locationLogKeyname, "定位成功------->address------>"+ address[0]+address[1]+address[2]);
                        //保存定位信息: 经度,纬度,地级市
                        MyApplication.getInstance().getBaseSharePreference().saveLocationInfo(location.getLongitude()+","+location.getLatitude()+","+address[1]);
                        // The listener unregisters itself after the first fix, which makes each
                        // call a one-shot update.
                        mLocationManager.removeUpdates(this);
                    }
                    @Override
                    public void onStatusChanged(String s, int i, Bundle bundle) { }
                    @Override
                    public void onProviderEnabled(String s) { }
                    @Override
                    public void onProviderDisabled(String s) { }
                };
                // A minimum time and distance of 0 request updates as often as the provider
                // delivers them. This overload delivers callbacks on the calling thread's Looper,
                // so the caller needs one.
                mLocationManager.requestLocationUpdates(provider, 0, 0, sNetworkListener);
            }
            // Providers without a cached fix are skipped only after the network listener has been
            // set up.
            if (l == null) {
                continue;
            }
            // A smaller getAccuracy value is a tighter radius, so the first non-null fix is taken
            // and then replaced by any more accurate one.
            if (bestLocation == null
                    || l.getAccuracy() < bestLocation.getAccuracy()) {
                bestLocation = l;
            }
        }
        return bestLocation;
    }

    public static String[] lonandlatGetAddress(double lat,double lon,Context contact){
        // The three slots are always returned non-null; any part that is unknown stays "".
        String[] address = {"","",""};//省 地级市 区镇
        try{
            Geocoder geocoder = new Geocoder(contact);
            // Only the first result is requested. An empty list makes get(0) throw, and the catch
            // below then leaves all three parts empty.
            List<Address> addressList = geocoder.getFromLocation(Double.valueOf(lat),Double.valueOf(lon),1);
            // Each part is set to "" if it comes back null, so callers can concatenate them
            // without null checks.
            address[0] = addressList.get(0).getAdminArea();
            if(address[0] == null){
                address[0] = "";
            }
            address[1] = addressList.get(0).getSubAdminArea();
            if(address[1]==null){
                address[1] = "";
            }
            address[2] = addressList.get(0).getFeatureName();
            if(address[2] == null){
                address[2] = "";
            }

        }catch(Exception e){

        }
        // Because every exception is swallowed, a failed lookup cannot be told apart from an
        // address that has no parts.
        return address;
    }

    //判断gps是否打开
    public static boolean gpsIsOpen(final Activity context, final int callerCode, final boolean isGpsNotopenTip){
        // The return value says only whether the GPS provider is enabled. Network location is not
        // considered.
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // 判断GPS模块是否开启
        boolean b = locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!b) {
            if(isGpsNotopenTip){
                //如果没有设置提醒则进行弹窗提醒
                boolean isTipPre = true;
                // The saved "don't remind" setting is consulted only when callerCode is 0. Other
                // callers always see the dialog when isGpsNotopenTip is true.
                if(callerCode == 0){
                    String liveGpsNotopenTipIsNottip = MyApplication.getInstance().getBaseSharePreference().readLiveGpsNotopenTipIsNottip();
                    if(TextUtils.isEmpty(liveGpsNotopenTipIsNottip)){
                        liveGpsNotopenTipIsNottip = "0";
                    }
                    // An empty stored value counts as "0", and any value other than "0" suppresses
                    // the dialog.
                    if(!liveGpsNotopenTipIsNottip.equals("0")){
                        isTipPre = false;
                    }
                }
                if(isTipPre){
                    // The positive button saves "1" whatever the callerCode, and the negative
                    // button only dismisses the dialog.
                    AlertDialog alertDialog = new AlertDialog.Builder(context)
                            .setTitle("您的gps未开启"+(callerCode == 0 ? ",动态需要通过您的gps获取您的位置信息":""))//设置对话框的标题
                            .setPositiveButton("不再提醒", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    //不再提醒
                                    MyApplication.getInstance().getBaseSharePreference().saveLiveGpsNotopenTipIsNottip("1");
                                }
                            })
                            .setNegativeButton("知道了", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            })
                            .show();
                    // The buttons exist only after show(), so they are recoloured after the dialog
                    // is displayed.
                    Button positive = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                    Button negative = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                    positive.setTextColor(context.getResources().getColor(R.color.blue));
                    negative.setTextColor(context.getResources().getColor(R.color.blue));
                }
            }
            //清空保存的定位信息
            MyApplication.getInstance().getBaseSharePreference().saveLocationInfo("");
            // Whether or not the dialog was shown, a disabled GPS clears the saved location before
            // returning false.
            return false;
        }else{
            return true;
        }
    }

    //计算用户间距离
    public static String lonandlatReckonDistance(double startLatitude,double endLatitude,double startLongitude,double endLongitude){
        // Note the parameter order: both latitudes come first, then both longitudes, all in
        // degrees.
        double rad = 0.017453292519943295;//PI除以180
        double lat1 = startLatitude * rad;
        double lat2 = endLatitude * rad;
        double lon1 = startLongitude * rad;
        double lon2 = endLongitude * rad;
        double R = 6371.004;//地球半径
        // This is the spherical law of cosines. Math.min clamps rounding results slightly above 1,
        // which would otherwise make acos return NaN for identical points.
        double distance = Math.acos(Math.min(1.0, Math.sin(lat1)*Math.sin(lat2)
                + Math.cos(lat1)*Math.cos(lat2) * Math.cos(lon2-lon1)))* R;
        //返回输出distance
        NumberFormat nFormat = NumberFormat.getNumberInstance();
        // Distances under 1 km are shown in metres with one decimal, so 0.5 km gives "500m".
        // NumberFormat follows the default locale, so grouping and decimal separators vary.
        if(distance < 1){//1km
            nFormat.setMaximumFractionDigits(1);//m前保留1位有效小数
            distance = distance*1000;
            return nFormat.format(distance)+"m";
        }else{
            // From 1 km up, the value is shown in km with up to two decimals: 12.345 km gives
            // about "12.35km", and 1234.5 km in an English locale gives "1,234.5km".
            nFormat.setMaximumFractionDigits(2);//km前保留2位有效小数
            return nFormat.format(distance)+"km";
        }
    }

    //给post传值map添加直播的token值
    public static void mapAddLiveToken(Map<String,String> params){
        // The caller's map is modified in place, and no "token" key is added when no live token is
        // stored.
        String token = MyApplication.getInstance().getBaseSharePreference().readLiveToken();
        if(!TextUtils.isEmpty(token)){
            params.put("token", token);
        }
    }

    //给目标用户添加ym值
    public static void addYiMengValue(final Context context, String targetUserId, String change, final boolean isClosePage){
        // Every exit path below finishes the page when isClosePage is true, so context must then
        // be an Activity or the cast throws.
        if(TextUtils.isEmpty(targetUserId)){
            //关闭界面
            if(isClosePage){
                ((Activity) context).finish();
            }
            return;
        }
        if(TextUtils.isEmpty(change)){
            //关闭界面
            if(isClosePage){
                ((Activity) context).finish();
            }
            return;
        }else{
            // change must parse as a double; otherwise no request is sent.
            try{
                Double.valueOf(change);
            }catch (Exception e){
                //关闭界面
                if(isClosePage){
                    ((Activity) context).finish();
                }
                return;
            }
        }
        // LinkedHashMap keeps the parameters in insertion order when they are added to the GET
        // query string.
        Map<String,String> params = new LinkedHashMap<>();
        params.put("user_id",targetUserId);
        params.put("change",change);
        params.put("source_user_id", MyApplication.getInstance().getBaseSharePreference().readUserId());
        // ip is always sent as an empty value.
        params.put("ip","");
        // Tagging with context lets requests for this screen be cancelled by that tag.
        OkHttpUtils
                .get()
                .url("https://stage.service.example/index.php?controller=ym_value_logcontrollers&action=addym_value")
                .params(params)
                .tag(context)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        //关闭界面
                        if(isClosePage){
                            ((Activity) context).finish();
                        }
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject obj = new JSONObject(response);
                            // A response that is not JSON or has no return_code is only printed.
                            // The page still closes afterwards.
                            TextUtils.equals(obj.getString("return_code"),"success");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        //关闭界面
                        if(isClosePage){
                            ((Activity) context).finish();
                        }
                    }
                });
    }

}
