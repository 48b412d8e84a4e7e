// Stand-in for a GroMore GDT adapter class, which is not served.
package ad.tasks;

public class DownloadTaskHolder {
}
