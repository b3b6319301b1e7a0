package com.example.ailpro.xdimg;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.ailpro.R;
import com.example.ailpro.log.ImageLoaderHelper;
import com.example.ailpro.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Stack of user cards with a bar of buttons under it. The front card can be dragged away to the
 * left (not interested) or right (interested); the buttons throw it left, right or up (chat).
 * The cards behind grow as the front card leaves. The CardEventListener hears which card shows,
 * which card left and how, and taps on the front card.
 */
public class CardSlidePanel extends ViewGroup {
	private static final int VIEW_COUNT = 4;
	// Each card behind is this much smaller; the second card ends at 0.92
	private static final float SCALE_STEP = 0.08f;

	CardEventListener cardEventListener;
	List cards = new ArrayList();
	// The card views, front card first
	List<View> cardViews = new ArrayList<View>();
	// Index in cards of the front card
	int currentIndex;
	View nopeButton;
	View likeButton;
	View superLikeButton;
	// The button bar, above the cards and never dragged
	View topView;
	boolean locked;
	private final TextView nameView;
	private final ViewDragCallback dragCallback;
	private final ViewDragHelper dragHelper;
	private final GestureDetector moveDetector;
	private int homeLeft;
	private int homeTop;
	private int yStep;
	private View flyingView;
	private int flyType;
	// Moves a card that was let go or thrown one step with each display frame
	private final Runnable settleStep = new Runnable() {
		@Override
		public void run() {
			if (dragHelper.continueSettling(false))
				postOnAnimation(this);
			else if (flyingView != null)
				finishFlight();
		}
	};

	public CardSlidePanel(Context context) {
		this(context, null);
	}

	public CardSlidePanel(Context context, AttributeSet attrs) {
		super(context, attrs);
		dragCallback = new CardDragCallback(this, (byte) 0);
		dragHelper = ViewDragHelper.create(this, 10f, dragCallback);
		moveDetector = new GestureDetector(context, new ScrollGestureListener(this));
		CardClickListener clickListener = new CardClickListener(this);
		for (int i = 0; i < VIEW_COUNT; i++) {
			ImageView card = new ImageView(context);
			card.setScaleType(ImageView.ScaleType.CENTER_CROP);
			card.setBackgroundColor(Color.WHITE);
			card.setOnClickListener(clickListener);
			cardViews.add(card);
		}
		// The front card is added last so that it is drawn on top
		for (int i = VIEW_COUNT - 1; i >= 0; i--)
			addView(cardViews.get(i));
		LinearLayout bar = new LinearLayout(context);
		bar.setOrientation(LinearLayout.VERTICAL);
		nameView = new TextView(context);
		nameView.setGravity(Gravity.CENTER);
		nameView.setTextSize(18);
		nameView.setTextColor(Color.rgb(0x33, 0x33, 0x33));
		bar.addView(nameView);
		LinearLayout buttons = new LinearLayout(context);
		nopeButton = addButton(buttons, "不喜欢", clickListener);
		superLikeButton = addButton(buttons, "聊天", clickListener);
		likeButton = addButton(buttons, "喜欢", clickListener);
		bar.addView(buttons);
		topView = bar;
		addView(bar);
	}

