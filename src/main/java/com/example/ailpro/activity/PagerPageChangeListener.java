/*
 * Keeps DtContentActivity's dot indicator on the selected ViewPager page; the scroll callbacks are
 * left empty.
 */
package com.example.ailpro.activity;

import android.support.v4.view.ViewPager;

public final class PagerPageChangeListener
  implements ViewPager.OnPageChangeListener
{
  final DtContentActivity activity;
  
  public PagerPageChangeListener(DtContentActivity dtContentActivity)
  {
    activity = dtContentActivity;
  }
  
  public final void onPageScrollStateChanged(int paramInt) {}
  
  public final void onPageScrolled(int paramInt1, float paramFloat, int paramInt2) {}
  
  public final void onPageSelected(int paramInt)
  {
    // paramInt is the new page index, so dot n is selected for page n.
    activity.indicator.selectDot(paramInt);
  }
}
