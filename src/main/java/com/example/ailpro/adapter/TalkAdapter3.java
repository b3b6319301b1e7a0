/*
 * Builds the rows of a talk feed from a list of Talk objects and holds the state that its click
 * listeners share. getView inflates a fresh row on each call, fills it from the Talk, renders up
 * to nine comments, and attaches listeners that each carry this adapter. The comment listeners
 * write selectedPosition and commentPosition and open the shared commentInputLayout. addComment
 * then reads those fields to append a new Comment and refresh the list. Praise and heart callbacks
 * write back into the same Talk objects, so later getView calls show their results.
 */
package com.example.ailpro.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.log.ImageLoaderHelper;
import com.example.ailpro.model.Comment;
import com.example.ailpro.model.Talk;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.view.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//动态列表适配器
public final class TalkAdapter3 extends BaseAdapter{
	Context context;//运行上下文
	/**
	 * This is a raw list of Talk, and every listener casts items by position, so a stored position
	 * stays valid only while the list is unchanged.
	 */
	List talks;//数据集合
	/**
	 * The constructor sets this to 1. With 1, rows whose uid matches the signed-in user use the
	 * item_talk layout.
	 */
	private int mode;//模式，为1时自己的动态使用单独的布局
	/**
	 * This single input bar is shared by all rows; the comment listeners show it and look up
	 * comment_edit_text and transform_btn inside it.
	 */
	LinearLayout commentInputLayout;//评论输入界面
	/**
	 * Receives message 103 from comment taps and message 104 from taps on other users' comments.
	 */
	Handler handler;//Handler
	/**
	 * Overwritten on every getView call, so it refers only to the most recently built row.
	 */
	ViewHolder holder = null;//最近创建的数据项视图
	/**
	 * 构造函数
	 * @param context 运行上下文
	 * @param talks 数据集合
	 * @param commentInputLayout 评论输入界面
	 * @param handler Handler
	 */
	public TalkAdapter3(Context context, List talks,LinearLayout commentInputLayout,Handler handler) {
		super();
		this.context = context;
		this.talks = talks;
		this.commentInputLayout = commentInputLayout;
		this.handler = handler;
		mode = 1;
	}

