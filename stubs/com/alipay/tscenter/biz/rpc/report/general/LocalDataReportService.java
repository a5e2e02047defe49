// Stand-in for the security SDK's data-report server, which can't be had: each report is appended as one JSON line to
// data-reports.jsonl under java.io.tmpdir; a write failure is thrown to the caller.
package com.alipay.tscenter.biz.rpc.report.general;

import com.alibaba.fastjson2.JSON;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.io.Writer;

public class LocalDataReportService implements DataReportService {
    private static final File REPORTS = new File(System.getProperty("java.io.tmpdir"), "data-reports.jsonl");

    @Override
    public DataReportResult reportData(DataReportRequest request) {
        try (Writer writer = new FileWriter(REPORTS, true)) {
            writer.write(JSON.toJSONString(request) + "\n");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        DataReportResult result = new DataReportResult();
        result.success = true;
        return result;
    }
}
