package com.branelix.yimengzhilian.bean;

import java.util.List;

public class OaBean {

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

    public static class OaCostBean {
        private String createdTime;
        private List<OaCostBean.FeeDeclaredOpinionInfoListBean> feeDeclaredOpinionInfoList;
        private String feeDesc;
        private String feeMoney;
        private String feeTime;
        private String feeType;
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

        public static class FeeDeclaredOpinionInfoListBean {
            private String declaredPersonName;

            public String getDeclaredPersonName() {
                return declaredPersonName;
            }
        }
    }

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

        public void setRelation(String relation) {
            this.relation = relation;
        }

        public void setUrgencyName(String urgencyName) {
            this.urgencyName = urgencyName;
        }

        public void setUrgencyPhone(String urgencyPhone) {
            this.urgencyPhone = urgencyPhone;
        }
    }

    public static class StaffBean {
        private String post;
        private String staffName;
        private String staffPhone;

        public String getPost() {
            return post;
        }

        public String getStaffName() {
            return staffName;
        }

        public String getStaffPhone() {
            return staffPhone;
        }
    }

    public static class TheTicketBean {
        private List<OaBean.ApproverBean> feeDeclaredOpinionInfoList;
        private String feeDesc;
        private String feeMoney;
        private String feeTime;
        private String feeType;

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
    }
}
