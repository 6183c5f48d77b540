/*
 * Groups five static nested holders, with no state in the outer class: ApproverBean, OaCostBean
 * (which nests FeeDeclaredOpinionInfoListBean), OaEmergencyBean, StaffBean and TheTicketBean. Each
 * keeps String fields, and OaCostBean and TheTicketBean also keep lists, all behind plain
 * accessors with no checks. Several share field names (staffId, companyId, feeDesc, feeMoney,
 * feeTime, feeType and feeDeclaredOpinionInfoList), but nothing copies values between them, so
 * carrying data from one holder to another means calling each getter and setter by hand.
 */
package com.branelix.yimengzhilian.bean;

import java.util.List;

/**
 * Has no fields or methods of its own, and the nested classes are static, so they are created
 * directly, as in new OaBean.StaffBean(), without any OaBean object.
 */
public class OaBean {

    /**
     * Four String fields describe one entry of the list that TheTicketBean holds. declaredOrder is
     * text, so sorting a list by it as text puts "10" before "2" unless the caller parses it.
     */
    public static class ApproverBean {
        private String declaredOrder;
        private String declaredPersonId;
        private String declaredPersonName;
        private String declaredType;

        public String getDeclaredOrder() {
            return declaredOrder;
        }

        public String getDeclaredPersonId() {
            return declaredPersonId;
        }

        public String getDeclaredPersonName() {
            return declaredPersonName;
        }

        public String getDeclaredType() {
            return declaredType;
        }

        public void setDeclaredOrder(String declaredOrder) {
            this.declaredOrder = declaredOrder;
        }

        public void setDeclaredPersonId(String declaredPersonId) {
            this.declaredPersonId = declaredPersonId;
        }

        public void setDeclaredPersonName(String declaredPersonName) {
            this.declaredPersonName = declaredPersonName;
        }

        public void setDeclaredType(String declaredType) {
            this.declaredType = declaredType;
        }
    }

    /**
     * Carries nine fields, two of them lists. Neither list is created here, so both are null until
     * set, and a caller adding to one must set a list first.
     */
    public static class OaCostBean {
        private String createdTime;
        /**
         * Shares its name with the field in TheTicketBean, but its elements are
         * FeeDeclaredOpinionInfoListBean, not ApproverBean, and hold only declaredPersonName, so
         * moving entries from one to the other keeps only that name.
         */
        private List<OaCostBean.FeeDeclaredOpinionInfoListBean> feeDeclaredOpinionInfoList;
        private String feeDesc;
        /**
         * feeMoney is a String here and in TheTicketBean, so totalling costs needs parsing; for
         * example, "30.5" and "19.5" make 50.0.
         */
        private String feeMoney;
        private String feeTime;
        private String feeType;
        /**
         * The setter stores the given list reference, so later changes the caller makes to that
         * list also show through getFilePathList.
         */
        private List<String> filePathList;
        private String id;
        private String staffName;

        public String getCreatedTime() {
            return createdTime;
        }

        public List<OaCostBean.FeeDeclaredOpinionInfoListBean> getFeeDeclaredOpinionInfoList() {
            return feeDeclaredOpinionInfoList;
        }

        public String getFeeDesc() {
            return feeDesc;
        }

        public String getFeeMoney() {
            return feeMoney;
        }

        public String getFeeTime() {
            return feeTime;
        }

        public String getFeeType() {
            return feeType;
        }

        public List<String> getFilePathList() {
            return filePathList;
        }

        public String getId() {
            return id;
        }

        public String getStaffName() {
            return staffName;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }

        public void setFeeDeclaredOpinionInfoList(List<OaCostBean.FeeDeclaredOpinionInfoListBean> feeDeclaredOpinionInfoList) {
            this.feeDeclaredOpinionInfoList = feeDeclaredOpinionInfoList;
        }

        public void setFeeDesc(String feeDesc) {
            this.feeDesc = feeDesc;
        }

        public void setFeeMoney(String feeMoney) {
            this.feeMoney = feeMoney;
        }

        public void setFeeTime(String feeTime) {
            this.feeTime = feeTime;
        }

        public void setFeeType(String feeType) {
            this.feeType = feeType;
        }

