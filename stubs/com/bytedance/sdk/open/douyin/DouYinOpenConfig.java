/* Stand-in for the Douyin open SDK's configuration (com.bytedance.sdk.open), which no registry serves. */
package com.bytedance.sdk.open.douyin;

public class DouYinOpenConfig {
    public final String clientKey;

    public DouYinOpenConfig(String clientKey) {
        this.clientKey = clientKey;
    }
}
