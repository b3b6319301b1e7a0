/*
 * Shows a swipeable pager of discussion topics. onCreate opens a cancellable loading dialog and
 * requests the first topic-list page, with the session and page number signed by SignUtil. The
 * response goes to HuatiLoadCallback. addTopicViews turns each Topic into an inflated page showing
 * its image, title and content and adds it to the SlViewPager. Pager events go to a HuatiListener.
 */
package com.example.ailpro.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.ailpro.log.ImageLoaderHelper;
import com.example.ailpro.model.Topic;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.view.LoadingDialogHelper;
import com.example.ailpro.xdimg.SlViewPager;
import com.wmlover.R;

import java.util.List;

import cn.txplay.util.HttpTask;
import cn.txplay.util.SignUtil;

public class HuatiActivity extends BaseActivity implements View.OnClickListener {

	Context context;

	private TextView titleView;
	private ImageView backButton;
	SlViewPager viewPager;

	int index = 0;

	/**
	 * This is sent as the page parameter of the topic-list request. It starts at 0 and this class
	 * never changes it.
	 */
	private int page = 0;

	List<Topic> topics;

	Handler handler = new HuatiHandler(this);

	// Adds one page per topic to the pager
	static void addTopicViews(HuatiActivity activity, List list) {
		for (int i = 0; i < list.size(); i++) {
			Topic topic = (Topic) list.get(i);
			// The page is inflated with no parent, so the pager's addView supplies its layout
			// parameters.
			View view = LayoutInflater.from(activity.context).inflate(
					R.layout.huati_page, null);
			ImageView topicImage = (ImageView) view.findViewById(R.id.huati_image);
			TextView topicTitle = (TextView) view.findViewById(R.id.huati_name);
			TextView topicContent = (TextView) view.findViewById(R.id.huati_text);
			// The default image is shown in place of the topic image until it loads.
			ImageLoaderHelper.displayImage(topic.getImg_file(), topicImage,
					R.drawable.txplay_default_image);
			topicTitle.setText(topic.getTitle());
			topicContent.setText(topic.getContent());
			activity.viewPager.addView(view);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_back:
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_huati);
		context = this;

		viewPager = (SlViewPager) findViewById(R.id.viewpager);
		backButton = (ImageView) findViewById(R.id.button_back);
		backButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.title);
		titleView.setText("");

		LoadingDialogHelper.showLoadingWithCancel(context, "", true);
		// The callback gets this activity, so it can reach the pager and addTopicViews once the
		// list arrives.
		HttpTask task = new HttpTask(new HuatiLoadCallback(this), context);
		String url = "http://api.example/index.php?c=Talk&a=TopicList"
				+ SignUtil.sign(UserInfo.getInstance(context).getSession()
						+ "&page=" + this.page);
		task.request(url);

		viewPager.setListener(new HuatiListener(this));
	}

}
