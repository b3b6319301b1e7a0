package com.example.ailpro.image;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;

/**
 * Stack of cards from an adapter, the first item on top. The top card can be dragged; flung out
 * to the left or right, it leaves the stack and the next item comes to the top.
 */
public class SwipeFlingAdapterView extends AdapterView<Adapter> {
	private static final int MAX_VISIBLE = 4;
	private static final float ROTATION_DEGREES = 15f;

	FlingAdapter adapter;
	ItemClickListener itemClickListener;
	private Adapter cardAdapter;
	private AdapterDataObserver dataObserver;
	// Adapter position of the top card
	private int firstCard;
	private View activeCard;
	private boolean inLayout;

	public SwipeFlingAdapterView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public Adapter getAdapter() {
		return cardAdapter;
	}

	@Override
	public void setAdapter(Adapter adapter) {
		if (cardAdapter != null && dataObserver != null)
			cardAdapter.unregisterDataSetObserver(dataObserver);
		cardAdapter = adapter;
		firstCard = 0;
		if (adapter != null) {
			dataObserver = new AdapterDataObserver(this, (byte) 0);
			adapter.registerDataSetObserver(dataObserver);
		}
		requestLayout();
	}

	@Override
	public View getSelectedView() {
		return activeCard;
	}

	@Override
	public void setSelection(int position) {
		throw new UnsupportedOperationException("Not supported");
	}

	// The top card has flown out of the stack
	void removeViewFromList() {
		activeCard = null;
		firstCard++;
		requestLayout();
	}

	@Override
	public void requestLayout() {
		if (!inLayout)
			super.requestLayout();
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		inLayout = true;
		removeAllViewsInLayout();
		activeCard = null;
		int count = cardAdapter == null ? 0 : cardAdapter.getCount();
		// The bottom card is added first, so the top one is drawn last
		for (int position = Math.min(count, firstCard + MAX_VISIBLE) - 1; position >= firstCard; position--) {
			View card = cardAdapter.getView(position, null, this);
			addCard(card, right - left, bottom - top);
			activeCard = card;
		}
		if (activeCard != null)
			activeCard.setOnTouchListener(new FlingTouchListener(activeCard, cardAdapter.getItem(firstCard),
					ROTATION_DEGREES, new AdapterFlingCallback(this)));
		inLayout = false;
	}

	private void addCard(View card, int width, int height) {
		ViewGroup.LayoutParams lp = card.getLayoutParams();
		if (lp == null)
			lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		addViewInLayout(card, -1, lp, true);
		int innerWidth = width - getPaddingLeft() - getPaddingRight();
		int innerHeight = height - getPaddingTop() - getPaddingBottom();
		card.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY), 0, lp.width),
				getChildMeasureSpec(MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.EXACTLY), 0, lp.height));
		int cardLeft = getPaddingLeft() + (innerWidth - card.getMeasuredWidth()) / 2;
		int cardTop = getPaddingTop() + (innerHeight - card.getMeasuredHeight()) / 2;
		card.layout(cardLeft, cardTop, cardLeft + card.getMeasuredWidth(), cardTop + card.getMeasuredHeight());
	}
}
