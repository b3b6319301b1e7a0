/*
 * Builds the activity's two avatar rows. Message 3 fills topLeftLayout from talkList, and message
 * 5 fills topRightLayout from topicList. Each tile is inflated from rankuser_view. For viewers
 * with the level-99 permission, the sex and level icons are hidden and a click opens that user's
 * details. Other viewers see the icons, and a click goes to the VIP page. TopUserListCallback and
 * UserListCallback set the lists before sending these messages.
 */
package com.example.ailpro.main;

import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.ailpro.R;
import com.example.ailpro.log.ImageLoaderHelper;
import com.example.ailpro.util.PowerChecker;
import com.example.ailpro.view.CircleImageView;
import com.example.ailpro.view.GrayscaleTransformation;
import com.example.ailpro.view.LoadingDialogHelper;

final class WdUserListHandler extends Handler {
	WdUserListHandler(WdFragmentActivity activity) {
		this.activity = activity;
	}
	
	final WdFragmentActivity activity;

    @Override
    public final void handleMessage(Message message) {
    	switch(message.what)
    	{
    	case 3:
    		// Only case 3 dismisses the loading dialog, and case 5 does not.
    		LoadingDialogHelper.dismissLoading();
    		
    		// The row is cleared before it is rebuilt. Without this, every message 3 would add
    		// another set of tiles.
    		activity.topLeftLayout.removeAllViews();
    		
    		// An empty list shows talkNameText in place of the tiles, and a non-empty one hides
    		// it.
    		if(activity.talkList.size() != 0) {
    			activity.talkNameText.setVisibility(View.GONE);
    			
    			// only the first five users are shown
    			for(int i=0; i<activity.talkList.size(); i++) {
                	// The loop still visits every user, but only indexes 0 to 4 build tiles. With
                	// 8 users, tiles 0 to 4 are added and 5 to 7 are skipped.
                	if(i < 5) {
                        LayoutInflater inflater = LayoutInflater.from(activity); 
                        // Inflating with a null parent means the root layout's XML layout params
                        // are not applied when the tile is added.
                        final View view = inflater.inflate(R.layout.rankuser_view, null);
                        CircleImageView userAvatar = (CircleImageView) view.findViewById(R.id.userAvatar);
                        ImageView userSex = (ImageView) view.findViewById(R.id.userSex);
                        ImageView userLevel = (ImageView) view.findViewById(R.id.userLevel);
                        // The permission check repeats for every tile but returns the same answer
                        // within one pass. It decides both icon visibility and the click target.
                        if(PowerChecker.checkPermission(activity, PowerChecker.LEVEL_99)) {
                        	userSex.setVisibility(View.GONE);
                        	userLevel.setVisibility(View.GONE);
                            // The listener stores only the index and reads talkList when clicked.
                            int index = i;
                            view.setOnClickListener(new OpenTopUserClickListener(this, index));
                        }else {
                        	userSex.setVisibility(View.VISIBLE);
                        	userLevel.setVisibility(View.VISIBLE);
                        	view.setOnClickListener(new OpenVipPageClickListener(this));
                        }
                        // Case 3 loads avatars through ImageLoaderHelper, and case 5 uses Glide.
                        // Both pass common_icon along with the image file name.
                        ImageLoaderHelper.displayImage(activity.talkList.get(i).getFilename(), userAvatar, R.drawable.common_icon);
                        activity.topLeftLayout.addView(view);
                	}
                }
            }else {
            	activity.talkNameText.setVisibility(View.VISIBLE);
            }
    		
    		break;
    	case 5:

    		// Clearing first prevents duplicate tiles on repeated message 5. Unlike case 3, this
    		// row has no five-tile cap.
    		activity.topRightLayout.removeAllViews();
            if(activity.topicList.size() != 0) {
            	activity.talkStatusText.setVisibility(View.GONE);
                
                for(int i=0; i<activity.topicList.size(); i++) { 
                    LayoutInflater inflater = LayoutInflater.from(activity); 
                    final View view = inflater.inflate(R.layout.rankuser_view, null);
                    CircleImageView userAvatar = (CircleImageView) view.findViewById(R.id.userAvatar);
                    ImageView userSex = (ImageView) view.findViewById(R.id.userSex);
                    ImageView userLevel = (ImageView) view.findViewById(R.id.userLevel);
                    if(PowerChecker.checkPermission(activity, PowerChecker.LEVEL_99)) {
                    	userSex.setVisibility(View.GONE);
                    	userLevel.setVisibility(View.GONE);
                    	
                        int index = i;
                        // Like the top row, the listener holds only the index and looks up
                        // topicList when clicked.
                        view.setOnClickListener(new OpenUserInfoClickListener(this, index));
                    }else {
                    	view.setOnClickListener(new OpenVipClickListener(this));
                    	
                    	userSex.setVisibility(View.VISIBLE);
                    	userLevel.setVisibility(View.VISIBLE);
                    }
                    
                    // offline users get a transformed avatar
                    if(activity.topicList.get(i).getOnline().equals("1")) {
                    	// Only the exact string "1" takes this branch, and any other online value
                    	// gets the GrayscaleTransformation. Both branches show common_icon as the
                    	// placeholder.
                    	Glide.with(activity).load(activity.topicList.get(i).getFilename()).placeholder(R.drawable.common_icon).into(userAvatar);
                    }else {
                    	Glide.with(activity).load(activity.topicList.get(i).getFilename()).placeholder(R.drawable.common_icon).bitmapTransform(new com.bumptech.glide.load.Transformation[]{new GrayscaleTransformation(activity)}).into(userAvatar);
                    }
                    activity.topRightLayout.addView(view);
                }
            }else {
            	activity.talkStatusText.setVisibility(View.VISIBLE);
            }
            
    		break;
    	default:
    		break;
    	}
    }
}
