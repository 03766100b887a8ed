// Stand-in for Tencent COS's CosXmlResult: accessUrl is where the uploaded object can be read.
package com.tencent.cos.xml.model;

public class CosXmlResult {
    public String accessUrl;
}
