package com.example.ailpro.pic;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：发表动态时已选的图片，在各界面之间共享；PublishedActivity.clearSelectedImages 清空
 */
public final class BitmapLoader {

	/** 已选图片的本地路径，最多9张 */
	public static List paths = new ArrayList();
	/** 由 paths 依次加载出的缩略图，与 paths 同序 */
	public static List bitmaps = new ArrayList();
	/** paths 中已加载进 bitmaps 的张数 */
	public static int selectedPosition = 0;
}
