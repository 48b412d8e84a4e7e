// Stand-in for a piece of the Alipay SDK (its security data report result), which is not compiled here.
package com.alipay.tscenter.biz.rpc.report.general.model;

public class DataReportResult {
    public boolean success;
    public String resultCode;
}
