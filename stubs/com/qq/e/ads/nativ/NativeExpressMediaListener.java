// Stand-in for the GDT (Tencent ads) SDK (com.qq.e), which is not served.
package com.qq.e.ads.nativ;

public interface NativeExpressMediaListener {
}
