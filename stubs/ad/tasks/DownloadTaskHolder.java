// Stand-in for a GroMore GDT adapter class, which is not served.
package ad.tasks;

import com.bytedance.msdk.adapter.gdt.base.config.MediationInitConfig;

public class DownloadTaskHolder {
    public void init(MediationInitConfig config) {
    }
}
