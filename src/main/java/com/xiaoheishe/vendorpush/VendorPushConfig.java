/*
 * Immutable set of vendor push credentials, built with its Builder. Each vendor method sets that
 * vendor's pair of values, and build copies every field into a new config. Fields that are never
 * set stay null. Calling a setter again replaces the earlier value, so one Builder can produce
 * configs that differ.
 */
package com.xiaoheishe.vendorpush;

/** The vendor push keys; a null Huawei override keeps the app's own Huawei app id. */
public final class VendorPushConfig {
    public final String xiaomiAppId;
    public final String xiaomiAppKey;
    public final String oppoAppKey;
    public final String oppoAppSecret;
    public final String huaweiAppIdOverride;

    private VendorPushConfig(Builder builder) {
        xiaomiAppId = builder.xiaomiAppId;
        xiaomiAppKey = builder.xiaomiAppKey;
        oppoAppKey = builder.oppoAppKey;
        oppoAppSecret = builder.oppoAppSecret;
        huaweiAppIdOverride = builder.huaweiAppIdOverride;
    }

    /**
     * Has no synchronization. Setters return the same builder for chaining, and each build call
     * copies the fields as they are at that moment.
     */
    public static final class Builder {
        private String xiaomiAppId;
        private String xiaomiAppKey;
        private String oppoAppKey;
        private String oppoAppSecret;
        private String huaweiAppIdOverride;

        public Builder xiaomi(String appId, String appKey) {
            xiaomiAppId = appId;
            xiaomiAppKey = appKey;
            return this;
        }

        public Builder oppo(String appKey, String appSecret) {
            oppoAppKey = appKey;
            oppoAppSecret = appSecret;
            return this;
        }

        public Builder huaweiAppIdOverride(String appId) {
            huaweiAppIdOverride = appId;
            return this;
        }

        public VendorPushConfig build() {
            return new VendorPushConfig(this);
        }
    }
}
