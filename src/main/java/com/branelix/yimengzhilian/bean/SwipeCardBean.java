/*
 * Holds a list of card records and carries it between Android components inside a Parcel.
 * SwipeCardBean wraps a list of DataBean. Each DataBean holds ints, a boolean and strings, nested
 * Parcelable beans, typed lists, a string list and two string-to-string map types. Writing walks
 * down the tree: the outer writeToParcel calls writeTypedList, which runs each DataBean's
 * writeToParcel, which writes the nested beans in turn. Reading mirrors this through each class's
 * CREATOR and Parcel constructor. A Parcel carries no field names, so every class must read its
 * fields in exactly the order it wrote them.
 */
package com.branelix.yimengzhilian.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.LinkedHashMap;
import java.util.List;

public class SwipeCardBean implements Parcelable {
    /**
     * Written with writeTypedList and rebuilt with createTypedArrayList, so a null list comes back
     * null and an empty list comes back empty.
     */
    private List<SwipeCardBean.DataBean> data;

    /**
     * The platform finds this field by its name when it rebuilds the bean from a Parcel, so it
     * must stay public, static and named CREATOR.
     */
    public static final Creator<SwipeCardBean> CREATOR = new Creator<SwipeCardBean>() {
        @Override
        public SwipeCardBean createFromParcel(Parcel in) {
            // Hands the Parcel to the protected constructor, which reads the fields in the order
            // writeToParcel wrote them.
            return new SwipeCardBean(in);
        }

        // Supplies a typed array when the platform rebuilds an array of these beans; size is the
        // element count and every slot starts null.
        @Override
        public SwipeCardBean[] newArray(int size) {
            return new SwipeCardBean[size];
        }
    };

    /**
     * Leaves data null until setData is called.
     */
    public SwipeCardBean() {
    }

    /**
     * Mirrors writeToParcel by reading back the one typed list, calling DataBean.CREATOR once per
     * element.
     */
    protected SwipeCardBean(Parcel in) {
        data = in.createTypedArrayList(SwipeCardBean.DataBean.CREATOR);
    }

    /**
     * Returns 0, declaring no file descriptors or other special objects in the flattened form.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the element count and then each DataBean in turn; a null list is written as -1 so
     * that the reader restores null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(data);
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made through it show up in
     * this bean and in any later parcel.
     */
    public List<SwipeCardBean.DataBean> getData() {
        return data;
    }

    /**
     * Stores the caller's list without copying it, so later changes to that list change what this
     * bean writes.
     */
    public void setData(List<SwipeCardBean.DataBean> data) {
        this.data = data;
    }

    /**
     * One card record. The Parcel constructor and writeToParcel both handle all 26 fields in
     * declaration order, so a new field must go in at the same position in both.
     */
    public static class DataBean implements Parcelable {
        private SwipeCardBean.DataBean.DynamicBean dynamic;
        private int dynamic_conunt;
        private SwipeCardBean.DataBean.DynamiccoverBean dynamiccover;
        private String dyztp;
        private SwipeCardBean.DataBean.GdBean gd;
        private int gd_count;
        private boolean l_status;
        private List<SwipeCardBean.DataBean.LwBean> lw;
        private List<SwipeCardBean.DataBean.QxahBean> qxah;
        private int rlrz;
        private String shyx;
        private String signature;
        private int smrz;
        private int tpzs;
        private String user_id;
        private String user_info;
        private String user_name;
        private List<SwipeCardBean.DataBean.VipBean> vip;
        private String wdzl_id;
        private int whrz;
        private List<String> xc;
        /**
         * A map type rather than a bean with fields, so the keys it holds are not fixed by this
         * class; it is parcelled through Java serialization instead of Parcelable.
         */
        private SwipeCardBean.DataBean.XxzlBean xxzl;
        private List<SwipeCardBean.DataBean.XzBean> xz;
        private String yhms;
        private SwipeCardBean.DataBean.ZozlBean zozl;
        private String zx_status;

