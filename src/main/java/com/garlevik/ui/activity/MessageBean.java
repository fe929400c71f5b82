/*
 * Two-level holder: the push's info object maps onto InfoBean, whose fields stay strings as
 * received.
 */
package com.garlevik.ui.activity;

/**
 * The socket "message" push: {info:{status, content}}, the merchant's new verification status and
 * its message.
 */
public class MessageBean {
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    /**
     * Static nested, so a reflective JSON mapper can build it without a MessageBean instance.
     */
    public static class InfoBean {
        /**
         * A string, so comparisons must be made on text, not numbers.
         */
        private String status;
        private String content;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
