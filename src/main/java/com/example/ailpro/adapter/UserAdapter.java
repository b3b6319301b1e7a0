/*
 * Lists users from a list of UserInfo in rows built from item_user, reusing recycled rows through
 * a UserViewHolder stored in the view tag. A date header appears above a row only when its
 * create_time differs from the row before. Height, province and age are hidden when their data is
 * missing. The constructor's type and a permission check choose what an avatar tap does: open the
 * profile, open VipPtActivity, or run ListDetailClickListener.
 */
package com.example.ailpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.log.ImageLoaderHelper;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.util.PowerChecker;
import com.example.ailpro.util.ProfileUtil;
import com.example.ailpro.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public final class UserAdapter extends BaseAdapter{
	  Context context;
	  /**
	   * The constructor replaces this with its list, so the adapter works on the caller's list
	   * object.
	   */
	  List users = new ArrayList();
	  String currentDate = "";
	  String previousDate;
	  /**
	   * A value of 1 turns on the permission check and the lock and chat icons in getView; any
	   * other value runs ListDetailClickListener on avatar taps.
	   */
	  private int type;
	  
	  public UserAdapter(Context context, List users, int type){
	    this.context = context;
	    this.users = users;
	    this.type = type;
	  }

	  public final UserInfo getUser(int position){
	    return (UserInfo)this.users.get(position);
	  }

	  public final void setUsers(List users){
	    // Non-null input is appended to the current list rather than swapped in, so the caller's
	    // list sees the new items too. Null clears the adapter by starting a new empty list.
	    if(users != null)
	      this.users.addAll(users);
	    else
	      this.users = new ArrayList();
	    notifyDataSetChanged();
	  }

	  public final int getCount(){
	    return this.users.size();
	  }

	  public final Object getItem(int position) {
	    return getUser(position);
	  }

	  public final long getItemId(int position) {
	    // Every row reports id 0.
	    return 0L;
	  }

	  public final View getView(final int position, View convertView, ViewGroup parent) {
		CircleImageView avatar;
	    ImageView chatIcon;
	    ImageView lockIcon;
	    TextView nicknameView;
	    TextView timeView;
	    TextView ageView;
	    TextView heightView;
	    TextView provinceView;
	    LinearLayout dateLayout;
	    UserViewHolder holder;
	    // Views are looked up only when a new row is inflated, and a recycled row returns them
	    // from its tag. Every field below must therefore be set on every call, or a row shows the
	    // previous user's data.
	    if(convertView == null){
	      holder = new UserViewHolder(this);
	      convertView = LayoutInflater.from(this.context).inflate(R.layout.item_user, null);
	      holder.avatar = ((CircleImageView)convertView.findViewById(R.id.avatar));
	      holder.chatIcon = ((ImageView)convertView.findViewById(R.id.chat_icon));
	      holder.lockIcon = ((ImageView)convertView.findViewById(R.id.lock_icon));
	      holder.nicknameView = ((TextView)convertView.findViewById(R.id.nickname_view));
	      holder.timeView = ((TextView)convertView.findViewById(R.id.time_view));
	      holder.ageView = ((TextView)convertView.findViewById(R.id.age_view));
	      holder.heightView = ((TextView)convertView.findViewById(R.id.height_view));
	      holder.provinceView = ((TextView)convertView.findViewById(R.id.province_view));
	      holder.dateLayout = ((LinearLayout)convertView.findViewById(R.id.date_layout));
	      convertView.setTag(holder);
	    }else{
	      holder = (UserViewHolder)convertView.getTag();
	    }
	    avatar = holder.avatar;
	    chatIcon = holder.chatIcon;
	    lockIcon = holder.lockIcon;
	    nicknameView = holder.nicknameView;
	    timeView = holder.timeView;
	    ageView = holder.ageView;
	    heightView = holder.heightView;
	    provinceView = holder.provinceView;
	    dateLayout = holder.dateLayout;
	    // The first row always shows its header. Later rows hide it when create_time equals the
	    // previous user's, so two users with the same create_time share one header.
	    if(position > 0){
	      previousDate = ((UserInfo)this.users.get(position - 1)).getCreate_time();
	      currentDate = ((UserInfo)this.users.get(position)).getCreate_time();
	      if(previousDate.equals(currentDate))
	        dateLayout.setVisibility(View.GONE);
	      else
	        dateLayout.setVisibility(View.VISIBLE);
	    }else{
	      dateLayout.setVisibility(View.VISIBLE);
	    }
	    nicknameView.setText(((UserInfo)this.users.get(position)).getNickname());
	    timeView.setText(((UserInfo)this.users.get(position)).getCreate_time());
	    // A height of "0" counts as no height; any other value is shown with "cm" appended.
	    if(((UserInfo)this.users.get(position)).getHeight().equals("0"))
	      heightView.setVisibility(View.GONE);
	    else{
	      heightView.setVisibility(View.VISIBLE);
	      heightView.setText(((UserInfo)this.users.get(position)).getHeight() + "cm");
	    }
	    if(AppUtils.isEmpty(((UserInfo)this.users.get(position)).getLive_province()))
	      provinceView.setVisibility(View.GONE);
	    else{
	      provinceView.setVisibility(View.VISIBLE);
	      provinceView.setText(AppUtils.getProvinceName(((UserInfo)this.users.get(position)).getLive_province()));
	    }
	    if(AppUtils.isEmpty(((UserInfo)this.users.get(position)).getBirthday())){
	      ageView.setVisibility(View.GONE);
	    }else{
	      // Only the year part of birthday, the text before the first "-", is parsed and passed to
	      // ProfileUtil.getYearsAgo. A birthday that does not start with digits throws
	      // NumberFormatException.
	      int age = Integer.parseInt(((UserInfo)this.users.get(position)).getBirthday().split("-")[0]);
	      String age2 = ProfileUtil.getYearsAgo(age);
	      ageView.setVisibility(View.VISIBLE);
	      ageView.setText(age2 + "岁");
	    }
	    ImageLoaderHelper.displayImage(((UserInfo)this.users.get(position)).getFilename(), avatar, R.drawable.avatar_def);
	    if(type == 1){
	    	// With type 1, users who pass the LEVEL_9 check see no lock or chat icon and open the
	    	// profile. Others see both icons and are sent to VipPtActivity.
	    	if(PowerChecker.checkPermission(context, PowerChecker.LEVEL_9)){
	    		lockIcon.setVisibility(View.GONE);
	    		chatIcon.setVisibility(View.GONE);
	    		avatar.setOnClickListener(new UserAvatarClickListener(this, position));
	    	}else{
	    		lockIcon.setVisibility(View.VISIBLE);
	    		chatIcon.setVisibility(View.VISIBLE);
	    		avatar.setOnClickListener(new VipClickListener2(this));
	    	}
	    } else{
	    	lockIcon.setVisibility(View.GONE);
	    	chatIcon.setVisibility(View.GONE);
	    	avatar.setOnClickListener(new ListDetailClickListener(this, position));
	    }
	    // An imgs value of "0" grays the avatar. Both branches set the flag, so recycled rows do
	    // not keep an old gray state.
	    if(((UserInfo)this.users.get(position)).getImgs().equals("0"))
	      avatar.grayed = true;
	    else
	      avatar.grayed = false;
	    return convertView;
	  }

}
