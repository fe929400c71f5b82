/*
 * Holds a shop still in review or rejected, read from the same Store/edit request as
 * StoreDetailInfo but in a different shape. Its returninfo adds the uploaded document paths, a
 * second coordinate pair and an auditinfo block with the rejection note, and it lacks the hours,
 * tags and introduction. Every value is a string except auditinfo, and each stays null when its
 * key is absent.
 */
package com.garlevik.entity;

/**
 * Reply of Store/edit as the create screen reads it (a pending or rejected shop).
 */
public class WaitAuthStoreBean extends MessageBean {
    /**
     * Null when the reply has no returninfo; check it before reading any field.
     */
    private ReturninfoBean returninfo;

    public ReturninfoBean getReturninfo() {
        return returninfo;
    }

    public void setReturninfo(ReturninfoBean returninfo) {
        this.returninfo = returninfo;
    }

    /**
     * The shop as submitted: fields, upload paths, region ids and both coordinate pairs.
     */
    public static class ReturninfoBean {
        private String name;
        private String address;
        private String category;
        /**
         * category holds the display text and categoryid the id; they are separate strings, so a
         * change of category must set both.
         */
        private String categoryid;
        /**
         * Two pairs are kept, longtitude/latitude and mlongtitude/mlatitude; nothing here relates
         * them, so pair latitude with longtitude and mlatitude with mlongtitude, never across.
         */
        private String longtitude;
        private String latitude;
        private String mlatitude;
        private String mlongtitude;
        /**
         * logo, jycd1, jycd2, zfsy, zfwy and yyzz hold upload paths as text; this class does not
         * check that any is present, so required uploads are checked by the caller.
         */
        private String logo;
        private String jycd1;
        private String jycd2;
        private String zfsy;
        private String zfwy;
        private String yyzz;
        /**
         * The region ids are kept as text; a caller matching them against numeric ids must parse
         * them, and null means the key was absent.
         */
        private String province;
        private String city;
        private String area;
        private String mdphone;
        /**
         * Null when the reply omits it, so a null check is needed before getInfo().
         */
        private AuditinfoBean auditinfo;
        /**
         * cname sits beside category and categoryid as a third string; nothing here ties it to
         * them.
         */
        private String cname;
        /**
         * storeid is text here, as in StoreDetailInfo, but an int in StoreListBean.ListBean, so
         * compare only after converting.
         */
        private String storeid;

        public String getCname() {
            return cname;
        }

        public void setCname(String cname) {
            this.cname = cname;
        }

        public String getStoreid() {
            return storeid;
        }

        public void setStoreid(String storeid) {
            this.storeid = storeid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getCategoryid() {
            return categoryid;
        }

        public void setCategoryid(String categoryid) {
            this.categoryid = categoryid;
        }

        public String getLongtitude() {
            return longtitude;
        }

        public void setLongtitude(String longtitude) {
            this.longtitude = longtitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getMlatitude() {
            return mlatitude;
        }

        public void setMlatitude(String mlatitude) {
            this.mlatitude = mlatitude;
        }

        public String getMlongtitude() {
            return mlongtitude;
        }

        public void setMlongtitude(String mlongtitude) {
            this.mlongtitude = mlongtitude;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getJycd1() {
            return jycd1;
        }

        public void setJycd1(String jycd1) {
            this.jycd1 = jycd1;
        }

        public String getJycd2() {
            return jycd2;
        }

        public void setJycd2(String jycd2) {
            this.jycd2 = jycd2;
        }

        public String getZfsy() {
            return zfsy;
        }

        public void setZfsy(String zfsy) {
            this.zfsy = zfsy;
        }

        public String getZfwy() {
            return zfwy;
        }

        public void setZfwy(String zfwy) {
            this.zfwy = zfwy;
        }

        public String getYyzz() {
            return yyzz;
        }

        public void setYyzz(String yyzz) {
            this.yyzz = yyzz;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getMdphone() {
            return mdphone;
        }

        public void setMdphone(String mdphone) {
            this.mdphone = mdphone;
        }

        public AuditinfoBean getAuditinfo() {
            return auditinfo;
        }

        public void setAuditinfo(AuditinfoBean auditinfo) {
            this.auditinfo = auditinfo;
        }

        /**
         * The review's note: the reason a shop was rejected.
         */
        public static class AuditinfoBean {
            /**
             * The only field; null when no note is present.
             */
            private String info;

            public String getInfo() {
                return info;
            }

            public void setInfo(String info) {
                this.info = info;
            }
        }
    }
}
