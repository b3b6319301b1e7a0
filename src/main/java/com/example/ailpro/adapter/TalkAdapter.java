/*
 * Binds a list of Talk posts to row_talk_in rows showing the nickname, time, emoticon-parsed text,
 * a new marker, praise avatars, up to nine inline comments and a picture grid. The per-row
 * listeners for praise, delete, comment, reply, images and "view all" each hold this adapter and a
 * position, and reach back through its package fields: the context, the talk list, the shared
 * comment input layout and a Handler that receives messages 103, 104 and 1. A comment or reply
 * click stores currentTalkPosition and currentCommentPosition, which addComment then uses to
 * append a comment built locally.
 */
package com.example.ailpro.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.txplay.util.Logger;

import com.example.ailpro.R;
import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.log.ImageLoaderHelper;
import com.example.ailpro.model.Comment;
import com.example.ailpro.model.Praise;
import com.example.ailpro.model.Talk;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.util.DisplayUtil;
import com.example.ailpro.view.CircleImageView;
import com.example.ailpro.xdimg.PredicateLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 说说适配器
 */
public final class TalkAdapter extends BaseAdapter {
	Context context;
	List talkList;
	/**
	 * Comment input area that lies outside the list and is shared by every row; the listeners show
	 * it, and showCommentInput hides its ll_edit_comment part.
	 */
	LinearLayout commentLayout;
	/**
	 * Receives message 103 from comment clicks, 104 from reply clicks and 1, carrying the position
	 * as a String, after a delete response.
	 */
	Handler handler;
	/**
	 * Set by comment and reply clicks; addComment reads both, so they need to be set before it is
	 * called.
	 */
	int currentTalkPosition;
	int currentCommentPosition;
	/**
	 * Rebuilt by every image click from the clicked talk's URLs.
	 */
	ArrayList imageList = new ArrayList();
	String commentDraft = "";
	/**
	 * Overwritten with the current talk's income on every getView call, so it holds the value from
	 * the last row bound.
	 */
	String income;

	public TalkAdapter(Context context, List talkList,
			LinearLayout commentLayout, Handler handler) {
		this.context = context;
		this.talkList = talkList;
		this.commentLayout = commentLayout;
		this.handler = handler;
	}

