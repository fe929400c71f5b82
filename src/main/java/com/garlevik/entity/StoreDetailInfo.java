/*
 * Holds the open shop's record for the detail screens under one returninfo. Plain strings cover
 * the display and location fields; yytime reuses DayBean for the hours, storetag holds every tag
 * of the merchant with a select flag marking those shown, and template nests the introduction's
 * pictures. Every field stays null when its key is absent, and nothing here validates or converts
 * values, so coordinates and ids remain text.
 */
package com.garlevik.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of Store/edit as the shop-detail screens read it.
 */
public class StoreDetailInfo extends MessageBean {
    /**
     * Null if the reply carries no returninfo; callers reading fields must check it first.
     */
    private ReturninfoBean returninfo;

    public ReturninfoBean getReturninfo() {
        return returninfo;
    }

    public void setReturninfo(ReturninfoBean returninfo) {
        this.returninfo = returninfo;
    }

    /**
     * The open shop: display fields, opening hours, all tags with the shop's choice, introduction.
     */
    public static class ReturninfoBean {
        private String name;
        private String address;
        private String category;
        private String mdphone;
        private String desc;
        /**
         * zlogo and logo are separate strings; nothing here ties one to the other, so screens
         * choose which one to show or send.
         */
        private String zlogo;
        /**
         * Each entry takes its day and time fields from DayBean; an empty list means no hours, and
         * null means the key was absent.
         */
        private List<YytimeBean> yytime;
        /**
         * Holds all of the merchant's tags, not only the shop's; filter on select == 1 to get
         * those shown, e.g. tags with select 1, 0, 1 give two shown.
         */
        private List<StoretagBean> storetag;
        private TemplateBean template;
        private String logo;
        /**
         * longtitude keeps this spelling in the field and its accessors; both coordinates are
         * text, so parse them to double before any map or distance use.
         */
        private String longtitude;
        private String latitude;
        private String province;
        private String city;
        private String area;
        /**
         * category is the display text and categoryid its id, both strings; setting one does not
         * update the other, so change them together.
         */
        private String categoryid;
        /**
         * storeid is a string here though StoreListBean.ListBean keeps it as an int, so
         * comparisons across the two need a conversion.
         */
        private String storeid;

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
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

        public String getCategoryid() {
            return categoryid;
        }

        public void setCategoryid(String categoryid) {
            this.categoryid = categoryid;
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

        public String getMdphone() {
            return mdphone;
        }

        public void setMdphone(String mdphone) {
            this.mdphone = mdphone;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getZlogo() {
            return zlogo;
        }

        public void setZlogo(String zlogo) {
            this.zlogo = zlogo;
        }

        public List<YytimeBean> getYytime() {
            return yytime;
        }

        public void setYytime(List<YytimeBean> yytime) {
            this.yytime = yytime;
        }

        public List<StoretagBean> getStoretag() {
            return storetag;
        }

        public void setStoretag(List<StoretagBean> storetag) {
            this.storetag = storetag;
        }

        public TemplateBean getTemplate() {
            return template;
        }

        public void setTemplate(TemplateBean template) {
            this.template = template;
        }

        /**
         * One line of opening hours.
         */
        public static class YytimeBean extends DayBean {
        }

        /**
         * One service tag of the merchant; select 1 when the shop shows it.
         */
        public static class StoretagBean implements Serializable {
            /**
             * id is an int here while StoreTagBean's saved tag keeps id as a string, so a newly
             * saved tag needs converting before it joins this list.
             */
            private int id;
            private String tagname;
            /**
             * An int flag, not a boolean as in RunClassBean, so test it against 1; 0 is also its
             * value when unset.
             */
            private int select;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTagname() {
                return tagname;
            }

            public void setTagname(String tagname) {
                this.tagname = tagname;
            }

            public int getSelect() {
                return select;
            }

            public void setSelect(int select) {
                this.select = select;
            }
        }

        /**
         * The picture-and-text introduction: type and its pictures.
         */
        public static class TemplateBean implements Serializable {
            /**
             * type is a string, not an int, so compare it as text.
             */
            private String type;
            /**
             * Entries carry only img and desc; ImgBean has the same two plus a type flag, so any
             * conversion between them must set that flag.
             */
            private List<InfoBean> info;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public List<InfoBean> getInfo() {
                return info;
            }

            public void setInfo(List<InfoBean> info) {
                this.info = info;
            }

            /**
             * One picture of the introduction and its text.
             */
            public static class InfoBean implements Serializable {
                private String img;
                private String desc;

                public String getImg() {
                    return img;
                }

                public void setImg(String img) {
                    this.img = img;
                }

                public String getDesc() {
                    return desc;
                }

                public void setDesc(String desc) {
                    this.desc = desc;
                }
            }
        }
    }
}
