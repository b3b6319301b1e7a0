package com.example.ailpro.activity;

import android.graphics.Bitmap;

final class VipZsImageTarget extends com.a.a.h.b.g {
		final VipZsActivity owner;
		VipZsImageTarget(VipZsActivity activity){
			this.owner = activity;
		}
		
		@Override  
        public final void a(Object obj, com.a.a.h.a.d glideAnimation) {  
			Bitmap resource = (Bitmap) obj;
			// Scales the loaded bitmap to the screen width before it is shown in picture.
			owner.picture.setImageBitmap(BaseActivity.scaleBitmapToWidth(resource, BaseActivity.getScreenWidth(owner)));
        }
		
	}
