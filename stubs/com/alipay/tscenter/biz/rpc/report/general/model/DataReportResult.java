// Stand-in for the security SDK's data-report answer: whether the report was taken, and a result code.
package com.alipay.tscenter.biz.rpc.report.general.model;

public class DataReportResult {
    public boolean success;
    public String resultCode;
}
