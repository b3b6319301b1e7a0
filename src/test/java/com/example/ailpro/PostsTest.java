/*
 * Exercises posting from the feed tab. The tests cover writing a post with gallery photos and
 * fetching its photo back from the server, commenting, praising, and deleting the post from the
 * member's own posts, plus browsing topics. They also check the refusals for an empty post, an
 * empty comment and too many photos. feedTab, pickPhotos and comment are the shared steps.
 * pickPhotos expects galleryPhoto to have placed photos first, since the album screen must list a
 * Camera album.
 */
package com.example.ailpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;


import com.example.ailpro.activity.HuatiActivity;
import com.example.ailpro.activity.HuatiContentActivity;
import com.example.ailpro.main.MyDynamicActivity;
import com.example.ailpro.model.Talk;
import com.example.ailpro.pic.ImageGridActivity;
import com.example.ailpro.pic.PublishedActivity;
import com.example.ailpro.pic.TestPicActivity;

/** Posts (publish with photos, feed, comments, praise, my posts, delete) and topics. */
public class PostsTest extends AppHost {

	/** Signs a new man in and passes the daily picks: the main screen with its posts tab open. */
	static Activity feedTab() throws Exception {
		// The feed lives as a tab inside the main screen, so callers get the main screen here and
		// reach the feed itself through tab(main).
		Activity main = main(signIn(true));
		main.findViewById(R.id.f_tab_fj).performClick();
		return main;
	}

	/** A post's comment button, the text typed in the comment box, its send button; the comment shows. */
	static void comment(Activity list, int button, int box, int send, String text) throws Exception {
		list.findViewById(button).performClick();
		// idle lets the comment box appear before text is typed into it.
		idle();
		type(list, box, text);
		list.findViewById(send).performClick();
		// A comment shows after a colon, so matching the colon plus the text tells the comment
		// apart from the post body.
		assertTrue(shows(list, ":" + text));
	}

	/** Album "Camera", its photos picked in order; the picker's 完成 returns to the publish screen. */
	static Activity pickPhotos(Activity publish, int count) throws Exception {
		GridView grid = (GridView) publish.findViewById(R.id.all_publishing_photo);
		idle();
		// The last cell of the photo grid is the one that opens the source menu; with no photos
		// chosen it is the only cell.
		grid.performItemClick(grid.getChildAt(grid.getChildCount() - 1), grid.getChildCount() - 1, 0);
		assertTrue(click(popup(),
				"从相册选择"));
		idle();
		Activity albums = next(publish);
		assertEquals(TestPicActivity.class, albums.getClass());
		assertTrue(screen(albums).contains("Camera"));
		GridView albumGrid = (GridView) albums.findViewById(R.id.grid_show);
		// The first album is opened, and the caller's galleryPhoto paths make it the Camera album
		// checked above.
		albumGrid.performItemClick(albumGrid.getChildAt(0), 0, 0);
		Activity photos = next(albums);
		assertEquals(ImageGridActivity.class, photos.getClass());
		GridView photoGrid = (GridView) photos.findViewById(R.id.grid_show);
		// Photos are clicked in grid order. A count above the picker's limit lets the picker
		// refuse the extras, as atMostNinePhotosGoWithAPost checks with ten.
		for (int i = 0; i < count; i++) {
			photoGrid.performItemClick(photoGrid.getChildAt(i), i, 0);
		}
		return photos;
	}

