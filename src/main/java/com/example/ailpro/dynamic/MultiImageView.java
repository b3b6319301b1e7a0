/*
 * Image grid view: for one URL string it builds a single large image, for more it builds rows of
 * square cells, two per row for exactly four images and three per row otherwise, and loads each
 * image with Glide. Cell sizes come from a width measured once and kept in a static field shared
 * by every instance. Until that width is known, the layout holds one empty placeholder, and
 * onMeasure rebuilds it when the width arrives. A click on an image reports that image's list
 * index to the registered ImageClickCallback.
 */
package com.example.ailpro.dynamic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.ailpro.R;
import com.example.ailpro.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MultiImageView extends LinearLayout {
	/**
	 * Set from the first positive width that any instance measures and never changed after that;
	 * every instance sizes its cells from it.
	 */
	public static int measuredWidth = 0;
	private int maxImageHeight;
	/**
	 * Raw list whose elements must be String URLs, or createImageView throws ClassCastException.
	 */
	private List imageUrls = new ArrayList();

	private LinearLayout.LayoutParams rowParams;
	private LinearLayout.LayoutParams singleParams;
	private LinearLayout.LayoutParams leadingParams;
	private LinearLayout.LayoutParams trailingParams;
	private int cellSize = 0;
	/**
	 * Field initializers run after the LinearLayout constructor, so getContext() already works
	 * here; 3dp converted to pixels, used between cells and between rows.
	 */
	private int spacing = BaseActivity.dip2px(getContext(), 3f);
	/**
	 * Reset on each grid rebuild; createImageView reads it to find the first cell of a row.
	 */
	private int columnCount = 3;
	ImageClickCallback listener;

	private ImageView createImageView(int arrayIndex, final boolean multiImage) {
		
		final String imageUrl = (String) imageUrls.get(arrayIndex);
		
		ImageView imageView = new ImageView(getContext());
		if (multiImage) {
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// The first cell of each row has no margin and every other cell has a left margin of
			// spacing, so gaps fall only between cells.
			imageView.setLayoutParams(arrayIndex % columnCount == 0 ? leadingParams
					: trailingParams);
		} else {
			imageView.setAdjustViewBounds(true);
			imageView.setScaleType(ImageView.ScaleType.FIT_START);
			imageView.setMaxHeight(maxImageHeight);
			imageView
					.setMaxWidth(BaseActivity.dip2px(getContext(), 200));
			imageView.setLayoutParams(singleParams);
		}
		// Ids come from the URL hash, so duplicate URLs give duplicate ids.
		imageView.setId(imageUrl.hashCode());
		
		imageView.setOnClickListener(new ImageClickListener(this, arrayIndex));
		
		Glide.with(getContext()).load(imageUrl)
						.diskCacheStrategy(DiskCacheStrategy.ALL)
						.placeholder(R.drawable.studio)
						.error(R.drawable.studio)
						.dontAnimate().into(imageView);
		
		return imageView;
	}

	private void rebuildLayout() {
		setOrientation(VERTICAL);
		removeAllViews();
		
		// Without a width no sizes exist yet, so an empty child stands in until onMeasure supplies
		// one.
		if(measuredWidth==0){
			addView(new View(getContext()));
			return;
		}
		if (imageUrls == null || imageUrls.size() == 0)
			return;

		if (imageUrls.size() == 1) {
			addView(createImageView(0, false));

		} else {

			int rowCount;

			int imageCount = (imageUrls.size());
			if (imageCount == 4) {
				columnCount = 2;
			} else {
				columnCount = 3;
			}
			// Ceiling division: 5 images in 3 columns give 5 / 3 + 1 = 2 rows, while 6 images give
			// exactly 2.
			rowCount = imageCount / columnCount
					+ (imageCount % columnCount > 0 ? 1 : 0);

			for (int i = 0; i < rowCount; i++) {
				LinearLayout rowLayout = new LinearLayout(getContext());
				rowLayout.setOrientation(LinearLayout.HORIZONTAL);
				rowLayout.setLayoutParams(rowParams);
				if (i != 0) {
					rowLayout.setPadding(0, spacing, 0, 0);
				}

				int columnCountForRow = 0;
				if (imageCount % columnCount == 0) {
					columnCountForRow = columnCount;
				} else {
					// Only the last row can be short: with 5 images it holds 5 % 3 = 2 cells.
					columnCountForRow = (i == rowCount - 1) ?(imageCount % columnCount): columnCount;
				}
				addView(rowLayout);

				for (int j = 0; j < columnCountForRow; j++) {
					// Row-major index: row 1, column 1 with 3 columns is image 4.
					int index = i * columnCount + j;
					rowLayout.addView(createImageView(index, true));
				}

			}
		}
	}

	public MultiImageView(Context context) {
		super(context);
	}
	
	public MultiImageView(Context context, AttributeSet attrs){
		super(context, attrs);
	}
	public final void setListener(ImageClickCallback listener) {
		this.listener=listener;
	}
	
	public final void setImageUrls(List imageUrls) {
		if (imageUrls == null) {
			throw new IllegalArgumentException("imageList is null...");
		}
		
		this.imageUrls = imageUrls;
		if(measuredWidth>0) {
		  // Always a third of the width minus two gaps, even in the two-column layout: a width of
		  // 1080 with spacing 9 gives (1080 - 18) / 3 = 354.
		  cellSize = ((measuredWidth - spacing * 2) / 3);
		  // A single image's maximum height and its layout width are both two thirds of the
		  // measured width, 720 for a width of 1080.
		  maxImageHeight = measuredWidth * 2 / 3;		
		  singleParams = new LinearLayout.LayoutParams(maxImageHeight,LinearLayout.LayoutParams.WRAP_CONTENT);		
		  leadingParams = new LinearLayout.LayoutParams(cellSize, cellSize);		
		  trailingParams = new LinearLayout.LayoutParams(cellSize, cellSize);		
		  trailingParams.setMargins(spacing, 0, 0, 0);
		  rowParams=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
		}
		rebuildLayout();
		
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		//---布局的第一次显示才会更新界面
        if (measuredWidth > 0 && rowParams == null && imageUrls != null && imageUrls.size() > 0) {
			// A null rowParams means this instance got its URLs before the width was known, so
			// calling setImageUrls now builds the sizes and the grid.
			setImageUrls(imageUrls);
		} else if (measuredWidth==0) {
			
	        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
	        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
			// This local shadows the static field, which is why the assignment below names the
			// class.
			int measuredWidth = 0;
	        if (modeWidth==MeasureSpec.EXACTLY) measuredWidth = sizeWidth;
	        else {
	        	
				 // UNSPECIFIED, the only mode left, gives no width.
				 if(modeWidth==MeasureSpec.AT_MOST) measuredWidth = sizeWidth;
				 else measuredWidth = 0;   			
			}
	        
	        // Only a positive width is cached. A spec that yields no width, such as UNSPECIFIED,
	        // leaves it unset.
	        if(measuredWidth > 0){
	        	MultiImageView.measuredWidth = measuredWidth;
				if(imageUrls != null && imageUrls.size() > 0){
					setImageUrls(imageUrls);
				}
			}
			
		}
        
		// Runs after any rebuild, so LinearLayout measures the new children in this same pass.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);		
	}

	
}
