/*
 * Describes one follow relationship between a user and another user or shop, together with the
 * followed person's profile, and lets Android rebuild it from a Parcel. writeToParcel and the
 * Parcel constructor walk the same 22 string fields in the same order, and CREATOR calls that
 * constructor, so the three must change together. No getter substitutes defaults, so absent values
 * come back as null.
 */
package com.branelix.yimengzhilian.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * All values, including flags and levels, are kept as strings; any numeric or boolean meaning is
 * left to callers.
 */
public class CareCommonBean implements Parcelable {

    private String id;
    private String follow_type;//关注类别
    private String follower_id;//关注用户ID
    private String focused_id;//被关注用户或者店铺ID
    private String is_special;//是否添加到特别关注
    private String level;//等级
    private String is_hand;//是否手动更新资料
    private String hand_level;//手动添加等级
    /**
     * Exposed through getSet_remark and setSet_remark rather than through accessors with the 1
     * suffix.
     */
    private String set_remark1;//备注
    private String set_remark2;//手动添加备注
    private String is_black;//是否拉黑
    private String no_look;//对他不看
    private String no_allow;//不让他看
    private String is_goods_sysc;//是否同步商品
    private String is_deleted;//是否删除
    private String follow_time;//关注时间
    private String true_name;//关注人名字
    private String mobile;//关注用户电话
    private String sex;//关注用户 性别
    private String user_id;//用户ID
    private String head_ico;//关注人头像
    private String is_guanzhu;//是否关注

    /**
     * The accessors for set_remark2 are declared first, but the parcel order places set_remark2
     * right after set_remark1; member order has no effect on the Parcel.
     */
    public String getSet_remark2() {
        return set_remark2;
    }

    public void setSet_remark2(String set_remark2) {
        this.set_remark2 = set_remark2;
    }

    public String getIs_guanzhu() {
        return is_guanzhu;
    }

    public void setIs_guanzhu(String is_guanzhu) {
        this.is_guanzhu = is_guanzhu;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFollow_type() {
        return follow_type;
    }

    public void setFollow_type(String follow_type) {
        this.follow_type = follow_type;
    }

    public String getFollower_id() {
        return follower_id;
    }

    public void setFollower_id(String follower_id) {
        this.follower_id = follower_id;
    }

    public String getFocused_id() {
        return focused_id;
    }

    public void setFocused_id(String focused_id) {
        this.focused_id = focused_id;
    }

    public String getIs_special() {
        return is_special;
    }

    public void setIs_special(String is_special) {
        this.is_special = is_special;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getIs_hand() {
        return is_hand;
    }

    public void setIs_hand(String is_hand) {
        this.is_hand = is_hand;
    }

    public String getHand_level() {
        return hand_level;
    }

    public void setHand_level(String hand_level) {
        this.hand_level = hand_level;
    }

    /**
     * Reads set_remark1 even though the accessor name lacks the suffix; set_remark2 is reached
     * only through getSet_remark2.
     */
    public String getSet_remark() {
        return set_remark1;
    }

    public void setSet_remark(String set_remark) {
        this.set_remark1 = set_remark;
    }

    public String getIs_black() {
        return is_black;
    }

    public void setIs_black(String is_black) {
        this.is_black = is_black;
    }

    public String getNo_look() {
        return no_look;
    }

    public void setNo_look(String no_look) {
        this.no_look = no_look;
    }

    public String getNo_allow() {
        return no_allow;
    }

    public void setNo_allow(String no_allow) {
        this.no_allow = no_allow;
    }

    public String getIs_goods_sysc() {
        return is_goods_sysc;
    }

    public void setIs_goods_sysc(String is_goods_sysc) {
        this.is_goods_sysc = is_goods_sysc;
    }

    public String getIs_deleted() {
        return is_deleted;
    }

    public void setIs_deleted(String is_deleted) {
        this.is_deleted = is_deleted;
    }

    public String getFollow_time() {
        return follow_time;
    }

    public void setFollow_time(String follow_time) {
        this.follow_time = follow_time;
    }

    public String getTrue_name() {
        return true_name;
    }

    public void setTrue_name(String true_name) {
        this.true_name = true_name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getHead_ico() {
        return head_ico;
    }

    public void setHead_ico(String head_ico) {
        this.head_ico = head_ico;
    }

    /**
     * Leaves every field null so a bean can be filled through the setters.
     */
    public CareCommonBean() {
    }

    /**
     * Returns 0 because the bean carries only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes each field as a string in declaration order; the Parcel holds no names, so position
     * is the only link to the reader. For example, writing a new string between id and follow_type
     * without reading it would load that string into follow_type and push each later value one
     * field down. is_guanzhu would then receive head_ico's value, and the real is_guanzhu would be
     * left unread.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.follow_type);
        dest.writeString(this.follower_id);
        dest.writeString(this.focused_id);
        dest.writeString(this.is_special);
        dest.writeString(this.level);
        dest.writeString(this.is_hand);
        dest.writeString(this.hand_level);
        dest.writeString(this.set_remark1);
        dest.writeString(this.set_remark2);
        dest.writeString(this.is_black);
        dest.writeString(this.no_look);
        dest.writeString(this.no_allow);
        dest.writeString(this.is_goods_sysc);
        dest.writeString(this.is_deleted);
        dest.writeString(this.follow_time);
        dest.writeString(this.true_name);
        dest.writeString(this.mobile);
        dest.writeString(this.sex);
        dest.writeString(this.user_id);
        dest.writeString(this.head_ico);
        dest.writeString(this.is_guanzhu);
    }

    /**
     * Reads the 22 strings back in exactly the order writeToParcel wrote them; it is protected and
     * reached through CREATOR.
     */
    protected CareCommonBean(Parcel in) {
        this.id = in.readString();
        this.follow_type = in.readString();
        this.follower_id = in.readString();
        this.focused_id = in.readString();
        this.is_special = in.readString();
        this.level = in.readString();
        this.is_hand = in.readString();
        this.hand_level = in.readString();
        this.set_remark1 = in.readString();
        this.set_remark2 = in.readString();
        this.is_black = in.readString();
        this.no_look = in.readString();
        this.no_allow = in.readString();
        this.is_goods_sysc = in.readString();
        this.is_deleted = in.readString();
        this.follow_time = in.readString();
        this.true_name = in.readString();
        this.mobile = in.readString();
        this.sex = in.readString();
        this.user_id = in.readString();
        this.head_ico = in.readString();
        this.is_guanzhu = in.readString();
    }

    /**
     * Android looks up this public static field by the name CREATOR when unparcelling. The
     * unqualified Creator type resolves because member types of the implemented Parcelable
     * interface are inherited. newArray only allocates an array of nulls.
     */
    public static final Creator<CareCommonBean> CREATOR = new Creator<CareCommonBean>() {
        @Override
        public CareCommonBean createFromParcel(Parcel source) {
            return new CareCommonBean(source);
        }

        @Override
        public CareCommonBean[] newArray(int size) {
            return new CareCommonBean[size];
        }
    };
}
