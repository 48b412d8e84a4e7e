// Stand-in for the GroMore Kuaishou adapter (com.bytedance.msdk.adapter.ks), which is not served.
package com.bytedance.msdk.adapter.ks.base.config;

public class MediationAdSlotValueSet {
}