	@Test
	public void publishWithPhotoThenCommentPraiseAndDeleteInMyPosts() throws Exception {
		galleryPhoto("DCIM/Camera/IMG_0001.jpg", 80, 60);
		Activity main = feedTab();
		final Activity feed = tab(main);
		main.findViewById(R.id.action_button).performClick();
		final Activity publish = next(main);
		assertEquals(PublishedActivity.class, publish.getClass());
		type(publish, R.id.text_content_input, "周末去爬山");
		Activity photos = pickPhotos(publish, 1);
		assertTrue(click(photos.getWindow().getDecorView(), "完成(1)"));
		assertTrue(photos.isFinishing());
		// The publish screen is restarted by hand, as happens when the finished picker returns to
		// it, so that it takes up the chosen photo.
		ShadowInstrumentation.getInstrumentation().callActivityOnRestart(publish);
		final GridView grid = (GridView) publish.findViewById(R.id.all_publishing_photo);
		// Two cells means the one chosen photo plus the cell that adds more.
		assertTrue(waitUntil(() -> grid.getAdapter().getCount() == 2));
		assertTrue(click(publish.getWindow().getDecorView(), "发表"));
		assertTrue(waitUntil(() -> ShadowDialog.getLatestDialog() != null && dialogTexts().contains("发布成功")));
		assertTrue(waitUntil(publish::isFinishing));

		// Back on the feed: the new post with its photo, which the server serves as a picture
		resume(feed);
		assertTrue(shows(feed, "周末去爬山"));
		// The newest post is the adapter's first item. Its image address is opened directly to
		// show that the uploaded photo is served back as a JPEG.
		Talk post = (Talk) ((ListView) feed.findViewById(R.id.talk_list)).getAdapter().getItem(0);
		HttpURLConnection photo = (HttpURLConnection) new URL(post.getImgs()).openConnection();
		assertEquals(200, photo.getResponseCode());
		assertEquals("image/jpeg", photo.getContentType());

		comment(feed, R.id.item_list_reply_layout, R.id.bottom_sent_editTxt, R.id.send_button, "同去");
		feed.findViewById(R.id.item_list_praise_layout).performClick();
		assertTrue(toastBegins("点赞成功"));
		// The first praise takes the count to 1.
		assertEquals("1", text(feed, R.id.item_list_praise_text));

		// My posts (我的 tab, 我的动态): the post with the comment; a second praise is refused
		Activity me = tab(main, R.id.f_tab_wd);
		me.findViewById(R.id.WdListItemWdMyTalk).performClick();
		final Activity mine = next(me);
		assertEquals(MyDynamicActivity.class, mine.getClass());
		assertTrue(shows(mine, ":同去"));
		comment(mine, R.id.ll_comment, R.id.ed_dynamic_comment, R.id.btn_send, "好啊");
		mine.findViewById(R.id.ly_praise).performClick();
		// A second praise from the same account is refused, and the count shown on my posts stays
		// at 1.
		assertTrue(toastBegins("你已经赞过了"));
		assertEquals("1", text(mine, R.id.praises_num));

		mine.findViewById(R.id.ly_delete).performClick();
		assertTrue(dialogTexts().contains("确认删除该动态吗？"));
		assertTrue(click(dialog(), "确定"));
		assertTrue(toastBegins("删除成功"));
		// After the confirmed delete, the post's text is gone from my posts.
		assertFalse(screen(mine).contains("周末去爬山"));
	}

	@Test
	public void topicsShowTheServersTopicsAndOpenOne() throws Exception {
		Activity main = feedTab();
		Activity feed = tab(main);
		feed.findViewById(R.id.tab_topic_title).performClick();
		final Activity topics = next(feed);
		assertEquals(HuatiActivity.class, topics.getClass());
		assertTrue(shows(topics, "你理想中的另一半是什么样子？"));
		assertTrue(screen(topics).contains("第一次约会去哪里最好？"));
		// The card pager reports the card in view once a frame is drawn; its 参与话题 opens the topic
		final View join = ((ViewGroup) topics.findViewById(R.id.viewpager)).getChildAt(0)
				.findViewById(R.id.display_button);
		// The join button gets its click listener only after the pager reports the card in view,
		// which needs a drawn frame. The listener check makes sure the click below is not on an
		// inert button.
		frames(topics);
		assertTrue(join.hasOnClickListeners());
		join.performClick();
		assertEquals(HuatiContentActivity.class, next(topics).getClass());
	}

	@Test
	public void aPostNeedsTextOrPhotoAndACommentNeedsText() throws Exception {
		Activity main = feedTab();
		final Activity feed = tab(main);
		main.findViewById(R.id.action_button).performClick();
		final Activity publish = next(main);
		// Toasts are cleared so that the latest toast read below belongs to this press of 发表.
		ShadowToast.reset();
		click(publish.getWindow().getDecorView(), "发表");
		idle();
		assertEquals("内容跟图片至少发表一样", ShadowToast.getTextOfLatestToast());
		// With neither text nor photo, the screen stays open.
		assertFalse(publish.isFinishing());

		type(publish, R.id.text_content_input, "只有文字");
		click(publish.getWindow().getDecorView(), "发表");
		assertTrue(waitUntil(publish::isFinishing));
		resume(feed);
		assertTrue(shows(feed, "只有文字"));
		feed.findViewById(R.id.item_list_reply_layout).performClick();
		idle();
		feed.findViewById(R.id.send_button).performClick();
		assertEquals("发送内容不能为空", ShadowToast.getTextOfLatestToast());
		// The reply label still reads plain 评论, so the empty comment was not added.
		assertEquals("评论", text(feed, R.id.item_list_reply_text));
	}

	@Test
	public void atMostNinePhotosGoWithAPost() throws Exception {
		for (int i = 1; i <= 10; i++) {
			// Ten photos, one more than the nine allowed, fill the Camera album.
			galleryPhoto("DCIM/Camera/IMG_" + i + ".jpg", 80, 60);
		}
		Activity main = feedTab();
		main.findViewById(R.id.action_button).performClick();
		Activity publish = next(main);
		ShadowToast.reset();
		Activity photos = pickPhotos(publish, 10);
		idle();
		assertEquals("最多选择9张图片", ShadowToast.getTextOfLatestToast());
		// The finish button counts only the nine photos that were accepted.
		assertEquals("完成(9)", text(photos, R.id.finish_choose));
	}
}
