/*
 * Carries where a published short video is stored: the endpoint, bucket name and video object key.
 * Every field starts null, and the setters store values without checks.
 */
package com.example.social.model;

public class ShortVideoPublishEncryptModel {

    private String Endpoint; //endPoint

    private String Bucket; // bucketName

    private String FileName; //视频ObjectKey

    public String getEndpoint() {
        return Endpoint;
    }

    public void setEndpoint(String endpoint) {
        Endpoint = endpoint;
    }

    public String getBucket() {
        return Bucket;
    }

    public void setBucket(String bucket) {
        Bucket = bucket;
    }

    public String getFileName() {
        return FileName;
    }

    public void setFileName(String fileName) {
        FileName = fileName;
    }
}
