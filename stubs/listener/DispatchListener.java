// Stand-in for a GroMore GDT adapter class, which is not served.
package listener;

public class DispatchListener {
    public DispatchListener(Object owner, int kind) {
    }
}
