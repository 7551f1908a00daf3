// Stand-in for the Umeng analytics agent: nothing is collected, so its calls do nothing.
package com.umeng.analytics;

public final class MobclickAgent {
    private MobclickAgent() {
    }

    /**
     * Does nothing; Umeng's version encrypts the logs it sends.
     */
    public static void enableEncrypt(boolean enable) {
    }
}