	/**
	 * Inflates one item_comment view for the comment at index position of talk pposition, colours
	 * the names and wires the reply area. A top-level comment, whose comment_id is "0", reads
	 * "nick:content" with the nickname coloured; any other reads "nick回复to:content" with both
	 * names coloured.
	 */
	private void addCommentView(final int pposition,final int position, LinearLayout mCommentLayout) {
		Comment comment = (Comment) ((Talk) talkList.get(pposition)).getCommentList().get(position);
		View commentView = LayoutInflater.from(context).inflate(
				R.layout.item_comment, null);
		TextView mTextView;
		LinearLayout commentReply;
		mTextView = (TextView) commentView.findViewById(R.id.info_user_comment);
		commentReply = (LinearLayout) commentView.findViewById(R.id.ll_comment_reply);
		if (comment.getComment_id().equals("0")) {
			String str = comment.getNickname() + ":" + comment.getContent();
			SpannableStringBuilder builder = new SpannableStringBuilder(
					BaseActivity.parseEmoticons(str, context));
			builder.setSpan(
					new ForegroundColorSpan(Color.parseColor("#5986b3")), 0,
					comment.getNickname().length(),
					Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			mTextView.setText(builder);
		} else {
			String str = comment.getNickname() + "回复"
					+ comment.getTo_nickname() + ":" + comment.getContent();
			SpannableStringBuilder builder = new SpannableStringBuilder(
					BaseActivity.parseEmoticons(str, context));
			builder.setSpan(
					new ForegroundColorSpan(Color.parseColor("#5986b3")), 0,
					comment.getNickname().length(),
					Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			// The second span starts after the nickname and the two characters of "回复"; for
			// nickname "Amy" and target "Bo" it covers indices 5 to 7.
			builder.setSpan(
					new ForegroundColorSpan(Color.parseColor("#5986b3")),
					comment.getNickname().length() + 2,
					comment.getNickname().length() + 2
							+ comment.getTo_nickname().length(),
					Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			mTextView.setText(builder);
		}
		mCommentLayout.addView(commentView);
		commentReply.setOnClickListener(new CommentReplyClickListener(this, pposition, position));
	}

	/**
	 * Every later row shifts down one index, and the refresh rebinds the listeners with the new
	 * positions.
	 */
	public final void removeTalk(int position) {
		talkList.remove(position);
		notifyDataSetChanged();
	}

	/**
	 * Raises the soft keyboard for the given view with SHOW_FORCED, then hides the ll_edit_comment
	 * part of the comment layout.
	 */
	public final void showCommentInput(View view) {
		((InputMethodManager) view.getContext().getSystemService(
				Context.INPUT_METHOD_SERVICE)).showSoftInput(view,
				InputMethodManager.SHOW_FORCED);
		commentLayout.findViewById(R.id.ll_edit_comment).setVisibility(
				View.GONE);
	}

	/**
	 * Builds a comment from the logged-in user's nickname and appends it to the talk at
	 * currentTalkPosition, then refreshes. The to-nickname is the user's own when the talk has no
	 * comments, otherwise the nickname of the comment at currentCommentPosition; any exception,
	 * such as an index outside a list, is dropped and nothing is added.
	 */
	public final void addComment(String content, String comment_id) {
		try {
			Comment comment = new Comment();
			UserInfo user = UserInfo.getInstance(context);
			comment.setNickname(user.getNickname());
			comment.setContent(content);
			comment.setComment_id(comment_id);
			if (((Talk) talkList.get(currentTalkPosition)).getCommentList()
					.size() == 0) {
				comment.setTo_nickname(user.getNickname());
			} else {
				comment.setTo_nickname(((Comment) ((Talk) talkList.get(currentTalkPosition))
						.getCommentList().get(currentCommentPosition))
						.getNickname());
			}
			((Talk) talkList.get(currentTalkPosition)).getCommentList().add(
					comment);
			notifyDataSetChanged();
		} catch (Exception e) {
		}
	}

	@Override
	public final int getCount() {
		return talkList.size();
	}

	@Override
	public final Object getItem(int position) {
		return talkList.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return 0;
	}

	@Override
	public final View getView(final int position, View v, ViewGroup parent) {
		TalkViewHolder talkViewHolder;
		// Views are looked up only when a row is first inflated; recycled rows take the holder
		// from the tag, so every view state below has to be reset on each call.
		if (v == null) {
			talkViewHolder = new TalkViewHolder(this);
			v = LayoutInflater.from(context).inflate(R.layout.row_talk_in, null);
			talkViewHolder.deleteLayout = (LinearLayout) v.findViewById(R.id.ly_delete);
			talkViewHolder.commentButton = (LinearLayout) v.findViewById(R.id.ll_comment);
			talkViewHolder.praiseLayout = (LinearLayout) v
					.findViewById(R.id.ly_praise);
			talkViewHolder.newIcon = (ImageView) v
					.findViewById(R.id.iv_discuss_new_center);
			talkViewHolder.nickname = (TextView) v.findViewById(R.id.nickname);
			talkViewHolder.time = (TextView) v.findViewById(R.id.tv_time);
			talkViewHolder.content = (TextView) v.findViewById(R.id.tv_content);
			talkViewHolder.picsLayout = (PredicateLayout) v
					.findViewById(R.id.ly_discuss_iu_pics);
			talkViewHolder.praiseCount = ((TextView) v.findViewById(R.id.praises_num));
			talkViewHolder.commentCount = ((TextView) v.findViewById(R.id.tv_comment));
			talkViewHolder.deleteText = ((TextView) v
					.findViewById(R.id.info_user_discuss_delete));
			talkViewHolder.openFullComments = (TextView) v
					.findViewById(R.id.open_full_comments);
			talkViewHolder.commentList = (LinearLayout) v
					.findViewById(R.id.comment_list);
			talkViewHolder.haveCommentLayout = (LinearLayout) v
					.findViewById(R.id.ly_have_comment);
			talkViewHolder.praiseHeads = (LinearLayout) v
					.findViewById(R.id.ll_praise_head);
			talkViewHolder.havePraiseLayout = (LinearLayout) v
					.findViewById(R.id.ly_have_praise);
			v.setTag(talkViewHolder);
		} else {
			talkViewHolder = (TalkViewHolder) v.getTag();
		}
		// Any have_new value other than "0" shows the new marker.
		if (!((Talk) talkList.get(position)).getHave_new().equals("0")) {
			talkViewHolder.newIcon.setVisibility(View.VISIBLE);
		} else {
			talkViewHolder.newIcon.setVisibility(View.GONE);
		}
		int commentCount = ((Talk) talkList.get(position)).getCommentList().size();
		// The combined comment and praise block shows when either list is non-empty; its comment
		// views are cleared first because a recycled row still holds children from its previous
		// talk.
		if (commentCount > 0 || ((Talk) talkList.get(position)).getPraiseList().size() > 0) {
			talkViewHolder.haveCommentLayout.setVisibility(View.VISIBLE);
			talkViewHolder.commentList.removeAllViews();
			if (((Talk) talkList.get(position)).getPraiseList().size() > 0) {
				talkViewHolder.havePraiseLayout.setVisibility(View.VISIBLE);
				// Cleared for the same reason, then one avatar view is inflated for each praise.
				talkViewHolder.praiseHeads.removeAllViews();
				for (int i = 0; i < ((Talk) talkList.get(position))
						.getPraiseList().size(); i++) {
					View view = LayoutInflater.from(context).inflate(
							R.layout.item_praise_head, null);
					CircleImageView circleImageView = (CircleImageView) view
							.findViewById(R.id.praise_head);
					ImageLoaderHelper.displayImage(
							((Praise) ((Talk) talkList.get(position))
									.getPraiseList().get(i)).getFilename(),
							circleImageView, R.drawable.default_avatar);
					talkViewHolder.praiseHeads.addView(view);
				}
			} else {
				talkViewHolder.havePraiseLayout.setVisibility(View.GONE);
			}
			// With more than nine comments only the first nine are drawn, and a "view all" link
			// shows the talk's comments count and opens the talk detail; with 12 comments, nine
			// appear.
			if (commentCount > 9) {
				talkViewHolder.openFullComments.setVisibility(View.VISIBLE);
				talkViewHolder.openFullComments.setText("查看全部"
						+ ((Talk) talkList.get(position)).getComments() + "条评论");
				talkViewHolder.openFullComments.setOnClickListener(new OpenTalkClickListener(this, position));
				for (int i = 0; i < 9; i++) {
					addCommentView(position,i, talkViewHolder.commentList);
				}
			} else {
				talkViewHolder.openFullComments.setVisibility(View.GONE);
				for (int i = 0; i < commentCount; i++) {
					addCommentView(position,i, talkViewHolder.commentList);
				}
			}
		} else {
			talkViewHolder.haveCommentLayout.setVisibility(View.GONE);
		}
		talkViewHolder.nickname.setText(((Talk) talkList.get(position)).getNickname());
		income = ((Talk) talkList.get(position)).getIncome();
		talkViewHolder.time.setText(((Talk) talkList.get(position)).getCreate_time());
		if (AppUtils.isEmpty(((Talk) talkList.get(position)).getContent())) {
			talkViewHolder.content.setVisibility(View.GONE);
		} else {
			talkViewHolder.content.setVisibility(View.VISIBLE);
			talkViewHolder.content.setText(BaseActivity.parseEmoticons(
					((Talk) talkList.get(position)).getContent(), context));
		}
		talkViewHolder.commentButton.setTag(position + "");
		// A zero count shows the label text instead of "0", and PraiseClickListener strips that
		// label off again when it counts.
		talkViewHolder.praiseCount.setText(((Talk) talkList.get(position)).getPraises().equals("0") ? "赞" :((Talk) talkList.get(position)).getPraises() );
		talkViewHolder.commentCount.setText(((Talk) talkList.get(position)).getComments().equals("0") ? "评论":((Talk) talkList.get(position)).getComments());
		// New listeners are attached on each bind so that they carry this row's current position.
		talkViewHolder.praiseLayout.setOnClickListener(new PraiseClickListener(this, position));
		talkViewHolder.deleteLayout.setOnClickListener(new DeleteTalkClickListener(this, position));
		talkViewHolder.commentButton.setOnClickListener(new CommentClickListener(this, position));// 评论
		LinearLayout.LayoutParams params = null;
		String imgs;
		String[] imageArray;
		ImageView imageView;
		// Cleared on every bind, so a talk without images shows none left over from a recycled
		// row.
		talkViewHolder.picsLayout.removeAllViews();
		if (!AppUtils.isEmpty(((Talk) talkList.get(position)).getImgs())) {
			Logger.log(BaseActivity.logTag, "position:--" + position);
			imgs = ((Talk) talkList.get(position)).getImgs();
			// imgs is comma-separated; each URL gets its own ImageView, tagged with that URL.
			imageArray = imgs.split(",");
			talkViewHolder.picsLayout.setHorizontalSpacing(5.0F);
			talkViewHolder.picsLayout.setVerticalSpacing(5.0F);
			for (int i = 0; i < imageArray.length; i++) {
				imageView = new ImageView(context);
				imageView.setTag(imageArray[i]);
				// A single image loads at its natural size through ScaledImageLoadListener, which
				// shrinks large bitmaps; with several, each is a center-cropped square a third of
				// the width that DisplayUtil.getContentWidth returns for 40.
				if (imageArray.length == 1) {
					com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(imageArray[i], imageView,
							ImageLoaderHelper.buildOptions(R.drawable.myspace_pic),
							new ScaledImageLoadListener(this, imageView));
					params = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.WRAP_CONTENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
				} else {
					params = new LinearLayout.LayoutParams(
							DisplayUtil.getContentWidth(context, 40) / 3,
							DisplayUtil.getContentWidth(context, 40) / 3);

					ImageLoaderHelper.displayImage(imageArray[i], imageView,
							R.drawable.myspace_pic);
				}
				params.setMargins(0, 0, 5, 0);
				imageView.setLayoutParams(params);
				imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				// The listener string is the full imgs value, "#" and the index, so "a,b#1" stands
				// for the second image, and ImageClickListener splits it back apart.
				imageView.setOnClickListener(new ImageClickListener(this, ((Talk) talkList
						.get(position)).getImgs() + "#" + i));
				talkViewHolder.picsLayout.addView(imageView, params);
			}
			return v;
		}
		return v;
	}

}
