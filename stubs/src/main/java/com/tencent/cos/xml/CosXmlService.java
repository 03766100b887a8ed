// Stand-in for Tencent COS's CosXmlService: it points uploads at the backend stand-in, whose base URL is
// the app's string resource api_base_url.
package com.tencent.cos.xml;

import android.content.Context;

import com.tencent.qcloud.core.auth.ShortTimeCredentialProvider;

public class CosXmlService {
    private final String baseUrl;

    public CosXmlService(Context context, CosXmlServiceConfig config, ShortTimeCredentialProvider credentialProvider) {
        int id = context.getResources().getIdentifier("api_base_url", "string", context.getPackageName());
        baseUrl = context.getString(id);
    }

    /** The backend stand-in's upload URL. */
    public String uploadUrl() {
        return baseUrl + "cos/upload";
    }
}