        /**
         * The outer bean's createTypedArrayList calls this to rebuild each element of its list.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        /**
         * Leaves every reference null, every int 0 and l_status false until the setters run.
         */
        public DataBean() {
        }

        /**
         * Each read must match the write at the same position. If one read is dropped, every later
         * value shifts: skipping dyztp, for example, would make the gd read start on the string's
         * bytes.
         */
        protected DataBean(Parcel in) {
            // readParcelable needs a class loader that can see app classes, and the nested class's
            // own loader serves. A null written by writeParcelable reads back as null.
            dynamic = in.readParcelable(SwipeCardBean.DataBean.DynamicBean.class.getClassLoader());
            dynamic_conunt = in.readInt();
            dynamiccover = in.readParcelable(SwipeCardBean.DataBean.DynamiccoverBean.class.getClassLoader());
            dyztp = in.readString();
            gd = in.readParcelable(SwipeCardBean.DataBean.GdBean.class.getClassLoader());
            gd_count = in.readInt();
            // Any nonzero byte reads as true; writeToParcel writes only 1 or 0, so a true flag
            // goes out as 1 and comes back true.
            l_status = in.readByte() != 0;
            // createTypedArrayList rebuilds each element with that type's CREATOR; a list written
            // as null returns null.
            lw = in.createTypedArrayList(SwipeCardBean.DataBean.LwBean.CREATOR);
            qxah = in.createTypedArrayList(SwipeCardBean.DataBean.QxahBean.CREATOR);
            rlrz = in.readInt();
            shyx = in.readString();
            signature = in.readString();
            smrz = in.readInt();
            tpzs = in.readInt();
            user_id = in.readString();
            user_info = in.readString();
            user_name = in.readString();
            vip = in.createTypedArrayList(SwipeCardBean.DataBean.VipBean.CREATOR);
            wdzl_id = in.readString();
            whrz = in.readInt();
            // xc holds plain strings, so it uses the string-list pair of calls rather than a typed
            // list.
            xc = in.createStringArrayList();
            // readSerializable restores the object through Java serialization, which records its
            // concrete class, so the cast holds for what writeToParcel wrote; a null map reads
            // back as null.
            xxzl = (SwipeCardBean.DataBean.XxzlBean) in.readSerializable();
            xz = in.createTypedArrayList(SwipeCardBean.DataBean.XzBean.CREATOR);
            yhms = in.readString();
            // Takes the same path as xxzl: ZozlBean is a LinkedHashMap subclass and therefore
            // Serializable.
            zozl = (SwipeCardBean.DataBean.ZozlBean) in.readSerializable();
            zx_status = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes every field in declaration order and passes flags on to the nested Parcelables,
         * so they see the same write context.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(dynamic, flags);
            dest.writeInt(dynamic_conunt);
            dest.writeParcelable(dynamiccover, flags);
            dest.writeString(dyztp);
            dest.writeParcelable(gd, flags);
            dest.writeInt(gd_count);
            // The boolean goes out as one byte, 1 for true and 0 for false, matching the
            // readByte() != 0 check when it is read back.
            dest.writeByte(l_status ? (byte) 1 : (byte) 0);
            dest.writeTypedList(lw);
            dest.writeTypedList(qxah);
            dest.writeInt(rlrz);
            dest.writeString(shyx);
            dest.writeString(signature);
            dest.writeInt(smrz);
            dest.writeInt(tpzs);
            dest.writeString(user_id);
            dest.writeString(user_info);
            dest.writeString(user_name);
            dest.writeTypedList(vip);
            dest.writeString(wdzl_id);
            dest.writeInt(whrz);
            dest.writeStringList(xc);
            // LinkedHashMap is Serializable, so the map goes through Java serialization and keeps
            // its entries in insertion order.
            dest.writeSerializable(xxzl);
            dest.writeTypedList(xz);
            dest.writeString(yhms);
            dest.writeSerializable(zozl);
            dest.writeString(zx_status);
        }

        public SwipeCardBean.DataBean.DynamicBean getDynamic() {
            return dynamic;
        }

        public int getDynamic_conunt() {
            return dynamic_conunt;
        }

