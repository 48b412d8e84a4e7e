// Stand-in for a piece of the Alipay SDK (a business context's statistic log), which is not
// compiled here: keeps the events and errors and formats them as one line.
package payment;

import java.util.ArrayList;
import java.util.List;

public final class StatisticLogger {
    private final List<String> entries = new ArrayList<>();

    public void putEvent(String id, String value) {
        entries.add(id + "," + value);
    }

    public void putError(String tag, String type, String message) {
        entries.add(tag + "," + type + "," + message);
    }

    public String format(String tag) {
        return tag + "|" + String.join("|", entries);
    }
}
