/*
 * Reads every row of the external MediaStore images table and groups the rows into Bucket objects
 * keyed by BUCKET_ID, each holding Item records with a file path. getInstance hands out one shared
 * manager. init must run before getImageList, because the query uses the ContentResolver that init
 * stores. Bucket and Item are Serializable, so an album's item list can travel in an Intent extra.
 */
package com.example.ailpro.pic;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 说明：本地图片管理器，从媒体库读出所有图片，按相册（所在文件夹）分组
 */
public final class ImageManager {

	/** 一个相册：名称及其中的图片 */
	public static final class Bucket implements Serializable {
		private static final long serialVersionUID = 1L;
		public String name;
		/** Item 的列表 */
		public ArrayList items = new ArrayList();
	}

	/** 一张图片：本地路径及是否已选 */
	public static final class Item implements Serializable {
		private static final long serialVersionUID = 1L;
		public String imagePath;
		public boolean selected;
	}

	private static ImageManager instance;

	private ContentResolver resolver;

	public static ImageManager getInstance() {
		if (instance == null) {
			instance = new ImageManager();
		}
		return instance;
	}

	public void init(Context context) {
		resolver = context.getContentResolver();
	}

	/**
	 * 所有相册，按媒体库中首次出现的顺序；每次调用都重新查询
	 */
	public List getImageList() {
		Map buckets = new LinkedHashMap();
		Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_ID,
						MediaStore.Images.Media.BUCKET_DISPLAY_NAME }, null, null, null);
		// A null cursor leaves the map empty, so an empty list is returned.
		if (cursor != null) {
			while (cursor.moveToNext()) {
				// Column indexes follow the projection: 0 is DATA (the path), 1 the bucket id, 2
				// the display name.
				String bucketId = cursor.getString(1);
				Bucket bucket = (Bucket) buckets.get(bucketId);
				if (bucket == null) {
					bucket = new Bucket();
					// The album name is taken from the first row seen for that bucket only.
					bucket.name = cursor.getString(2);
					buckets.put(bucketId, bucket);
				}
				Item item = new Item();
				item.imagePath = cursor.getString(0);
				bucket.items.add(item);
			}
			cursor.close();
		}
		return new ArrayList(buckets.values());
	}
}
