// Stand-in for the face-verification SDK's OSS settings: the bucket that uploads go to.
package com.dtf.face.config;

public class OSSConfig {
    public String BucketName;
}