	@Override
	public int getCount() {//返回数据项数量
		// Returns the list size; an empty list gives 0.
		if(talks.size()>0){
			return talks.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {//根据position返回数据项
		return talks.get(position);
	}

	@Override
	public long getItemId(int position) {//数据项ID即position
		return position;
	}
	
	/**
	 * CommentClickListener3 and CommentItemClickListener write this, and addComment uses it to
	 * pick the talk.
	 */
	int selectedPosition;//选择的数据项位置
	
	/**
	 * This is the index of the tapped comment within the selected talk. Only
	 * CommentItemClickListener sets it, so it keeps its last value after other taps.
	 */
	int commentPosition = 0;//评论的位置
	
	//记录已收到心动响应的数据项位置
	HashMap requestedMap = new HashMap();//标记
	ArrayList itemList = new ArrayList();
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {//获取数据项视图
		// A new holder and a newly inflated view are made on every call and convertView is not
		// reused, so each row gets fresh listeners bound to its own position.
		holder = new ViewHolder(this);
		View view = null;
		if(mode==1){
			if(((Talk)this.talks.get(position)).getUid().equals(UserInfo.getInstance(context).getUid())){//若为自己的
				view = LayoutInflater.from(context).inflate(R.layout.item_talk, null);
			}else{
				view = LayoutInflater.from(context).inflate(R.layout.item_talk_content, null);
			}
		}else{
			view = LayoutInflater.from(context).inflate(R.layout.item_talk_content, null);
		}
		holder.avatar = (CircleImageView) view.findViewById(R.id.avatar);//找到动态发布人头像
		holder.praiseIcon = (ImageView) view.findViewById(R.id.praise_icon);//赞
		holder.whiteIcon = (ImageView) view.findViewById(R.id.white_icon);//白马
		holder.commentIcon = (ImageView) view.findViewById(R.id.comment_icon);//评论
		holder.whiteLayout = (LinearLayout) view.findViewById(R.id.white_layout);//白马界面
		holder.praiseLayout = (LinearLayout) view.findViewById(R.id.praise_layout);//赞界面
		holder.commentLayout = (LinearLayout) view.findViewById(R.id.comment_layout);//评论界面
		
		holder.nicknameView = (TextView) view.findViewById(R.id.nickname_view);//昵称
		holder.timeView = (TextView) view.findViewById(R.id.time_view);//发表时间
		holder.contentView = (TextView) view.findViewById(R.id.content_view);//动态内容
		holder.praiseCountView = (TextView) view.findViewById(R.id.praise_count_view);//赞个数
		holder.commentCountView = (TextView) view.findViewById(R.id.comment_count_view);//评论个数
		holder.whiteCountView = (TextView) view.findViewById(R.id.white_count_view);//白马个数
		
		holder.moreCommentsView = (TextView) view.findViewById(R.id.more_comments_view);//更多评论（查看全部评论）
		holder.commentsContainer = (LinearLayout) view.findViewById(R.id.comments_container);//评论容器界面
		holder.commentBlock = (LinearLayout) view.findViewById(R.id.comment_block);//整个评论模块
		view.setTag(holder);
		
		// With no comments the block is hidden, and with up to 9 all are shown. Above 9, only the
		// first 9 appear plus a link. For example, 12 comments show 9 lines and "查看全部12条评论", which
		// opens DtContentActivity with the whole Talk.
		int count = ((Talk)this.talks.get(position)).getCommentList().size();//获取评论数量
		if(count>0){
			holder.commentBlock.setVisibility(View.VISIBLE);//显示评论模块
			holder.commentsContainer.removeAllViews();//清空评论容器
			if(count>9){
				holder.moreCommentsView.setVisibility(View.VISIBLE);//显示更多评论
				holder.moreCommentsView.setText("查看全部"+count+"条评论");//更多评论内容
				holder.moreCommentsView.setOnClickListener(new TalkContentClickListener2(this, position));
				
				for(int i=0;i<9;i++){//只显示前9条评论
					addCommentView(position, i, holder.commentsContainer);//在评论容器中添加每一条评论
				}
			}else{
				holder.moreCommentsView.setVisibility(View.GONE);
				for(int i=0;i<count;i++){//将评论一条一条添加
					addCommentView(position, i, holder.commentsContainer);//在评论容器中添加每一条评论
				}
			}
		}else{
			holder.commentBlock.setVisibility(View.GONE);
		}
		
		
		// An ischeck of "0" grays the avatar, and any other value shows it normally. equals is
		// called on the value, so it must not be null.
		if(((Talk)this.talks.get(position)).getIscheck().equals("0")){//审核状态为0
			holder.avatar.grayed = true;//头像显示为灰色
		}else{
			holder.avatar.grayed = false;
		}
		String content = "";
		holder.nicknameView.setText(((Talk)this.talks.get(position)).getNickname());//设置昵称
		content = ((Talk)this.talks.get(position)).getContent();//动态内容
		income = ((Talk)this.talks.get(position)).getIncome();//动态积分
		holder.timeView.setText(((Talk)this.talks.get(position)).getCreate_time());//动态发表时间
		
		if(!AppUtils.isEmpty(content)){//动态内容不为空
			holder.contentView.setVisibility(View.VISIBLE);//动态内容可见
		}else{
			holder.contentView.setVisibility(View.GONE);//动态内容不可见
		}

		holder.contentView.setText(BaseActivity.parseEmoticons(content, context));//解析内容中的表情
		// Positions are stored as strings. PraiseClickListener3 and WhiteClickListener2 parse them
		// back with Integer.parseInt, so the tag must stay a plain decimal number.
		holder.praiseLayout.setTag(position+"");//存储赞界面的数据项位置
		holder.whiteLayout.setTag(position+"");//存储白马界面的数据项位置
		holder.commentLayout.setTag(position+"");//存储评论界面的数据项位置
		
		holder.whiteIcon.setTag(position+"");//存储白马图标的数据项位置
		holder.praiseIcon.setTag(position+"");//存储赞图标的数据项位置
		holder.commentIcon.setTag(position+"");//存储评论图标的数据项位置
		
		// A count of "0" is replaced by the action label, which the click listeners strip off
		// again when they read the current count.
		holder.praiseCountView.setText((((Talk)this.talks.get(position)).getPraises().equals("0") ? "赞":((Talk)this.talks.get(position)).getPraises()));//赞个数
		holder.commentCountView.setText((((Talk)this.talks.get(position)).getComments().equals("0") ? "评论":((Talk)this.talks.get(position)).getComments()));//评论个数
		holder.whiteCountView.setText((((Talk)this.talks.get(position)).getWhited().equals("0") ? "心动":((Talk)this.talks.get(position)).getWhited()));//白马个数
		// The heart and praise listeners take no position; they read it from the tag set above on
		// the clicked layout.
		holder.whiteLayout.setOnClickListener(new WhiteClickListener2(this));//白马按键的点击事件监听器
		holder.commentLayout.setOnClickListener(new CommentClickListener3(this, position));//评论按键的点击事件监听器
		holder.praiseLayout.setOnClickListener(new PraiseClickListener3(this));//赞按键的点击事件监听器
		ImageLoaderHelper.displayImage(((Talk)this.talks.get(position)).getFilename(), holder.avatar, R.drawable.avatar_def);//发送人头像
		holder.avatar.setOnClickListener(new AvatarClickListener(this, position));
		
		// Each branch sets both the icon and the text color, so the row matches the Talk's iswhite
		// and ispraise values.
		if(((Talk)this.talks.get(position)).getIswhite().equals("1")){
			holder.whiteIcon.setImageResource(R.drawable.icon_whited);//显示已点击过的“心动”按键
			holder.whiteCountView.setTextColor(Color.parseColor("#ff7a7a"));//心动个数设为粉色
		}else{
			holder.whiteIcon.setImageResource(R.drawable.icon_xindong);//显示可点击的“心动”按键
			holder.whiteCountView.setTextColor(Color.parseColor("#999999"));//“心动”设为灰色
		}
		if(((Talk)this.talks.get(position)).getIspraise().equals("1")){
			holder.praiseIcon.setImageResource(R.drawable.icon_praised);//显示已点击过的“赞”按键
			holder.praiseCountView.setTextColor(Color.parseColor("#ff7a7a"));//赞个数设为粉色
		}else{
			holder.praiseIcon.setImageResource(R.drawable.icon_praise);//显示可点击的“赞”按键
			holder.praiseCountView.setTextColor(Color.parseColor("#999999"));//“赞”设为灰色
		}
		return view;
	}
	
	/**
	 * 添加评论到相应的显示位置
	 * @param postion 数据项位置
	 * @param commentPostion 评论位置
	 * @param commentContainer 评论容器
	 */
	private void addCommentView(int postion, int commentPostion, LinearLayout commentContainer){
		//从动态的取得对应的评论item
		Comment comment = (Comment) ((Talk) talks.get(postion)).getCommentList().get(commentPostion);
		//从布局文件取得view
		View view = LayoutInflater.from(context).inflate(R.layout.table_item_view_dt, null);
		//取得LinearLayout
		LinearLayout itemView = (LinearLayout)view.findViewById(R.id.item_layout);
		//取得TextView
		TextView item = (TextView) view.findViewById(R.id.table_item_tv);
		//设置相应的评论内容
		if(comment.getComment_id().equals("0")){//评论id为0，不是回复某人
			String content = comment.getNickname()+":"+comment.getContent();
			SpannableStringBuilder style = new SpannableStringBuilder(BaseActivity.parseEmoticons(content, context));//将内容经表情解析
			style.setSpan(new ForegroundColorSpan(Color.parseColor("#5986b3")), 0, comment.getNickname().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);//设置评论人的显示格式
			item.setText(style);
		}else{//评论用户回复了某人
			String content = comment.getNickname()+"回复"+comment.getTo_nickname()+":"+comment.getContent();
			SpannableStringBuilder style = new SpannableStringBuilder(BaseActivity.parseEmoticons(content, context));
			style.setSpan(new ForegroundColorSpan(Color.parseColor("#5986b3")), 0, comment.getNickname().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);//设置评论人昵称的显示格式
			// The second span skips the nickname plus the two characters of "回复". For example,
			// nickname "Ann" and to_nickname "Bob" give spans 0 to 3 and 5 to 8.
			style.setSpan(new ForegroundColorSpan(Color.parseColor("#5986b3")), comment.getNickname().length()+2, comment.getNickname().length()+2+comment.getTo_nickname().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);//设置回复人昵称的显示格式
			item.setText(style);
		}
		//添加相应的评论内容
		commentContainer.addView(view);//在评论容器中添加该条评论
		// Each comment line gets its own listener carrying both the talk position and the comment
		// index.
		itemView.setOnClickListener(new CommentItemClickListener(this, postion, commentPostion));//当点击某条评论时
	}
	

	/**
	 * 显示输入界面
	 * @param view 显示界面的view
	 */
	public void showCommentInput(View view) {
		// Shows the soft keyboard for the given field and hides transform_btn inside the shared
		// input bar.
		InputMethodManager inputManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		inputManager.showSoftInput(view, 2);//通过inputManager来显示键盘所在的view
		commentInputLayout.findViewById(R.id.transform_btn).setVisibility(View.GONE);//隐藏该按钮
	}
	
	/**
	 * 添加评论
	 * @param comment 评论
	 * @param comment_id 评论id
	 */
	public void addComment(String comment, String comment_id){
		// Builds the new Comment from the signed-in user's uid and nickname and appends it to the
		// talk at selectedPosition. notifyDataSetChanged then rebuilds the rows so the new line
		// appears.
		Comment cm = new Comment();
		cm.setUid(UserInfo.getInstance(context).getUid());
		cm.setNickname(UserInfo.getInstance(context).getNickname());
		// When the talk already has comments, to_nickname comes from the comment at
		// commentPosition, which must be below that talk's comment count or get throws
		// IndexOutOfBoundsException. A talk with no comments leaves to_nickname unset.
		if( ((Talk) talks.get(selectedPosition)).getCommentList().size() > 0){ //如果该动态已有评论
			//回复所选评论的发表人
			cm.setTo_nickname(((Comment) ((Talk) talks.get(selectedPosition)).getCommentList().get(commentPosition)).getNickname());
		}
		cm.setContent(comment);
		// comment_id decides how the comment is drawn: "0" draws a plain comment, and anything
		// else draws the reply form using to_nickname.
		cm.setComment_id(comment_id);
		((Talk) talks.get(selectedPosition)).getCommentList().add(cm);//将评论添加到所选位置的动态
		notifyDataSetChanged();
	}
	
	/**
	 * getView assigns this from each row's Talk income, so it holds the value of the last row
	 * rendered.
	 */
	String income;
	/**
	 * WhiteClickListener2 sets this just before each heart request.
	 */
	String requestUrl = "";
}
