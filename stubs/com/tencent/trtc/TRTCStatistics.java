// Stand-in for the Tencent TRTC SDK (com.tencent.trtc): call statistics.
package com.tencent.trtc;

public class TRTCStatistics {
}
