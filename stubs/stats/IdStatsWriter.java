// Stand-in for the vivo VMS identifier SDK's statistics writer (MSA OAID), also read as the Alipay global context; neither SDK is served.
package stats;

import android.content.Context;

public class IdStatsWriter {
    private static final IdStatsWriter INSTANCE = new IdStatsWriter();
    public Context context;

    public static IdStatsWriter getInstance() {
        return INSTANCE;
    }

    public String getId() {
        return null;
    }
}
