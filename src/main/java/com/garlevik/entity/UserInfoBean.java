/*
 * Serves several account replies with one shape: MessageBean's code and info, a token string and a
 * result block with status and uid. Fields that a given reply lacks stay null or 0, so callers
 * read only those their request returns; for an upload the useful value is info itself.
 */
package com.garlevik.entity;

/**
 * Reply of the account requests: {code, info, token, result:{status, uid}}. For uploads, info
 * carries the stored image path.
 */
public class UserInfoBean extends MessageBean {
    /**
     * Null in replies that carry no token, so a caller that stores it must check first.
     */
    private String token;
    private ResultBean result;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * Both ints read 0 when unset, so a uid of 0 cannot be told apart from a missing one.
         */
        private int status;
        private int uid;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        /** One store of the merchant, as the older login kept them: id, name and logo path. */
        public static class StoreidsBean {
            /**
             * All three are strings, storeid included, unlike the int storeid in StoreListBean.
             */
            private String storeid;
            private String name;
            private String logo;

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

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }
        }
    }
}
