/*
 * Wraps one UploadUrlBean holding an id, a key, a region and a bucket name, all as strings.
 */
package com.ixvera.MicroSchool.bean;

public class SignBean {
    private UploadUrlBean upload_url;

    /**
     * Returns null when the nested object was never filled, so callers check it before reading its
     * fields.
     */
    public UploadUrlBean getUpload_url() {
        return upload_url;
    }

    /**
     * Nested holder; each getter returns its string exactly as stored.
     */
    public static class UploadUrlBean {
        private String secret_id;
        private String secretKey;
        private String region;
        private String bucket;

        public String getSecret_id() {
            return secret_id;
        }

        public String getSecretKey() {
            return secretKey;
        }

        public String getRegion() {
            return region;
        }

        public String getBucket() {
            return bucket;
        }
    }
}
