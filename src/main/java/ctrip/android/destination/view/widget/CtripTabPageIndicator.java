/*
 * A horizontally scrolling strip of clickable text tabs kept in step with a ViewPager.
 * setViewPager must be called first: it registers the strip as the pager's page-change listener
 * and builds one tab per adapter page from its titles, with icons when the adapter implements
 * TabIconProvider. Tab taps, page swipes and rebuilds all go through setCurrentItem, which
 * notifies the Ctrip listener before and after the change, marks the matching tab selected and
 * posts a scroll that centres it. Measuring caps each tab's width from the available width, and
 * scroll events from the pager are forwarded to an optional external listener.
 */
package ctrip.android.destination.view.widget;

import android.content.Context;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ctrip.base.logical.component.controler.CtripAppController;

public class CtripTabPageIndicator extends HorizontalScrollView implements CtripPageIndicator
{
  private static final CharSequence EMPTY_TITLE = "";
  /**
   * When true, a measure pass under an exact width whose measured width changed reapplies
   * mSelectedTabIndex and reports it to the first-view listener.
   */
  private boolean isNeedReturn = true;
  private OnCtripPageChangeListener mCtripPageListener;
  private OnFirstViewCreatedListener mOnFirstViewCreatedListener;
  private ViewPager.OnPageChangeListener mListener;
  /**
   * A tap moves the pager only when the tab's index is below the adapter count, and tapping the
   * tab that is already current also fires the reselect listener.
   */
  private final View.OnClickListener mTabClickListener = new View.OnClickListener()
  {
    public void onClick(View paramAnonymousView)
    {
      CtripTabPageIndicator.TabView localTabView = (CtripTabPageIndicator.TabView)paramAnonymousView;
      int i = CtripTabPageIndicator.this.mViewPager.getCurrentItem();
      int j = localTabView.getIndex();
      if (j < CtripTabPageIndicator.this.mViewPager.getAdapter().getCount())
      {
        CtripTabPageIndicator.this.mViewPager.setCurrentItem(j);
        if ((i == j) && (CtripTabPageIndicator.this.mTabReselectedListener != null))
          CtripTabPageIndicator.this.mTabReselectedListener.onTabReselected(j);
      }
    }
  };
  private final TabLayout mTabLayout;
  private OnTabReselectedListener mTabReselectedListener;
  private Runnable mTabSelector;
  private ViewPager mViewPager;
  /**
   * Pixel width cap read by TabView.onMeasure; -1 leaves tabs uncapped.
   */
  private int mMaxTabWidth;
  /**
   * Survives notifyDataSetChanged, where it is clamped to the last tab.
   */
  private int mSelectedTabIndex;

  public CtripTabPageIndicator(Context paramContext)
  {
    this(paramContext, null);
  }

