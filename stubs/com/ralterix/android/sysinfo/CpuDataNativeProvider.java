// Stand-in for the cpuinfo native library's Java side (com.ralterix.android.sysinfo.CpuDataNativeProvider):
// the libcpuinfo-libs.so it drives is not to be had here, so its library init does no native work.
package com.ralterix.android.sysinfo;

public final class CpuDataNativeProvider {
    public static void initLibrary() {
    }
}
