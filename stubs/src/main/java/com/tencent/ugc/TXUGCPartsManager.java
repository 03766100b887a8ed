// Stand-in for LiteAV UGC's TXUGCPartsManager: no recorded parts exist here.
package com.tencent.ugc;

public class TXUGCPartsManager {
    public void deleteAllParts() {
    }
}
