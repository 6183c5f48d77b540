/*
 * Offers a single shared instance that needs init(context) before getImagesBucketList; without it,
 * the query fails on a null context. Pictures are read from the media store newest first and
 * grouped by album display name in first-seen order. The albums are then sorted with ImageBucket's
 * own ordering.
 */
package com.branelix.yimengzhilian.photo;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.branelix.yimengzhilian.photo.bean.ImageBucket;
import com.branelix.yimengzhilian.photo.bean.ImageItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the pictures of the phone's media store and groups them by album (bucket), newest
 * first; the albums come sorted by picture count, largest first.
 */
public class AlbumHelper {

    /**
     * Created on the first getHelper call; every caller shares it and its context.
     */
    private static AlbumHelper instance;
    private Context context;

    private AlbumHelper() {
    }

    public static AlbumHelper getHelper() {
        if (instance == null) {
            instance = new AlbumHelper();
        }
        return instance;
    }

    public void init(Context context) {
        // A later init replaces the context for all users of the instance.
        this.context = context;
    }

    public List<ImageBucket> getImagesBucketList() {
        Map<String, ImageBucket> buckets = new LinkedHashMap<>();
        String[] columns = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        // Sorting by DATE_ADDED descending makes each album's imageList newest first.
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                columns, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        // A null cursor yields an empty list.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Indices follow the columns array: 0 is the file path and 1 is the album name.
                String path = cursor.getString(0);
                String name = cursor.getString(1);
                // Albums with the same display name merge into one bucket, and pictures with a
                // null name share a null key.
                ImageBucket bucket = buckets.get(name);
                if (bucket == null) {
                    bucket = new ImageBucket();
                    bucket.bucketName = name;
                    bucket.imageList = new ArrayList<>();
                    buckets.put(name, bucket);
                }
                ImageItem item = new ImageItem();
                item.setImagePath(path);
                bucket.imageList.add(item);
                // count always equals imageList's size.
                bucket.count++;
            }
            cursor.close();
        }
        List<ImageBucket> list = new ArrayList<>(buckets.values());
        // Collections.sort is stable, so buckets that rank equal keep their first-seen order.
        Collections.sort(list);
        return list;
    }
}
