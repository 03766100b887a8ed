// Stand-in for Tencent COS's CosXmlRequest (a type in the result callbacks; the stand-in passes none).
package com.tencent.cos.xml.model;

public abstract class CosXmlRequest {
}
