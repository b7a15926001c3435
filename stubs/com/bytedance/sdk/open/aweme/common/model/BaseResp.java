/* Stand-in for the Douyin open SDK's response (com.bytedance.sdk.open), which no registry serves. */
package com.bytedance.sdk.open.aweme.common.model;

public abstract class BaseResp {
    public int errorCode;

    public abstract int getType();

    public boolean isSuccess() {
        return errorCode == 0;
    }
}
