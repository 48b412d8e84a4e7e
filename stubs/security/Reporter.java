// Stand-in for a piece of the Alipay SDK (its security data uploader), which is not compiled here.
package security;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

public class Reporter {
    public static DataReportResult lastResult;
    public RpcService rpcService;

    public interface RpcService {
        DataReportResult reportData(DataReportRequest request);
    }
}
