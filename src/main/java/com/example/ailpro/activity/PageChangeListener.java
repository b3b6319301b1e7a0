/*
 * Tracks the chat screen's pager. On each page selection it stores the page index as msgType and
 * moves the indicator dot to that index; scroll events are ignored.
 */
package com.example.ailpro.activity;

import android.support.v4.view.ViewPager;

public final class PageChangeListener
  implements ViewPager.OnPageChangeListener
{
  final MsgActivity activity;

  public PageChangeListener(MsgActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onPageScrollStateChanged(int state)
  {
  }

  @Override
  public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
  {
  }

  @Override
  public final void onPageSelected(int position)
  {
    this.activity.msgType = position;
    this.activity.loadMoreHelper.selectDot(position);
  }
}
