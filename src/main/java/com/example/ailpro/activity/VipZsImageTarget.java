package com.example.ailpro.activity;

import android.graphics.Bitmap;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

final class VipZsImageTarget extends SimpleTarget {
		final VipZsActivity owner;
		VipZsImageTarget(VipZsActivity activity){
			this.owner = activity;
		}
		
		@Override  
        public final void onResourceReady(Object obj, GlideAnimation glideAnimation) {  
			Bitmap resource = (Bitmap) obj;
			// Scales the loaded bitmap to the screen width before it is shown in giftImage.
			owner.giftImage.setImageBitmap(BaseActivity.scaleBitmapToWidth(resource, BaseActivity.getScreenWidth(owner)));
        }
		
	}
