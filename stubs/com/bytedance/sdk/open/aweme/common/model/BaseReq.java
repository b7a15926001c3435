/* Stand-in for the Douyin open SDK's request (com.bytedance.sdk.open), which no registry serves. */
package com.bytedance.sdk.open.aweme.common.model;

public abstract class BaseReq {
    public String callerLocalEntry;
}
