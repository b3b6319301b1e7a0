/*
 * Binds a list of talks to rows that show the avatar, name, time, text, images, up to nine
 * comments, and the praise, white and reply counters, and wires each part of a row to the click
 * listeners of this package. It also holds the state those listeners share: the talks list, the
 * host Handler, the bottom comment bar, and the talk position and comment index of the pending
 * reply, which addComment reads to append the user's new comment. Network callbacks update the
 * Talk models and call notifyDataSetChanged so rows rebind from them.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.ailpro.R;
import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.dynamic.MultiImageView;
import com.example.ailpro.model.Comment;
import com.example.ailpro.model.Talk;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.util.ViewHolders;
import com.example.ailpro.view.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class TalkAdapter2 extends BaseListAdapter {
    /**
     * Host handler; CommentClickListener2 and ReplyClickListener post messages 103 and 104 to it.
     */
    Handler handler;
    /**
     * appendTalks and addComment change this list in place; listeners index into it by row
     * position.
     */
    List talks;
    Context context;
    /**
     * Bottom comment bar shared by all rows; its edit text is R.id.bottom_sent_editTxt.
     */
    LinearLayout commentLayout;
    /**
     * Keyed by position as a String; WhiteResponseCallback stores true here after a parsed reply.
     */
    HashMap whiteFlags  = new HashMap();
    /**
     * Talk that the next addComment targets, set by ReplyClickListener and CommentClickListener2.
     */
    int commentTalkPosition;
    /**
     * Only CommentClickListener2 sets it, so after a reply-button tap it keeps its last value
     * (initially 0).
     */
    int commentIndex = 0;//要评论的那条评论的index
    /**
     * Overwritten with each bound talk's income in getView.
     */
    String income;
    private ListView listView;
    /**
     * Endpoint chosen by WhiteClickListener just before each request.
     */
    String  whiteUrl = "";
    public TalkAdapter2(Context context, List talks, LinearLayout commentLayout, Handler handler){
        super(context,talks);
        this.context = context;
        this.talks = talks;
        this.commentLayout = commentLayout;
        this.handler = handler;
    }

    public  ListView setListView(ListView view){
        this.listView = view;
        return listView;
    }
    /**
     * Forces the soft keyboard up for the given view and hides the bar's bottom_sent_btn while
     * typing.
     */
    public  void  showCommentInput(View view){
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
        commentLayout.findViewById(R.id.bottom_sent_btn).setVisibility(View.GONE);
    }

    /**
     * Appends a locally built comment by the current user to the talk at commentTalkPosition, then
     * rebinds. pid becomes comment_id: addCommentView shows "0" as a plain comment and any other
     * value as a reply to to_nickname.
     */
    public  void addComment(String content,String pid){

        Comment comment = new Comment();
        comment.setUid(UserInfo.getInstance(context).getUid());
        comment.setNickname(UserInfo.getInstance(context).getNickname());
        // to_nickname is taken from the comment at commentIndex, and only when the talk already
        // has comments; with none it stays unset.
        if(((Talk)talks.get(commentTalkPosition)).getCommentList().size() >0){
            comment.setTo_nickname(((Comment)(((Talk)talks.get(commentTalkPosition)).getCommentList())
                    .get(commentIndex)).getNickname());
        }
        comment.setContent(content);
        comment.setComment_id(pid);
        ((Talk)talks.get(commentTalkPosition)).getCommentList().add(comment);
        notifyDataSetChanged();
    }

    /**
     * An empty batch adds nothing but still triggers a rebind.
     */
    public void appendTalks(List talks){
        if(talks.size()>0){
            this.talks.addAll(talks);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        if (!AppUtils.isEmpty(((Talk)talks.get(position)).getImgs()) ) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final Talk talk = (Talk) talks.get(position);

        // Rows are recycled, so each view and listener below is set on every bind; anything left
        // unset would show the previous talk's state.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.dynamic_list_item,
                    parent, false);
        }
        // 头像 图像展示 点赞 心动 回复
        CircleImageView userIcon = (CircleImageView)ViewHolders.findView(convertView, R.id.item_list_avatar);
        MultiImageView contentImg = (MultiImageView)ViewHolders.findView(convertView, R.id.item_list_content_image);
        ImageView praiseIcon = (ImageView)ViewHolders.findView(convertView, R.id.item_list_praise_image);
        ImageView whiteIcon = (ImageView)ViewHolders.findView(convertView, R.id.item_list_white_image);
        ImageView moreIcon = (ImageView)ViewHolders.findView(convertView, R.id.dt_more);
        LinearLayout whiteLayout = (LinearLayout)ViewHolders.findView(convertView, R.id.item_list_white);
        LinearLayout praiseLayout = (LinearLayout)ViewHolders.findView(convertView, R.id.item_list_praise_layout);
        LinearLayout replyLayout = (LinearLayout)ViewHolders.findView(convertView, R.id.item_list_reply_layout);
        LinearLayout commentsLayout = (LinearLayout)ViewHolders.findView(convertView, R.id.dt_comments_layout);
        LinearLayout commentViewLayout = (LinearLayout)ViewHolders.findView(convertView, R.id.dt_comments);

        TextView userName = (TextView)ViewHolders.findView(convertView, R.id.item_list_name_text);
        TextView from = (TextView)ViewHolders.findView(convertView, R.id.item_list_content);

        TextView tag = (TextView)ViewHolders.findView(convertView, R.id.item_list_tag);
        TextView time = (TextView)ViewHolders.findView(convertView, R.id.item_list_time);
        TextView praise = (TextView)ViewHolders.findView(convertView, R.id.item_list_praise_text);
        TextView commentText = (TextView)ViewHolders.findView(convertView, R.id.item_list_reply_text);
        TextView whiteText = (TextView)ViewHolders.findView(convertView, R.id.item_list_white_text);

        TextView tvTotalComment = (TextView) ViewHolders.findView(convertView, R.id.dt_replay_num_text);

        //评论列表
        int cnt = ((Talk)talks.get(position)).getCommentList().size();
        // With no comments the whole block is hidden, so a recycled row's old comment views stay
        // invisible without being removed.
        if(cnt > 0){
            commentViewLayout.setVisibility(View.VISIBLE);
            commentsLayout.removeAllViews();
            // Past nine comments, only the first nine are drawn and the count label opens the talk
            // detail. For example, 12 comments draw 9 rows and the label shows 12.
            if(cnt>9){
                tvTotalComment.setVisibility(View.VISIBLE);
                tvTotalComment.setText("查看全部"+cnt+"条评论");
                tvTotalComment.setOnClickListener(new TalkContentClickListener(this,position));
                for(int i=0;i<9;i++){//只显示9条
                    addCommentView(position,i,commentsLayout);
                }
            }else{
                tvTotalComment.setVisibility(View.GONE);
                for(int i=0;i<cnt;i++){
                    addCommentView(position,i,commentsLayout);
                }
            }
        }else{
            commentViewLayout.setVisibility(View.GONE);
        }

        //是否是认证用户 显示
        if(((Talk)talks.get(position)).getIscheck().equals("0")){
            // An ischeck of "0" draws the avatar grayed.
            userIcon.grayed = true;
        }else{
            userIcon.grayed = false;
        }
        userName.setText(((Talk)talks.get(position)).getNickname());
        // income is an adapter field, so it holds the value of the last row bound.
        income = ((Talk)talks.get(position)).getIncome();
        time.setText(((Talk)talks.get(position)).getCreate_time());

        if(AppUtils.isEmpty(((Talk)talks.get(position)).getContent())){
            from.setVisibility(View.GONE);
        }else{
            from.setVisibility(View.VISIBLE);
        }
        // Text containing six asterisks gets a four-character suffix and opens the VIP screen when
        // tapped. For example, "ab******" becomes "ab******点击查看" with start = 2: the span 2–8
        // colors the asterisks and the span 8–12 colors the suffix.
        if(((Talk)talks.get(position)).getContent().indexOf("******") >=0){
            String temp = ((Talk)talks.get(position)).getContent().replace("******","******点击查看");
            int start = temp.indexOf("******");
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(temp);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#5594B3")), start, start + 6, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#ff7a7a")), start + 6, start + 10, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            from.setText(spannableStringBuilder);
            tag.setVisibility(View.GONE);
            from.setOnClickListener(new VipClickListener(this));
        }else{
            from.setText(BaseActivity.parseEmoticons(((Talk)talks.get(position)).getContent(),context));
            tag.setVisibility(View.GONE);
            // Replaces a VipClickListener that a recycled row may still carry.
            from.setOnClickListener(new NoOpClickListener(this));
        }

        // Positions are stored as String tags; PraiseClickListener2 and WhiteClickListener parse
        // them back with Integer.parseInt.
        praiseLayout.setTag(""+position);
        whiteLayout.setTag(""+position);
        replyLayout.setTag(""+position);
        whiteIcon.setTag(""+position);
        praiseIcon.setTag(""+position);
        moreIcon.setTag(""+position);

        // A count of "0" shows a word instead of a number. The praise and white listeners strip
        // that word before parsing, so "赞" is read as 0.
        praise.setText(((Talk)talks.get(position)).getPraises().equals("0") ? "赞" : ((Talk)talks.get(position)).getPraises());
        commentText.setText(((Talk)talks.get(position)).getComments().equals("0") ? "评论" : ((Talk)talks.get(position)).getComments());
        whiteText.setText(((Talk)talks.get(position)).getWhited().equals("0") ? "心动" : ((Talk)talks.get(position)).getWhited());
        // The white and praise listeners take no position and read it from the clicked view's tag;
        // the reply and avatar listeners are built with the position.
        whiteLayout.setOnClickListener(new WhiteClickListener(this));
        replyLayout.setOnClickListener(new ReplyClickListener(this,position));
        praiseLayout.setOnClickListener(new PraiseClickListener2(this));
        // Glide loads the avatar from the talk's filename, showing default_useravatar while
        // loading and on error; dontAnimate turns off the transition.
        Glide.with(context).load(((Talk)talks.get(position)).getFilename()).placeholder(R.drawable.default_useravatar).dontAnimate().error(R.drawable.default_useravatar).into(userIcon);
        userIcon.setOnClickListener(new TalkUserClickListener(this,position));

        //显示动态中的图像内容
        if (contentImg != null) {
            // imgs is a comma-separated URL list. Each part becomes one grid image, and the same
            // list goes to the gallery, so "a,b" gives two images.
            if (!AppUtils.isEmpty(((Talk)talks.get(position)).getImgs())) {
                String[] urls = talk.getImgs().split(",");
                final ArrayList<String> imaList = new ArrayList<String>();
                for(int i=0;i<urls.length;i++){
                    imaList.add(urls[i]);
                }
                contentImg.setVisibility(View.VISIBLE);
                contentImg.setImageUrls(imaList);
                contentImg.setListener(new GalleryClickListener(this,imaList));

            } else {
                contentImg.setVisibility(View.GONE);
            }
        }

        //心动 点赞 icon 的变化
        if(((Talk)talks.get(position)).getIswhite().equals("1")) {
            // iswhite "1" selects the highlighted icon and color. Both branches set values, so
            // recycled rows never keep the old look.
            whiteIcon.setImageResource(R.drawable.praise_hover);
            whiteText.setTextColor(Color.parseColor("#ff7a7a"));
        }else{
            whiteIcon.setImageResource(R.drawable.dt_loves);
            whiteText.setTextColor(Color.parseColor("#999999"));
        }
        // Same for praise, driven by ispraise, which PraiseResponseCallback sets to "1".
        if(((Talk)talks.get(position)).getIspraise().equals("1")) {
            praiseIcon.setImageResource(R.drawable.dt_praise_hover);
            praise.setTextColor(Color.parseColor("#ff7a7a"));
        }else{
            praiseIcon.setImageResource(R.drawable.dt_praise);
            praise.setTextColor(Color.parseColor("#999999"));
        }

        return convertView;
    }


    /**
     * Inflates a row for comment i of the talk at position, colors the names, and appends it to
     * parent. Tapping the row starts a reply to that comment.
     */
    private void addCommentView(int position, int i, LinearLayout parent) {
        Comment comment = (Comment)((Talk)talks.get(position)).getCommentList().get(i);
        final View itemCommentView = View.inflate(context, R.layout.comment_listitem,null);
        LinearLayout commentItem = (LinearLayout)itemCommentView.findViewById(R.id.comment_item);
        TextView commentContent = (TextView)itemCommentView.findViewById(R.id.comment_content);
        // comment_id "0" marks a top-level comment shown as "nickname:content"; only the nickname,
        // index 0 up to its length, is colored.
        if(comment.getComment_id().equals("0")){
            String cc = comment.getNickname()+":"+comment.getContent();
            SpannableStringBuilder builder = new SpannableStringBuilder(BaseActivity.parseEmoticons(cc,context));
            ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.parseColor("#5986b3"));
            builder.setSpan(blueSpan,0, (comment.getNickname().length()), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            commentContent.setText(builder);
        }else{
            // Reply layout is nickname, the two-character reply word, the target nickname, a
            // colon, then the content. With nickname "Al" and target "Bo", the colored spans cover
            // 0–2 and 4–6.
            String cc = comment.getNickname()+"回复"+comment.getTo_nickname()+":"+comment.getContent();
            SpannableStringBuilder builder = new SpannableStringBuilder(BaseActivity.parseEmoticons(cc,context));
            ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.parseColor("#5986b3"));
            builder.setSpan(blueSpan,0, (comment.getNickname().length()), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            ForegroundColorSpan blueSpan2 = new ForegroundColorSpan(Color.parseColor("#5986b3"));
            builder.setSpan(blueSpan2,comment.getNickname().length()+2, comment.getNickname().length()+2+(comment.getTo_nickname().length()), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            commentContent.setText(builder);
        }
        parent.addView(itemCommentView);
        //点击一条评论事件
        commentItem.setOnClickListener(new CommentClickListener2(this,position,i));
    }
}
