/*
 * Holds a named group of images with its count. compareTo returns o.count - count, so buckets with
 * more images sort first.
 */
package com.branelix.yimengzhilian.photo.bean;

import java.util.List;

public class ImageBucket implements Comparable<ImageBucket> {
    public int count = 0;
    public String bucketName;
    public List<ImageItem> imageList;

    @Override
    public int compareTo(ImageBucket o) {
        int result = o.count - count;
        return result;
    }
}
