// Stand-in for Tencent COS's ShortTimeCredentialProvider: the backend stand-in needs no signing, so the
// keys are not used.
package com.tencent.qcloud.core.auth;

public class ShortTimeCredentialProvider {
    public ShortTimeCredentialProvider(String secretId, String secretKey, long keyDuration) {
    }
}