	private static View addButton(LinearLayout row, String text, View.OnClickListener listener) {
		TextView button = new TextView(row.getContext());
		button.setText(text);
		button.setTextSize(16);
		button.setGravity(Gravity.CENTER);
		int padding = (int) (12 * row.getResources().getDisplayMetrics().density);
		button.setPadding(0, padding, 0, padding);
		button.setOnClickListener(listener);
		row.addView(button, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		return button;
	}

	public void setCardEventListener(CardEventListener listener) {
		cardEventListener = listener;
	}

	/**
	 * Shows the list's cards from its first one.
	 */
	public void setData(List list) {
		cards = list;
		currentIndex = 0;
		prepareSwipe();
		bindCards();
		if (cardEventListener != null && cards.size() > 0)
			cardEventListener.onCardShow(currentIndex);
	}

	private void bindCards() {
		for (int i = 0; i < VIEW_COUNT; i++) {
			ImageView card = (ImageView) cardViews.get(i);
			if (currentIndex + i < cards.size()) {
				card.setVisibility(View.VISIBLE);
				ImageLoaderHelper.displayImage(((UserInfo) cards.get(currentIndex + i)).getImgurl(), card, R.drawable.bg4);
			} else {
				card.setVisibility(View.INVISIBLE);
			}
		}
		if (currentIndex < cards.size()) {
			UserInfo user = (UserInfo) cards.get(currentIndex);
			nameView.setText(user.getNickname() + "  " + user.getAge_max() + "岁");
		} else {
			nameView.setText("");
		}
	}

	// Puts every card at rest: a card still flying away is done with, the others go home
	void prepareSwipe() {
		if (flyingView != null)
			finishFlight();
		dragHelper.abort();
		for (View card : cardViews) {
			card.offsetLeftAndRight(homeLeft - card.getLeft());
			card.offsetTopAndBottom(homeTop - card.getTop());
		}
		updateCardPosition(cardViews.get(0), 0);
	}

	/**
	 * Throws the front card away: type 0 to the left, 1 to the right, 2 upwards; other types do
	 * nothing.
	 */
	void swipeCard(int type) {
		if (type < 0 || type > 2)
			return;
		if (currentIndex >= cards.size()) {
			resetPanel();
			return;
		}
		View front = cardViews.get(dragCallback.getSwipeIndex(0));
		int left = type == 0 ? -front.getWidth() : type == 1 ? getWidth() : homeLeft;
		int top = type == 2 ? -front.getHeight() : homeTop;
		locked = true;
		flyingView = front;
		flyType = type;
		dragHelper.captureChildView(front, 0);
		dragHelper.smoothSlideViewTo(front, left, top);
		settle();
	}

	// The dragged card was let go: far enough to the side it flies out, else it goes back
	void dismissCard(View card) {
		int dx = card.getLeft() - homeLeft;
		if (Math.abs(dx) > card.getWidth() / 4) {
			locked = true;
			flyingView = card;
			flyType = dx < 0 ? 0 : 1;
			dragHelper.settleCapturedViewAt(dx < 0 ? -card.getWidth() : getWidth(), card.getTop());
		} else {
			dragHelper.settleCapturedViewAt(homeLeft, homeTop);
		}
		settle();
	}

	private void settle() {
		removeCallbacks(settleStep);
		postOnAnimation(settleStep);
	}

	// The front card has left: the next one comes to the front
	private void finishFlight() {
		int dismissed = currentIndex;
		int type = flyType;
		flyingView = null;
		locked = false;
		currentIndex++;
		prepareSwipe();
		bindCards();
		if (cardEventListener != null) {
			cardEventListener.onCardDismiss(dismissed, type);
			if (currentIndex < cards.size())
				cardEventListener.onCardShow(currentIndex);
		}
	}

	/**
	 * Puts the cards at rest and asks for the cards again.
	 */
	void resetPanel() {
		flyingView = null;
		locked = false;
		prepareSwipe();
		bindCards();
		if (cardEventListener != null)
			cardEventListener.onCardDismiss(currentIndex, 3);
	}

	// The cards behind the front one grow as it slides away (progress 0 to 1)
	void updateCardPosition(View changedView, float progress) {
		if (changedView != cardViews.get(0))
			return;
		for (int i = 1; i < VIEW_COUNT; i++) {
			View card = cardViews.get(i);
			float depth = Math.max(0, i - progress);
			card.setScaleX(1 - SCALE_STEP * depth);
			card.setScaleY(1 - SCALE_STEP * depth);
			card.setTranslationY(yStep * depth);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		boolean shouldIntercept = dragHelper.shouldInterceptTouchEvent(ev);
		boolean moved = moveDetector.onTouchEvent(ev);
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && !locked) {
			prepareSwipe();
			dragHelper.processTouchEvent(ev);
		}
		return shouldIntercept && moved;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		dragHelper.processTouchEvent(ev);
		return true;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		setMeasuredDimension(width, height);
		topView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
		int margin = width / 12;
		yStep = margin / 2;
		int cardWidth = Math.max(0, width - 2 * margin);
		int cardHeight = Math.max(0, height - topView.getMeasuredHeight() - 2 * margin - VIEW_COUNT * yStep);
		for (View card : cardViews)
			card.measure(MeasureSpec.makeMeasureSpec(cardWidth, MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(cardHeight, MeasureSpec.EXACTLY));
		homeLeft = margin;
		homeTop = margin;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		for (View card : cardViews)
			card.layout(homeLeft, homeTop, homeLeft + card.getMeasuredWidth(), homeTop + card.getMeasuredHeight());
		topView.layout(0, b - t - topView.getMeasuredHeight(), r - l, b - t);
		updateCardPosition(cardViews.get(0), 0);
	}
}
