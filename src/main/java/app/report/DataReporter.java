/*
 * Holds a report service, created as the local implementation, and a static slot for the last
 * report result, shared by all instances.
 */
package app.report;

import com.alipay.tscenter.biz.rpc.report.general.DataReportService;
import com.alipay.tscenter.biz.rpc.report.general.LocalDataReportService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

/** Sends data reports through its report service; the last outcome stays in lastResult. */
public class DataReporter {
    public static DataReportResult lastResult;

    public DataReportService reportService = new LocalDataReportService();
}
