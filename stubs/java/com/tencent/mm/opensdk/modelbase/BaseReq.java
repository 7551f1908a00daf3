// Stand-in for the WeChat open SDK's request base class.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {

    /**
     * Whether the request carries everything WeChat needs.
     */
    public abstract boolean checkArgs();
}
