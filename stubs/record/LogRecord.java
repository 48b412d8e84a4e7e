// Stand-in for a piece of the Alipay SDK (its log record), which is not compiled here: plain data.
package record;

import account.AccountRepository;

public final class LogRecord {
    public String type;
    public long time;
    public RecordId id;
    public short sequence;
    public AccountRepository source;

    public static LogRecord create(String type, long time, RecordId id, short sequence, AccountRepository source) {
        LogRecord record = new LogRecord();
        record.type = type;
        record.time = time;
        record.id = id;
        record.sequence = sequence;
        record.source = source;
        return record;
    }
}