        public void setFilePathList(List<String> filePathList) {
            this.filePathList = filePathList;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setStaffName(String staffName) {
            this.staffName = staffName;
        }

        /**
         * Holds a single String, declaredPersonName, the same field name that ApproverBean uses
         * among its four.
         */
        public static class FeeDeclaredOpinionInfoListBean {
            private String declaredPersonName;

            public String getDeclaredPersonName() {
                return declaredPersonName;
            }

            public void setDeclaredPersonName(String declaredPersonName) {
                this.declaredPersonName = declaredPersonName;
            }
        }
    }

    /**
     * Holds five Strings: companyId, staffId, relation, and the urgency name and phone. Nothing
     * checks the phone's format or that the ids match any StaffBean.
     */
    public static class OaEmergencyBean {
        private String companyId;
        private String relation;
        private String staffId;
        private String urgencyName;
        private String urgencyPhone;

        public String getCompanyId() {
            return companyId;
        }

        public String getRelation() {
            return relation;
        }

        public String getStaffId() {
            return staffId;
        }

        public String getUrgencyName() {
            return urgencyName;
        }

        public String getUrgencyPhone() {
            return urgencyPhone;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public void setRelation(String relation) {
            this.relation = relation;
        }

        public void setStaffId(String staffId) {
            this.staffId = staffId;
        }

        public void setUrgencyName(String urgencyName) {
            this.urgencyName = urgencyName;
        }

        public void setUrgencyPhone(String urgencyPhone) {
            this.urgencyPhone = urgencyPhone;
        }
    }

    /**
     * staffId is a String id, the same field name that OaEmergencyBean and TheTicketBean use.
     * Nothing here links them, so matching records means comparing the Strings with equals.
     */
    public static class StaffBean {
        private String staffId;
        private String post;
        private String staffName;
        private String staffPhone;

        public String getStaffId() {
            return staffId;
        }

        public void setStaffId(String staffId) {
            this.staffId = staffId;
        }

        public String getPost() {
            return post;
        }

        public String getStaffName() {
            return staffName;
        }

        public String getStaffPhone() {
            return staffPhone;
        }

        public void setPost(String post) {
            this.post = post;
        }

        public void setStaffName(String staffName) {
            this.staffName = staffName;
        }

        public void setStaffPhone(String staffPhone) {
            this.staffPhone = staffPhone;
        }
    }

    /**
     * Holds the same four fee fields as OaCostBean plus companyId, createdBy, staffId and
     * updatedBy, but has no id, createdTime, staffName or filePathList. Its
     * feeDeclaredOpinionInfoList holds full ApproverBean entries.
     */
    public static class TheTicketBean {
        private String companyId;
        /**
         * createdBy and updatedBy are separate Strings, and setting one never fills the other.
         */
        private String createdBy;
        /**
         * Null until set. Building one means creating the list, filling it with ApproverBean
         * objects in the intended order, then calling setFeeDeclaredOpinionInfoList, since the
         * list itself keeps that order.
         */
        private List<OaBean.ApproverBean> feeDeclaredOpinionInfoList;
        private String feeDesc;
        private String feeMoney;
        private String feeTime;
        private String feeType;
        private String staffId;
        private String updatedBy;

        public String getCompanyId() {
            return companyId;
        }

        public String getCreatedBy() {
            return createdBy;
        }

        public List<OaBean.ApproverBean> getFeeDeclaredOpinionInfoList() {
            return feeDeclaredOpinionInfoList;
        }

        public String getFeeDesc() {
            return feeDesc;
        }

        public String getFeeMoney() {
            return feeMoney;
        }

        public String getFeeTime() {
            return feeTime;
        }

        public String getFeeType() {
            return feeType;
        }

        public String getStaffId() {
            return staffId;
        }

        public String getUpdatedBy() {
            return updatedBy;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public void setCreatedBy(String createdBy) {
            this.createdBy = createdBy;
        }

        public void setFeeDeclaredOpinionInfoList(List<OaBean.ApproverBean> feeDeclaredOpinionInfoList) {
            this.feeDeclaredOpinionInfoList = feeDeclaredOpinionInfoList;
        }

        public void setFeeDesc(String feeDesc) {
            this.feeDesc = feeDesc;
        }

        public void setFeeMoney(String feeMoney) {
            this.feeMoney = feeMoney;
        }

        public void setFeeTime(String feeTime) {
            this.feeTime = feeTime;
        }

        public void setFeeType(String feeType) {
            this.feeType = feeType;
        }

        public void setStaffId(String staffId) {
            this.staffId = staffId;
        }

        public void setUpdatedBy(String updatedBy) {
            this.updatedBy = updatedBy;
        }
    }
}
