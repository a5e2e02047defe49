// Stand-in for two outside classes under one name: the face-verification SDK's API gateway, whose OSS server can't be had
// (upload stores each file in a local bucket folder under java.io.tmpdir on a worker thread and reports through the callback), and Play
// Billing's product details result (the fetched and unfetched product lists).
package app.api;

import com.dtf.face.config.OSSConfig;
import com.dtf.face.network.APICallback;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ApiGateway {
    private static final ApiGateway INSTANCE = new ApiGateway(Collections.emptyList(), Collections.emptyList());
    private static final File BUCKETS = new File(System.getProperty("java.io.tmpdir"), "oss");

    public final List productDetails;
    public final List unfetchedProducts;

    public ApiGateway(List productDetails, List unfetchedProducts) {
        this.productDetails = productDetails;
        this.unfetchedProducts = unfetchedProducts;
    }

    public static ApiGateway getInstance() {
        return INSTANCE;
    }

    /** On a worker thread, as the SDK's network call, writes params' fileContent as fileName into the bucket of its ossConfig; the callback gets the stored path. */
    public void upload(Map params, APICallback callback) {
        new Thread(() -> {
            File bucket = new File(BUCKETS, ((OSSConfig) params.get("ossConfig")).BucketName);
            File file = new File(bucket, (String) params.get("fileName"));
            try {
                Files.createDirectories(bucket.toPath());
                Files.write(file.toPath(), (byte[]) params.get("fileContent"));
            } catch (IOException e) {
                callback.onError("UPLOAD_FAILED", e.toString());
                return;
            }
            callback.onSuccess(file.getPath());
        }).start();
    }
}
