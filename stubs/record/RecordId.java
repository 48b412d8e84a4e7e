// Stand-in for a piece of the Alipay SDK (a log record's device id), which is not compiled here.
package record;

public final class RecordId {
    public final String id;

    public RecordId(String id) {
        this.id = id;
    }
}
