/*
 * Detail screen for one goods item, layered over NewGoodsDetailActivity. It supplies an intent
 * builder that stores the goods id and happy type as extras, copies those extras into goodsId and
 * viewMode, and binds the parent's view fields. In onCreate this instance's notifier is installed,
 * this object registers on it and the extras are read. Then the parent's onCreate runs and the
 * previous notifier is restored. Setting the content view fires the notifier, which calls
 * onViewChanged; that method looks up every view, wires the click listeners and calls afterViews
 * last, so afterViews sees every field already assigned.
 */
package cn.ixlalor.wantease.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.weiget.ProgressWebView;

import com.facebook.drawee.view.SimpleDraweeView;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NewGoodsDetailActivity_
  extends NewGoodsDetailActivity
  implements HasViews, OnViewChangedListener
{
  /**
   * Extra keys; initCycleViewPager and the builder use the same literal strings, so a change here
   * must be made in both places too.
   */
  public static final String GOODS_ID_KEY = "goods_id";
  public static final String HAPPY_TYPE_KEY = "happyType";
  /**
   * Holds the listeners registered while it is the current notifier; each setContentView overload
   * fires it.
   */
  private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
  
  /**
   * Creates a builder bound to a plain context; startForResult then launches from that context.
   */
  public static GoodsDetailIntentBuilder intent(Context paramContext)
  {
    return new GoodsDetailIntentBuilder(paramContext);
  }
  
  public static GoodsDetailIntentBuilder intent(Fragment paramFragment)
  {
    return new GoodsDetailIntentBuilder(paramFragment);
  }
  
  public static GoodsDetailIntentBuilder intent(android.support.v4.app.Fragment paramFragment)
  {
    return new GoodsDetailIntentBuilder(paramFragment);
  }

  
  /**
   * Runs while viewChangedNotifier_ is the current notifier, so the registration lands on this
   * instance's notifier.
   */
  private void init_(Bundle paramBundle)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    initCycleViewPager();
  }
  
  /**
   * On SDK levels below 5, key code 4 with a repeat count of 0 calls onBackPressed directly. In
   * every case the event still reaches super.onKeyDown, and that method's return value is passed
   * back.
   */
  public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent)
  {
    if ((SdkVersionHelper.getSdkInt() < 5) && (paramInt == 4) && (paramKeyEvent.getRepeatCount() == 0)) {
      onBackPressed();
    }
    return super.onKeyDown(paramInt, paramKeyEvent);
  }
  
  public void onCreate(Bundle paramBundle)
  {
    // Swap in this instance's notifier and keep the previous one, so it can be restored once the
    // parent's onCreate has run; registration and reading the extras must happen in between.
    OnViewChangedNotifier localOnViewChangedNotifier = OnViewChangedNotifier.replaceNotifier(this.viewChangedNotifier_);
    init_(paramBundle);
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier(localOnViewChangedNotifier);
    // Inflating the layout fires the notifier, which calls onViewChanged on this activity.
    setContentView(R.layout.activity_goodsdetail);
  }
  
  /**
   * Called once the content view is set. The casts assume the layout's views have these types.
   * findViewById returns null for an id absent from the layout, which leaves that field null.
   */
  public void onViewChanged(HasViews paramHasViews)
  {
    this.favoritesLayout = ((RelativeLayout)paramHasViews.findViewById(R.id.rl_comment_avatar));
    this.favoriteAvatar3 = ((SimpleDraweeView)paramHasViews.findViewById(R.id.sdv_avatar3));
    this.favoriteAvatar4 = ((SimpleDraweeView)paramHasViews.findViewById(R.id.sdv_avatar4));
    this.scoreBar = ((RatingBar)paramHasViews.findViewById(R.id.ratingbar));
    this.guessLikeImage2 = ((SimpleDraweeView)paramHasViews.findViewById(R.id.sdv_guess2));
    this.buyAndAddLayout = ((LinearLayout)paramHasViews.findViewById(R.id.ll_buy_and_add));
    this.storeCategoryView = ((TextView)paramHasViews.findViewById(R.id.tv_store_fl));
    this.collectView = ((TextView)paramHasViews.findViewById(R.id.tv_collect_num));
    this.freightView = ((TextView)paramHasViews.findViewById(R.id.tv_tran_price));
    this.guessLikeName1 = ((TextView)paramHasViews.findViewById(R.id.tv_name_guess1));
    this.favoriteAvatar2 = ((SimpleDraweeView)paramHasViews.findViewById(R.id.sdv_avatar2));
    this.jingleView = ((TextView)paramHasViews.findViewById(R.id.tv_decribe));
    this.noDataLayout = ((RelativeLayout)paramHasViews.findViewById(R.id.rl_no_data));
    this.commendRecyclerView = ((RecyclerView)paramHasViews.findViewById(R.id.rv_comment_list));
    this.favoriteLayout4 = ((RelativeLayout)paramHasViews.findViewById(R.id.rl_avatar4));
    this.favoriteAvatar1 = ((SimpleDraweeView)paramHasViews.findViewById(R.id.sdv_avatar1));
    this.favoriteLayout3 = ((RelativeLayout)paramHasViews.findViewById(R.id.rl_avatar3));
    this.guessLikePrice2 = ((TextView)paramHasViews.findViewById(R.id.tv_guess2));
    this.guessLikeLayout2 = ((RelativeLayout)paramHasViews.findViewById(R.id.rl_guesslike2));
    this.bannerContainer = ((RelativeLayout)paramHasViews.findViewById(R.id.rl_banner));
    this.guessLikeImage1 = ((SimpleDraweeView)paramHasViews.findViewById(R.id.sdv_guess1));
    this.scrollView = ((ScrollView)paramHasViews.findViewById(R.id.scroll_view));
    this.evaluationScoreView = ((TextView)paramHasViews.findViewById(R.id.tv_rate));
    this.favoriteLayout2 = ((RelativeLayout)paramHasViews.findViewById(R.id.rl_avatar2));
    this.marketPriceView = ((TextView)paramHasViews.findViewById(R.id.tv_market_price));
    this.detailWebView = ((ProgressWebView)paramHasViews.findViewById(R.id.wv_boby_detail));
    this.guessLikeName2 = ((TextView)paramHasViews.findViewById(R.id.tv_name_guess2));
    this.storeAvatar = ((SimpleDraweeView)paramHasViews.findViewById(R.id.sdv_avatar_store));
    this.salesView = ((TextView)paramHasViews.findViewById(R.id.tv_sales_num));
    this.favoriteLayout1 = ((RelativeLayout)paramHasViews.findViewById(R.id.rl_avatar1));
    this.promotionPriceView = ((TextView)paramHasViews.findViewById(R.id.tv_good_price));
    this.storeNameView = ((TextView)paramHasViews.findViewById(R.id.tv_store_name));
    this.wechatSendImage = ((ImageView)paramHasViews.findViewById(R.id.iv_wechat_send));
    this.guessLikePrice1 = ((TextView)paramHasViews.findViewById(R.id.tv_guess1));
    this.goodsNameView = ((TextView)paramHasViews.findViewById(R.id.tv_good_name));
    this.guessLikeLayout1 = ((RelativeLayout)paramHasViews.findViewById(R.id.rl_guesslike1));
    // Listeners are attached only when the view was found, so a layout without one of these ids
    // still gets the rest of its click wiring.
    if (this.noDataLayout != null) {
      this.noDataLayout.setOnClickListener(new DetailClickListener1(this));
    }
    View localObject = paramHasViews.findViewById(R.id.rl_store);
    if (localObject != null) {
      localObject.setOnClickListener(new DetailClickListener8(this));
    }
    localObject = paramHasViews.findViewById(R.id.iv_back);
    if (localObject != null) {
      localObject.setOnClickListener(new DetailClickListener9(this));
    }
    localObject = paramHasViews.findViewById(R.id.iv_robot);
    if (localObject != null) {
      localObject.setOnClickListener(new DetailClickListener10(this));
    }
    localObject = paramHasViews.findViewById(R.id.iv_share);
    if (localObject != null) {
      localObject.setOnClickListener(new DetailClickListener11(this));
    }
    localObject = paramHasViews.findViewById(R.id.iv_bag);
    if (localObject != null)
    {
      localObject.setOnClickListener(new DetailClickListener12(this));
      localObject.setOnClickListener(new DetailClickListener13(this));
    }
    localObject = paramHasViews.findViewById(R.id.iv_add_luckcybox);
    if (localObject != null) {
      localObject.setOnClickListener(new DetailClickListener14(this));
    }
    localObject = paramHasViews.findViewById(R.id.ll_comment);
    if (localObject != null) {
      localObject.setOnClickListener(new DetailClickListener15(this));
    }
    if (this.guessLikeLayout2 != null) {
      this.guessLikeLayout2.setOnClickListener(new DetailClickListener2(this));
    }
    if (this.guessLikeLayout1 != null) {
      this.guessLikeLayout1.setOnClickListener(new DetailClickListener3(this));
    }
    localObject = paramHasViews.findViewById(R.id.iv_add_store);
    if (localObject != null) {
      localObject.setOnClickListener(new DetailClickListener4(this));
    }
    localObject = paramHasViews.findViewById(R.id.iv_buy);
    if (localObject != null) {
      localObject.setOnClickListener(new DetailClickListener5(this));
    }
    localObject = paramHasViews.findViewById(R.id.iv_add_to_bag);
    if (localObject != null) {
      localObject.setOnClickListener(new DetailClickListener6(this));
    }
    if (this.wechatSendImage != null) {
      this.wechatSendImage.setOnClickListener(new DetailClickListener7(this));
    }
    // Called last so the parent's setup code sees every bound field and listener.
    afterViews();
  }
  
  // Reads the goods id and happy type extras from the current intent.
  private void initCycleViewPager()
  {
    // getExtras returns null when the intent carries no extras. Each key is read only when
    // present, so a missing key leaves that field at its previous value.
    Bundle extras = getIntent().getExtras();
    if (extras != null)
    {
      if (extras.containsKey("goods_id")) {
        this.goodsId = extras.getInt("goods_id");
      }
      if (extras.containsKey("happyType")) {
        this.viewMode = extras.getInt("happyType");
      }
    }
  }
  
  /**
   * Each overload calls super first so the views exist, then notifies so onViewChanged binds them.
   */
  public void setContentView(int paramInt)
  {
    super.setContentView(paramInt);
    this.viewChangedNotifier_.notifyViewChanged(this);
  }
  
  public void setContentView(View paramView)
  {
    super.setContentView(paramView);
    this.viewChangedNotifier_.notifyViewChanged(this);
  }
  
  public void setContentView(View paramView, ViewGroup.LayoutParams paramLayoutParams)
  {
    super.setContentView(paramView, paramLayoutParams);
    this.viewChangedNotifier_.notifyViewChanged(this);
  }
  
  /**
   * Re-reads the extras so goodsId and viewMode follow the replacement intent; views are not
   * rebound and afterViews is not called again.
   */
  public void setIntent(Intent paramIntent)
  {
    super.setIntent(paramIntent);
    initCycleViewPager();
  }
  
  /**
   * Builds the intent for this screen; the fragment fields record where the builder was created,
   * so startForResult can launch from that fragment.
   */
  public static class GoodsDetailIntentBuilder
    extends ActivityIntentBuilder<NewGoodsDetailActivity_.GoodsDetailIntentBuilder>
  {
    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;
    
    public GoodsDetailIntentBuilder(Context paramContext)
    {
      super(paramContext, NewGoodsDetailActivity_.class);
    }
    
    public GoodsDetailIntentBuilder(Fragment paramFragment)
    {
      // The fragment's activity serves as the context, so the fragment must be attached when the
      // builder is created.
      super(paramFragment.getActivity(), NewGoodsDetailActivity_.class);
      this.fragment = paramFragment;
    }
    
    public GoodsDetailIntentBuilder(android.support.v4.app.Fragment paramFragment)
    {
      super(paramFragment.getActivity(), NewGoodsDetailActivity_.class);
      this.supportFragment = paramFragment;
    }
    
    /**
     * Stores the id as an int extra under the key initCycleViewPager reads, and returns this
     * builder for chaining.
     */
    public GoodsDetailIntentBuilder goodsId(int paramInt)
    {
      return super.extra("goods_id", paramInt);
    }
    
    public GoodsDetailIntentBuilder happyType(int paramInt)
    {
      return super.extra("happyType", paramInt);
    }
    
    /**
     * Chooses the launcher in this order: support fragment, platform fragment, activity context,
     * then any other context. Launch options are passed only on SDK 16 and above, and never on the
     * support fragment path. A context that is not an activity uses startActivity, so paramInt is
     * not used and no result comes back.
     */
    public void startForResult(int paramInt)
    {
      if (this.supportFragment != null) {
        this.supportFragment.startActivityForResult(this.intent, paramInt);
      }
      else if (this.fragment != null)
      {
        if (Build.VERSION.SDK_INT >= 16) {
          this.fragment.startActivityForResult(this.intent, paramInt, this.lastOptions);
        } else {
          this.fragment.startActivityForResult(this.intent, paramInt);
        }
      }
      else if ((this.context instanceof Activity))
      {
        // ActivityCompat picks the options-aware call where the platform supports it.
        ActivityCompat.startActivityForResult((Activity)this.context, this.intent, paramInt, this.lastOptions);
      }
      else if (Build.VERSION.SDK_INT >= 16) {
        this.context.startActivity(this.intent, this.lastOptions);
      } else {
        this.context.startActivity(this.intent);
      }
    }
  }
}