        public SwipeCardBean.DataBean.DynamiccoverBean getDynamiccover() {
            return dynamiccover;
        }

        public String getDyztp() {
            return dyztp;
        }

        public SwipeCardBean.DataBean.GdBean getGd() {
            return gd;
        }

        public int getGd_count() {
            return gd_count;
        }

        public boolean getL_status() {
            return l_status;
        }

        /**
         * Like the other list getters here, returns the stored list and not a copy.
         */
        public List<SwipeCardBean.DataBean.LwBean> getLw() {
            return lw;
        }

        public List<SwipeCardBean.DataBean.QxahBean> getQxah() {
            return qxah;
        }

        public int getRlrz() {
            return rlrz;
        }

        public String getShyx() {
            return shyx;
        }

        public String getSignature() {
            return signature;
        }

        public int getSmrz() {
            return smrz;
        }

        public int getTpzs() {
            return tpzs;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getUser_info() {
            return user_info;
        }

        public String getUser_name() {
            return user_name;
        }

        public List<SwipeCardBean.DataBean.VipBean> getVip() {
            return vip;
        }

        public String getWdzl_id() {
            return wdzl_id;
        }

        public int getWhrz() {
            return whrz;
        }

        public List<String> getXc() {
            return xc;
        }

        public SwipeCardBean.DataBean.XxzlBean getXxzl() {
            return xxzl;
        }

        public List<SwipeCardBean.DataBean.XzBean> getXz() {
            return xz;
        }

        public String getYhms() {
            return yhms;
        }

        public SwipeCardBean.DataBean.ZozlBean getZozl() {
            return zozl;
        }

        public String getZx_status() {
            return zx_status;
        }

        public void setDynamic(SwipeCardBean.DataBean.DynamicBean dynamic) {
            this.dynamic = dynamic;
        }

        public void setDynamic_conunt(int dynamic_conunt) {
            this.dynamic_conunt = dynamic_conunt;
        }

        public void setDynamiccover(SwipeCardBean.DataBean.DynamiccoverBean dynamiccover) {
            this.dynamiccover = dynamiccover;
        }

        public void setDyztp(String dyztp) {
            this.dyztp = dyztp;
        }

        public void setGd(SwipeCardBean.DataBean.GdBean gd) {
            this.gd = gd;
        }

        public void setGd_count(int gd_count) {
            this.gd_count = gd_count;
        }

        public void setL_status(boolean l_status) {
            this.l_status = l_status;
        }

        public void setLw(List<SwipeCardBean.DataBean.LwBean> lw) {
            this.lw = lw;
        }

        public void setQxah(List<SwipeCardBean.DataBean.QxahBean> qxah) {
            this.qxah = qxah;
        }

        public void setRlrz(int rlrz) {
            this.rlrz = rlrz;
        }

        public void setShyx(String shyx) {
            this.shyx = shyx;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public void setSmrz(int smrz) {
            this.smrz = smrz;
        }

        public void setTpzs(int tpzs) {
            this.tpzs = tpzs;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setUser_info(String user_info) {
            this.user_info = user_info;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public void setVip(List<SwipeCardBean.DataBean.VipBean> vip) {
            this.vip = vip;
        }

        public void setWdzl_id(String wdzl_id) {
            this.wdzl_id = wdzl_id;
        }

        public void setWhrz(int whrz) {
            this.whrz = whrz;
        }

        public void setXc(List<String> xc) {
            this.xc = xc;
        }

        public void setXxzl(SwipeCardBean.DataBean.XxzlBean xxzl) {
            this.xxzl = xxzl;
        }

        public void setXz(List<SwipeCardBean.DataBean.XzBean> xz) {
            this.xz = xz;
        }

        public void setYhms(String yhms) {
            this.yhms = yhms;
        }

        public void setZozl(SwipeCardBean.DataBean.ZozlBean zozl) {
            this.zozl = zozl;
        }

        public void setZx_status(String zx_status) {
            this.zx_status = zx_status;
        }

        /**
         * DataBean writes this with writeParcelable, which records the class name ahead of these
         * four strings so that readParcelable can find this CREATOR.
         */
        public static class DynamicBean implements Parcelable {
            private String content;
            private String imgs;
            private String video;
            private String video_img;

            public static final Creator<DynamicBean> CREATOR = new Creator<DynamicBean>() {
                @Override
                public DynamicBean createFromParcel(Parcel in) {
                    return new DynamicBean(in);
                }

                @Override
                public DynamicBean[] newArray(int size) {
                    return new DynamicBean[size];
                }
            };

            public DynamicBean() {
            }

            protected DynamicBean(Parcel in) {
                content = in.readString();
                imgs = in.readString();
                video = in.readString();
                video_img = in.readString();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(content);
                dest.writeString(imgs);
                dest.writeString(video);
                dest.writeString(video_img);
            }

            public String getContent() {
                return content;
            }

            public String getImgs() {
                return imgs;
            }

            public String getVideo() {
                return video;
            }

            public String getVideo_img() {
                return video_img;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setImgs(String imgs) {
                this.imgs = imgs;
            }

            public void setVideo(String video) {
                this.video = video;
            }

            public void setVideo_img(String video_img) {
                this.video_img = video_img;
            }
        }

        /**
         * Parcelled the same way as DynamicBean; its two strings must keep the order video, then
         * video_img, when written and when read.
         */
        public static class DynamiccoverBean implements Parcelable {
            private String video;
            private String video_img;

            public static final Creator<DynamiccoverBean> CREATOR = new Creator<DynamiccoverBean>() {
                @Override
                public DynamiccoverBean createFromParcel(Parcel in) {
                    return new DynamiccoverBean(in);
                }

                @Override
                public DynamiccoverBean[] newArray(int size) {
                    return new DynamiccoverBean[size];
                }
            };

            public DynamiccoverBean() {
            }

            protected DynamiccoverBean(Parcel in) {
                video = in.readString();
                video_img = in.readString();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(video);
                dest.writeString(video_img);
            }

            public String getVideo() {
                return video;
            }

            public String getVideo_img() {
                return video_img;
            }

            public void setVideo(String video) {
                this.video = video;
            }

            public void setVideo_img(String video_img) {
                this.video_img = video_img;
            }
        }

        /**
         * The single nested object in DataBean.gd, parcelled through writeParcelable like
         * DynamicBean; answer goes before title in both directions.
         */
        public static class GdBean implements Parcelable {
            private String answer;
            private String title;

            public static final Creator<GdBean> CREATOR = new Creator<GdBean>() {
                @Override
                public GdBean createFromParcel(Parcel in) {
                    return new GdBean(in);
                }

                @Override
                public GdBean[] newArray(int size) {
                    return new GdBean[size];
                }
            };

            public GdBean() {
            }

            protected GdBean(Parcel in) {
                answer = in.readString();
                title = in.readString();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(answer);
                dest.writeString(title);
            }

            public String getAnswer() {
                return answer;
            }

            public String getTitle() {
                return title;
            }

            public void setAnswer(String answer) {
                this.answer = answer;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * Element type of the lw list. writeTypedList writes only a presence marker per element
         * and no class name, so the reader must pass this CREATOR explicitly.
         */
        public static class LwBean implements Parcelable {
            /**
             * count is held as a string, so any numeric use must parse it first.
             */
            private String count;
            private String img;
            private String title;

            public static final Creator<LwBean> CREATOR = new Creator<LwBean>() {
                @Override
                public LwBean createFromParcel(Parcel in) {
                    return new LwBean(in);
                }

                @Override
                public LwBean[] newArray(int size) {
                    return new LwBean[size];
                }
            };

            public LwBean() {
            }

            protected LwBean(Parcel in) {
                count = in.readString();
                img = in.readString();
                title = in.readString();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(count);
                dest.writeString(img);
                dest.writeString(title);
            }

            public String getCount() {
                return count;
            }

            public String getImg() {
                return img;
            }

            public String getTitle() {
                return title;
            }

            public void setCount(String count) {
                this.count = count;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * Element of the qxah list, rebuilt through this CREATOR by createTypedArrayList; answer
         * is written before answer_da and must be read in that order.
         */
        public static class QxahBean implements Parcelable {
            private String answer;
            private String answer_da;

            public static final Creator<QxahBean> CREATOR = new Creator<QxahBean>() {
                @Override
                public QxahBean createFromParcel(Parcel in) {
                    return new QxahBean(in);
                }

                @Override
                public QxahBean[] newArray(int size) {
                    return new QxahBean[size];
                }
            };

            public QxahBean() {
            }

            protected QxahBean(Parcel in) {
                answer = in.readString();
                answer_da = in.readString();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(answer);
                dest.writeString(answer_da);
            }

            public String getAnswer() {
                return answer;
            }

            public String getAnswer_da() {
                return answer_da;
            }

            public void setAnswer(String answer) {
                this.answer = answer;
            }

            public void setAnswer_da(String answer_da) {
                this.answer_da = answer_da;
            }
        }

        /**
         * Element of the vip list wrapping one TimeBean. The list itself uses writeTypedList, but
         * the TimeBean inside goes through writeParcelable, so each element also carries the
         * nested class name.
         */
        public static class VipBean implements Parcelable {
            private SwipeCardBean.DataBean.VipBean.TimeBean time;

            public static final Creator<VipBean> CREATOR = new Creator<VipBean>() {
                @Override
                public VipBean createFromParcel(Parcel in) {
                    return new VipBean(in);
                }

                @Override
                public VipBean[] newArray(int size) {
                    return new VipBean[size];
                }
            };

            public VipBean() {
            }

            protected VipBean(Parcel in) {
                // Passes TimeBean's own class loader so that readParcelable can resolve the class
                // name written by writeParcelable; a null time reads back as null.
                time = in.readParcelable(SwipeCardBean.DataBean.VipBean.TimeBean.class.getClassLoader());
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeParcelable(time, flags);
            }

            public SwipeCardBean.DataBean.VipBean.TimeBean getTime() {
                return time;
            }

            public void setTime(SwipeCardBean.DataBean.VipBean.TimeBean time) {
                this.time = time;
            }

            /**
             * Holds one string; writeString and readString keep a null value null across the
             * parcel.
             */
            public static class TimeBean implements Parcelable {
                private String date;

                public static final Creator<TimeBean> CREATOR = new Creator<TimeBean>() {
                    @Override
                    public TimeBean createFromParcel(Parcel in) {
                        return new TimeBean(in);
                    }

                    @Override
                    public TimeBean[] newArray(int size) {
                        return new TimeBean[size];
                    }
                };

                public TimeBean() {
                }

                protected TimeBean(Parcel in) {
                    date = in.readString();
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(date);
                }

                public String getDate() {
                    return date;
                }

                public void setDate(String date) {
                    this.date = date;
                }
            }
        }

        /**
         * A string-to-string map that keeps insertion order. It declares no fields, so all its
         * data lives in the map entries, and DataBean parcels it through writeSerializable because
         * it is not Parcelable.
         */
        public static class XxzlBean extends LinkedHashMap<String, String> {
        }

        /**
         * Element of the xz list; img is written and read before title.
         */
        public static class XzBean implements Parcelable {
            private String img;
            private String title;

            public static final Creator<XzBean> CREATOR = new Creator<XzBean>() {
                @Override
                public XzBean createFromParcel(Parcel in) {
                    return new XzBean(in);
                }

                @Override
                public XzBean[] newArray(int size) {
                    return new XzBean[size];
                }
            };

            public XzBean() {
            }

            protected XzBean(Parcel in) {
                img = in.readString();
                title = in.readString();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(img);
                dest.writeString(title);
            }

            public String getImg() {
                return img;
            }

            public String getTitle() {
                return title;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * Same shape as XxzlBean but a separate type, so the compiler rejects putting one where
         * the other is expected; it is parcelled the same way.
         */
        public static class ZozlBean extends LinkedHashMap<String, String> {
        }
    }
}