  public CtripTabPageIndicator(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
    setHorizontalScrollBarEnabled(false);
    this.mTabLayout = new TabLayout(paramContext, 2130772461);
    // The tab row wraps its content horizontally, so it can grow wider than this view and be
    // scrolled.
    addView(this.mTabLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
  }

  public void setOnTabReselectedListener(OnTabReselectedListener listener)
  {
    this.mTabReselectedListener = listener;
  }
  
  public void setOnCtripPageChangeListener(OnCtripPageChangeListener listener)
  {
    this.mCtripPageListener = listener;
  }

  public void onMeasure(int paramInt1, int paramInt2)
  {
    int i = View.MeasureSpec.getMode(paramInt1);
    // Only an exact width stretches the tabs to fill the viewport.
    boolean bool = i == View.MeasureSpec.EXACTLY;
    setFillViewport(bool);
    int j = this.mTabLayout.getChildCount();
    // Example: 5 tabs in a 1000px exact or at-most width are each capped at 400px, 2 tabs at
    // 500px; one tab or an unspecified width leaves them uncapped.
    if ((2 <= j) && ((i == View.MeasureSpec.EXACTLY) || (i == View.MeasureSpec.AT_MOST)))
    {
      if (2 < j)
        this.mMaxTabWidth = ((int)(0.4F * View.MeasureSpec.getSize(paramInt1)));
      else
        this.mMaxTabWidth = (View.MeasureSpec.getSize(paramInt1) / 2);
    }
    else
      this.mMaxTabWidth = -1;
    // Widths are taken before and after super.onMeasure to detect a change under an exact spec,
    // such as the first measure moving from 0 to the real width.
    int k = getMeasuredWidth();
    super.onMeasure(paramInt1, paramInt2);
    int m = getMeasuredWidth();
    if (bool && (k != m))
    {
      if (isNeedReturn)
      {
        // This also moves the pager and fires the Ctrip listener, and it runs again on every later
        // exact-width change.
        setCurrentItem(this.mSelectedTabIndex);
        if (mOnFirstViewCreatedListener != null) {
          mOnFirstViewCreatedListener.onCreated(mSelectedTabIndex);
        }
      }
    }
  }

  /**
   * Only one scroll is pending at a time. The runnable runs after layout so the tab's position is
   * known, then centres it: with tab left 600, tab width 200 and strip width 1000 it scrolls to
   * 600 - 400 = 200.
   */
  private void animateToTab(int paramInt)
  {
    final View localView = this.mTabLayout.getChildAt(paramInt);
    if (this.mTabSelector != null)
      removeCallbacks(this.mTabSelector);
    this.mTabSelector = new Runnable()
    {
      public void run()
      {
        int i = localView.getLeft() - (CtripTabPageIndicator.this.getWidth() - localView.getWidth()) / 2;
        CtripTabPageIndicator.this.smoothScrollTo(i, 0);
        // Clearing the field marks no scroll as pending, so reattaching does not post it again.
        CtripTabPageIndicator.this.mTabSelector = null;
      }
    };
    post(this.mTabSelector);
  }

  public void onAttachedToWindow()
  {
    super.onAttachedToWindow();
    // A scroll that was still pending at detach is posted again on reattach.
    if (this.mTabSelector != null)
      post(this.mTabSelector);
  }

  public void onDetachedFromWindow()
  {
    super.onDetachedFromWindow();
    if (this.mTabSelector != null)
      removeCallbacks(this.mTabSelector);
  }

  /**
   * A false flag gives width 0 with weight 1, so the tabs split the strip equally; a true flag
   * keeps each tab's natural width and shares any extra space by weight. A non-zero icon resource
   * is drawn left of the text.
   */
  private void addTab(int paramInt1, CharSequence paramCharSequence, int paramInt2, boolean paramBoolean)
  {
    int i = 0;
    TabView localTabView = new TabView(getContext());
    localTabView.index = paramInt1;
    localTabView.setFocusable(true);
    localTabView.setOnClickListener(this.mTabClickListener);
    localTabView.setText(paramCharSequence);
    if (paramInt2 != 0)
      localTabView.setCompoundDrawablesWithIntrinsicBounds(paramInt2, 0, 0, 0);
    if (paramBoolean)
      i = LinearLayout.LayoutParams.WRAP_CONTENT;
    this.mTabLayout.addView(localTabView, new LinearLayout.LayoutParams(i, LinearLayout.LayoutParams.MATCH_PARENT, 1.0F));
  }

  public void onPageScrollStateChanged(int paramInt)
  {
    if (this.mListener != null)
      this.mListener.onPageScrollStateChanged(paramInt);
  }

  public void onPageScrolled(int paramInt1, float paramFloat, int paramInt2)
  {
    if (this.mListener != null)
      this.mListener.onPageScrolled(paramInt1, paramFloat, paramInt2);
  }

  public void onPageSelected(int paramInt)
  {
    // A swipe updates tab selection before the external listener hears of it.
    setCurrentItem(paramInt);
    if (this.mListener != null)
      this.mListener.onPageSelected(paramInt);
  }
  
  /**
   * 初始化是否滚动到mSelectedTabIndex item，否则布局中的第一个view为0
   * @param isNeedReturn 默认为true
   */
  public void setInitCtripTabPageIndicator(boolean isNeedReturn){
      this.isNeedReturn = isNeedReturn;
  }
  
  public void setViewPager(ViewPager paramViewPager)
  {
    // Binding the same pager again does nothing and does not rebuild the tabs.
    if (this.mViewPager != paramViewPager)
    {
      if (this.mViewPager != null)
        this.mViewPager.setOnPageChangeListener(null);
      if (paramViewPager.getAdapter() == null)
        throw new IllegalStateException("ViewPager does not have adapter instance.");
      this.mViewPager = paramViewPager;
      paramViewPager.setOnPageChangeListener(this);
      notifyDataSetChanged();
    }
  }

  /**
   * Needs a bound pager. Every tab is rebuilt. The longest title's pixel width times the page
   * count decides the layout: longest title 120px with 4 pages gives 480, within a 1080px window,
   * so the tabs share the width equally; above the window width they keep their natural widths and
   * scroll.
   */
  public void notifyDataSetChanged()
  {
    this.mTabLayout.removeAllViews();
    PagerAdapter localPagerAdapter = this.mViewPager.getAdapter();
    TabIconProvider localObject = null;
    if (localPagerAdapter instanceof TabIconProvider)
      localObject = (TabIconProvider)localPagerAdapter;
    int i = localPagerAdapter.getCount();
    boolean isWidthEqualScreeWidth = false;
    String maxSizeTitleStr =  getMaxSizeTitle();
    TabView localTabView = new TabView(getContext());
    localTabView.setText(maxSizeTitleStr);
    TextPaint textPaint = localTabView.getPaint();
    
    if(textPaint.measureText(maxSizeTitleStr) * i > CtripAppController.getWindowWidth()){
        isWidthEqualScreeWidth = true;
    }
    int j = 0;
    while (true)
    {
      if (j >= i)
        break;
      Object titleObj = localPagerAdapter.getPageTitle(j);
      // A null title becomes an empty tab label.
      if (titleObj == null)
        titleObj = EMPTY_TITLE;
      addTab(j, (CharSequence)titleObj, localObject != null ? localObject.getIconResource(j) : 0, isWidthEqualScreeWidth);
      j++;
    }
    // With zero pages the index is left unchanged and selection still runs on an empty strip.
    if (i > 0 && this.mSelectedTabIndex >= i)
      this.mSelectedTabIndex = (i - 1);
    setCurrentItem(this.mSelectedTabIndex);
    requestLayout();
  }
  
  /**
   * Chooses by character count rather than pixel width; the first of equally long titles wins, and
   * the result is empty when there are no pages or every title is null.
   */
  private String getMaxSizeTitle(){
      String tempTitleStr = "";
      String adapterTitleStr = "";
      PagerAdapter localPagerAdapter = this.mViewPager.getAdapter();
      Object localObject = null;
      if (localPagerAdapter instanceof TabIconProvider)
        localObject = (TabIconProvider)localPagerAdapter;
      int i = localPagerAdapter.getCount();
      for (int j = 0; j < i; j++) {
          CharSequence pageTitle = localPagerAdapter.getPageTitle(j);
          tempTitleStr = pageTitle == null ? "" : pageTitle.toString();
          if(tempTitleStr.length() > adapterTitleStr.length()){
              adapterTitleStr = tempTitleStr;
          }
      }
      return adapterTitleStr;
  }

  public void setViewPager(ViewPager paramViewPager, int paramInt)
  {
    // The index is applied after binding, so it replaces the selection restored by the rebuild.
    setViewPager(paramViewPager);
    setCurrentItem(paramInt);
  }

  /**
   * Throws when no pager is bound. onPrePageChange gets the old and new index before the pager
   * moves, and onPageChange gets the new one after.
   */
  public void setCurrentItem(int paramInt)
  {
    if (this.mViewPager == null)
      throw new IllegalStateException("ViewPager has not been bound.");
    if(mCtripPageListener != null){
        mCtripPageListener.onPrePageChange(this.mSelectedTabIndex,paramInt);
    }
    this.mSelectedTabIndex = paramInt;
    this.mViewPager.setCurrentItem(paramInt);
    
    if(mCtripPageListener != null){
        mCtripPageListener.onPageChange(this.mSelectedTabIndex);
    }
    // An index with no matching tab leaves every tab unselected and posts no scroll.
    int i = this.mTabLayout.getChildCount();
    for (int j = 0; j < i; j++)
    {
      View localView = this.mTabLayout.getChildAt(j);
      boolean bool = j == paramInt;
      localView.setSelected(bool);
      if (bool)
        animateToTab(paramInt);
    }
  }

  public void setOnPageChangeListener(ViewPager.OnPageChangeListener paramOnPageChangeListener)
  {
    this.mListener = paramOnPageChangeListener;
  }
  
  public void setOnFirstViewCreatedListener(OnFirstViewCreatedListener l){
      this.mOnFirstViewCreatedListener = l;
  }

  /**
   * Tab label whose index, set by addTab, is the page position reported on click.
   */
  private class TabView extends TextView
  {
    private int index;

    public TabView(Context paramAttributeSet)
    {
      super(paramAttributeSet, null, 2130772461);
    }

    public void onMeasure(int paramInt1, int paramInt2)
    {
      super.onMeasure(paramInt1, paramInt2);
      // When the first measure exceeds the cap, a second pass measures the tab at exactly the cap.
      if ((CtripTabPageIndicator.this.mMaxTabWidth > 0) && (getMeasuredWidth() > CtripTabPageIndicator.this.mMaxTabWidth))
        super.onMeasure(View.MeasureSpec.makeMeasureSpec(CtripTabPageIndicator.this.mMaxTabWidth, View.MeasureSpec.EXACTLY), paramInt2);
    }

    public int getIndex()
    {
      return this.index;
    }
  }

  /**
   * An adapter that implements this supplies a drawable resource per page, where 0 means no icon.
   */
  private static abstract interface TabIconProvider
  {
    public abstract int getIconResource(int paramInt);
  }
  
  /**
   * Called around every setCurrentItem, including the calls made by rebuilds, measuring and
   * swipes, not only user taps.
   */
  public static abstract interface OnCtripPageChangeListener{
      public abstract void onPrePageChange(int oldSelectedTabIndex,int selectedTabIndex);
      public abstract void onPageChange(int selectedTabIndex);
  }
  
  public static abstract interface OnTabReselectedListener
  {
    public abstract void onTabReselected(int paramInt);
  }
  
  /**
   * Fired from onMeasure with the selected index while isNeedReturn is true, and possibly more
   * than once.
   */
  public static interface OnFirstViewCreatedListener{
      void onCreated(int index);
  }
}
