package com.garlevik.entity;

/**
 * Reply of the account requests: {code, info, token, result:{status, uid}}. For uploads, info
 * carries the stored image path.
 */
public class UserInfoBean extends MessageBean {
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
    }
}
