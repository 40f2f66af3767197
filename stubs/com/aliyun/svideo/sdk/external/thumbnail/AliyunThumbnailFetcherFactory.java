// Stand-in for the Aliyun short video SDK 3.x (com.aliyun.svideo.sdk.external), which no registry serves:
// makes thumbnail fetchers.
package com.aliyun.svideo.sdk.external.thumbnail;

public class AliyunThumbnailFetcherFactory {

    public static AliyunIThumbnailFetcher createThumbnailFetcher() {
        return new ThumbnailFetcher();
    }
}
