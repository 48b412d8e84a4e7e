// Stand-in for the GroMore Kuaishou adapter's native ad bridge, which is not served.
package ks.adapter.ad;

import com.bytedance.msdk.adapter.ks.base.proto.MediationBaseAdBridge;

public class ViewCallback extends MediationBaseAdBridge {
}
