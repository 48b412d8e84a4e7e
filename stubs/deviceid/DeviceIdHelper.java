// Stand-in for the vivo VMS identifier SDK's id statistics (MSA OAID), which is not served.
package deviceid;

import stats.IdStatsWriter;

public class DeviceIdHelper {
    public static int oaidA, oaidB, oaidC, oaidD;
    public static int vaidA, vaidB, vaidC, vaidD;
    public static int aaidA, aaidB, aaidC, aaidD;
    public static IdStatsWriter writer;

    public static String buildId(DeviceIdHelper helper, int a, int b, int c, int d) {
        return a + "," + b + "," + c + "," + d;
    }
}
