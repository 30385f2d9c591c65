/*
 * Drives a two-page shopping screen: page 0 is the cart list with a select-all box, a running
 * total and spec editing, and page 1 is a paged favourites grid with batch add-to-cart and delete.
 * Remote calls go through OrderApi and CommentApi instances, and their results come back through
 * handler objects that are given this fragment. Adapters and other components report selection,
 * quantity, delete and edit actions over EventBus to the onEventMainThread methods, which update
 * the shared maps and flags and then redraw the totals and counters. Setup order matters: views
 * from initPages must exist before tab selection and listener binding.
 */
package cn.ixlalor.wantease.fragment;

import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.activity.ShareActivity_;
import cn.ixlalor.wantease.adapter.CartStoreNewAdapter;
import cn.ixlalor.wantease.adapter.FavGoodsAdapter2;
import cn.ixlalor.wantease.adapter.ViewPagerAdapter;
import cn.ixlalor.wantease.c.CommentApi;
import cn.ixlalor.wantease.c.OrderApi;
import cn.ixlalor.wantease.api.MemberApiImpl;
import cn.ixlalor.wantease.api.RemoteApiImpl;
import cn.ixlalor.wantease.base.BaseFragment;
import cn.ixlalor.wantease.entity.ADInfo;
import cn.ixlalor.wantease.entity.CarEditSpec;
import cn.ixlalor.wantease.entity.CarGoods;
import cn.ixlalor.wantease.entity.CarGoodsNum;
import cn.ixlalor.wantease.entity.CarStores;
import cn.ixlalor.wantease.entity.Event;
import cn.ixlalor.wantease.entity.FavGoodsCollect;
import cn.ixlalor.wantease.entity.GoodDetailGood;
import cn.ixlalor.wantease.entity.GoodsCollect;
import cn.ixlalor.wantease.entity.GoodsInfo;
import cn.ixlalor.wantease.entity.ShoppingCar;
import cn.ixlalor.wantease.entity.SpecValue;
import cn.ixlalor.wantease.utils.ScreenLayoutUtils;
import cn.ixlalor.wantease.utils.TextViewUtils;
import cn.ixlalor.wantease.utils.ToastUtils;
import cn.ixlalor.wantease.utils.image.FrescoImageLoader;
import cn.ixlalor.wantease.weiget.ConfirmDialog;
import cn.ixlalor.wantease.weiget.SpecPopupWindow;

import com.facebook.drawee.view.SimpleDraweeView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.apmem.tools.layouts.FlowLayout;

@EFragment(R.layout.fragment_shopping_bag)
public class ShoppingBagFragment extends BaseFragment {
    @ViewById
    TextView shoppingBagTab,wishTab;
    @ViewById
    ImageView shoppingBagTabIndicator,wishTabIndicator;
    @ViewById
    ViewPager viewPager;
    @ViewById
    TextView editButton,shareButton,editShoppingBagButton;
    @ViewById
    LinearLayout  editBottomBar;
    @ViewById
    RelativeLayout  shoppingBagBottomBar;
    PullToRefreshListView cartListView;//购物车列表
    PullToRefreshGridView wishGrid;//收藏夹列表
    List<CarStores> carStores;//店铺列表
    /**
     * Index of the selected page: 0 is the cart and 1 is the favourites grid. It is used both as
     * the ViewPager item and as the switch key in updateTabStyle.
     */
    public int currentTab=0;
    private List<View> pageViews;
    private ViewPagerAdapter pagerAdapter;
    /**
     * Cart edit toggle: 0 is normal and 1 is editing. Each tap on the edit button flips it and
     * swaps the button text between edit and cancel.
     */
    private int editState=0;
    CartStoreNewAdapter cartStoreAdapter;
    private OrderApi cartService;
    CheckBox selectAllCheckBox;
    private TextView stateDeleteButton,totalPriceText;
    LinearLayout bagLayout;
    RelativeLayout emptyCartLayout;
    private float totalPrice;
    /**
     * Last reported state of each cart line, keyed by cart id. A repeated event for the same id
     * replaces the older entry, so each line is counted once in the total.
     */
    HashMap<String,CarGoods> cartGoodsMap;
    CarGoodsNum goodsNum;
    ShoppingCar shoppingCar;
    boolean cartLoaded=false;
    boolean allCartChecked=false;
    String checkedCartParams="";
    CarEditSpec editSpec;
    boolean quantityChanged=false;
    /**
     * 收藏夹
     */
    boolean cartGoodsDeleted=false;
    boolean isFirstPage=true;
    boolean goodDetailLoaded=false;
    TextView wishSelectAllButton,wishTotalNum;
    LinearLayout wishBottomBar;//收藏夹下方的全选、删除
    List<FavGoodsCollect> wishList;
    FavGoodsAdapter2 wishAdapter;
    GoodsCollect goodsCollect;
    private CommentApi wishListService;
    /**
     * Favourites touched by the user, keyed by their list position as a string. Entries stay after
     * being unchecked, so counts must test isChoose rather than use the map size.
     */
    HashMap<String,FavGoodsCollect> checkedWishes;
    RelativeLayout emptyWishLayout;
    private TextView addToBagButton,wishDeleteButton;
    private LinearLayout chooseAllLayout;
    ConfirmDialog dialog;
    boolean editSpecLoaded=false;
    GoodDetailGood goodDetail;
    List<ADInfo> adInfos;
    /**
     * 选择规格
     */
    SpecPopupWindow specPopup;
    TextView specPrice,specStock;
    GoodsInfo goodsInfo;
    SimpleDraweeView specImage;
    private List<SpecValue> colorSpecValues,sizeSpecValues;
    private List<View> colorSpecViews,sizeSpecViews;
    /**
     * Spec id chosen by resolveSpecId and sent by submitCartEdit. It keeps its previous value
     * until a new full match is found.
     */
    String selectedSpecId="";
    /**
     * Spec number to spec name for the options currently highlighted in the popup. Each group
     * keeps at most one entry, because picking one option removes the others in that group.
     */
    Map<String,String> selectedSpecs;
    private int editMode=0;//0 正常 1选择
    boolean noMoreWishes=false;
    boolean wishesLoaded=false;
    /**
     * Page number passed to fetchFavoriteGoods. refreshWishList resets it to 1.
     */
    int wishPage=1;//收藏夹页码
    boolean wishLoading=false;
    boolean allWishChecked=false;
    private int checkedWishCount=0;
    boolean addedToCart=false;
    boolean wishDeleted=false;
    /**
     * Makes the first switch to the favourites tab trigger a single load. Later reloads come from
     * pull-to-refresh or refreshWishList callers.
     */
    private boolean needsWishLoad =true;

    /**
     * Runs once the annotated views are bound. initPages must come before selectTab and
     * bindWishListeners, because those use the page views it inflates. With currentTab still 0,
     * selectTab does not reach the favourites code, which needs wishListService and checkedWishes
     * created further down. Registration here is paired with the unregister call in onDestroy.
     */
    @AfterViews
    void afterViews() {
        cartService=new RemoteApiImpl();
        cartGoodsMap=new HashMap<>();
        EventBus.getDefault().register(this);
        carStores=new ArrayList<>();
        adInfos=new ArrayList<>();
        colorSpecValues=new ArrayList<>();
        colorSpecViews=new ArrayList<>();
        sizeSpecValues=new ArrayList<>();
        sizeSpecViews=new ArrayList<>();
        selectedSpecs=new HashMap<>();
        initPages();
        selectTab();
        bindWishListeners();
        loadCartData();
         wishListService=new MemberApiImpl();
         checkedWishes=new HashMap<>();
        updateWishCountText();
    }

    /**
     * Renders "已选N件商品" with three colour spans: the first two characters, the count, and the last
     * three characters. For N=3 the text has length 6, so the spans are 0–2, 2–3 and 3–6. For N=12
     * the middle span is 2–4. The span bounds come from wishTotalNum's current length, so the text
     * must be set first.
     */
    private void updateWishCountText() {
        TextViewUtils.setTextSafely(wishTotalNum, "已选" + checkedWishCount + "件商品");
        SpannableStringBuilder builder = new SpannableStringBuilder(wishTotalNum.getText().toString());
        ForegroundColorSpan  blueSpan= new ForegroundColorSpan(getResources().getColor(R.color.color_ffffff));
        ForegroundColorSpan  yellowSpan=new ForegroundColorSpan(getResources().getColor(R.color.color_14ceb6));

        builder.setSpan(blueSpan, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(yellowSpan, 2, wishTotalNum.length()-3 , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(blueSpan, wishTotalNum.length()-3,wishTotalNum.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        wishTotalNum.setText(builder);
    }

    /**
     * Select-all checkbox and wish grid come from initPages, so this must run after it. The grid
     * only supports pull from the start, and its scroll listener is separate from refresh.
     */
    private void bindWishListeners() {
        selectAllCheckBox.setOnClickListener(new ShoppingBagSelectAllListener(this));
        wishGrid.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        wishGrid.setOnRefreshListener(new ShoppingBagGridRefreshListener(this));
        wishGrid.setOnScrollListener(new ShoppingBagScrollListener(this));
        wishSelectAllButton.setOnClickListener(new ShoppingBagSelectAllListener2(this));
    }

      /**
       * One handler for the tab titles, the favourites edit/complete/share buttons and the cart
       * edit toggle. Favourites edit mode shows the bottom bars and puts the grid adapter into
       * select mode. Cart edit mode is tracked separately in editState.
       */
      @Click({R.id.tv_edit,R.id.tv_complete,R.id.tv_share,R.id.tv_shopping_bag,R.id.tv_wish_order,R.id.tv_edit_shopping_bag})
      void onBottomBarClick(View view){
          switch (view.getId()){
              case R.id.tv_shopping_bag:
                  //通过tab点击
                  currentTab=0;
                  selectTab();
                  break;
              case  R.id.tv_wish_order:
                  currentTab=1;
                  selectTab();
                  break;
              case R.id.tv_edit:
                  editMode=1;
                  editButton.setVisibility(View.GONE);
                  editBottomBar.setVisibility(View.VISIBLE);
                  wishBottomBar.setVisibility(View.VISIBLE);
                  if(wishAdapter!=null){
                      wishAdapter.setSelectMode(true);
                      wishAdapter.notifyDataSetChanged();
                  }
                  break;
              case R.id.tv_complete:
                  //完成编辑按钮
                  editMode=0;
                  editButton.setVisibility(View.VISIBLE);
                  editBottomBar.setVisibility(View.GONE);
                  wishBottomBar.setVisibility(View.GONE);
                  if(wishAdapter!=null){
                      wishAdapter.setSelectMode(false);
                      wishAdapter.notifyDataSetChanged();
                  }
                  break;
              case R.id.tv_share:
                  //分享按钮点击
                  ShareActivity_.intent(this).extra("url","http://www.shop.example/wap/tmpl/member/goods.favoritesList_share.html?key="+getCurrentUser().getKey()).extra("text","http://www.shop.example/wap/tmpl/member/goods.favoritesList_share.html?key=").start();
                  break;
              case R.id.tv_edit_shopping_bag:
                  // A second tap undoes the first. The adapter is only told when it already
                  // exists, because no adapter is created until the first cart load.
                  switch (editState){
                      case 0:
                          editState=1;
                          editShoppingBagButton.setText(getString(R.string.text_cancel));
                          if(cartStoreAdapter!=null) {
                              cartStoreAdapter.setEditMode(true);
                          }
                          break;
                      case 1:
                          editState=0;
                          editShoppingBagButton.setText(getString(R.string.text_edit));
                          if(cartStoreAdapter!=null) {
                              cartStoreAdapter.setEditMode(false);
                          }
                          break;
                  }
                  if(cartStoreAdapter!=null) {
                      cartStoreAdapter.notifyDataSetChanged();
                  }
                  break;
          }
      }

    /**
     * 通过pages切换
     */
    public void selectTab() {
        updateTabStyle(currentTab);
        viewPager.setCurrentItem(currentTab);
    }

    /**
     * Resets both tabs to the unselected colour and hides both indicators, then highlights only
     * the chosen one. Choosing tab 1 also shows the favourites bottom bar, hides the cart edit
     * button and performs the one-time favourites load.
     */
    void updateTabStyle(int index) {
        //全部清空恢复默认
        shoppingBagTab.setTextColor(getResources().getColor(R.color.color_999999));
        wishTab.setTextColor(getResources().getColor(R.color.color_999999));
        shoppingBagTabIndicator.setVisibility(View.INVISIBLE);
        wishTabIndicator.setVisibility(View.INVISIBLE);
        //设置选中效果
        switch (index) {
            case 0:
                shoppingBagTabIndicator.setVisibility(View.VISIBLE);
                shoppingBagTab.setTextColor(getResources().getColor(R.color.color_ffffff));
                shoppingBagBottomBar.setVisibility(View.GONE);
                editShoppingBagButton.setVisibility(View.VISIBLE);
                break;
            case 1:
                if(needsWishLoad) {
                    needsWishLoad=false;
                    refreshWishList();
                }
                wishTabIndicator.setVisibility(View.VISIBLE);
                wishTab.setTextColor(getResources().getColor(R.color.color_ffffff));
                shoppingBagBottomBar.setVisibility(View.VISIBLE);
                editShoppingBagButton.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 通过pages设置适配
     */
    private void initPages() {
        pageViews = new ArrayList<>();
        View pageView1 = LayoutInflater.from(getContext()).inflate(R.layout.vp_shopping_bag,
                null);
        cartListView= (PullToRefreshListView) pageView1.findViewById(R.id.lv_shopping_car);
        selectAllCheckBox= (CheckBox) pageView1.findViewById(R.id.cb_all);
        emptyCartLayout= (RelativeLayout) pageView1.findViewById(R.id.rl_no_data_sc);
        totalPriceText= (TextView) pageView1.findViewById(R.id.tv_total_price);
        stateDeleteButton= (TextView) pageView1.findViewById(R.id.tv_state_del);
        bagLayout= (LinearLayout) pageView1.findViewById(R.id.ll_sp_bag);
        stateDeleteButton.setOnClickListener(bagClickListener);
        bagLayout.setOnClickListener(bagClickListener);
        emptyCartLayout.setOnClickListener(bagClickListener);
        cartListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        cartListView.setOnRefreshListener(new ShoppingBagRefreshListener(this));
        pageViews.add(pageView1);


        View pageView2 = LayoutInflater.from(getContext()).inflate(R.layout.vp_wish_order,
                null);
        wishGrid= (PullToRefreshGridView) pageView2.findViewById(R.id.prt_wish_order);
        wishBottomBar= (LinearLayout) pageView2.findViewById(R.id.ll_bottom_wish);
        wishSelectAllButton= (TextView) pageView2.findViewById(R.id.cb_all_wish);
        wishTotalNum= (TextView) pageView2.findViewById(R.id.tv_total_num);
        emptyWishLayout= (RelativeLayout) pageView2.findViewById(R.id.rl_no_data_wo);
        chooseAllLayout= (LinearLayout) pageView2.findViewById(R.id.rl_choose_all);
        addToBagButton= (TextView) pageView2.findViewById(R.id.tv_add_shopping_bag);
        wishDeleteButton= (TextView) pageView2.findViewById(R.id.tv_del);
        addToBagButton.setOnClickListener(bagClickListener);
        wishDeleteButton.setOnClickListener(bagClickListener);
        wishBottomBar.setOnClickListener(bagClickListener);
        emptyWishLayout.setOnClickListener(bagClickListener);
        pageViews.add(pageView2);

        // 填充ViewPager的数据适配器
        pagerAdapter = new ViewPagerAdapter(pageViews);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ShoppingBagPageListener(this));
    }
    /**
     ***********************************购物车business logic*********************************************
     *
     */
    void loadCartData() {
        // The result is delivered to ShoppingBagCartHandler, which works on this fragment's
        // fields.
        cartService.fetchCartList(getContext(),getCurrentUser().getKey(),new ShoppingBagCartHandler(this));
    }

    /**
     * Creates the adapter over the shared carStores list on first use. Later calls only notify it,
     * so carStores must be changed in place rather than replaced.
     */
    final void updateCartAdapter() {
        if(cartStoreAdapter ==null) {
            cartStoreAdapter = new CartStoreNewAdapter(getContext(),
                    R.layout.lv_shopping_car_store_new_item, carStores);
            cartListView.setAdapter(cartStoreAdapter);
        }else{
            cartStoreAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 接收主线程事件event bus
     *
     * @param chooseGoodsPrice
     */
    public void onEventMainThread(Event.ChooseGoodsPrice chooseGoodsPrice) {
        storeGoodsPrice(chooseGoodsPrice);
    }

    /**
     * Stores the latest state for the cart id, then recomputes the whole total from the map. A
     * null map skips storing but the total is still recomputed.
     */
    private void storeGoodsPrice(Event.ChooseGoodsPrice chooseGoodsPrice) {
        if(cartGoodsMap!=null) {
            cartGoodsMap.put(chooseGoodsPrice.getCart_id(), chooseGoodsPrice.getCarGoods());
        }
        updateCartTotal();
    }

    /**
     * Sums promotion price times quantity over chosen lines only; lines with an empty promotion
     * price add nothing. For example, "12.5" x 2 plus "3" x 1 gives 28.0, shown as "合计：¥28". The
     * pattern drops trailing zeros and groups thousands, so 1234.5 shows as "1,234.5". Non-numeric
     * price or quantity strings throw NumberFormatException from valueOf.
     */
    final void updateCartTotal(){
        checkedCartParams="";
        totalPrice=0;
        for (Map.Entry<String,CarGoods> entry:cartGoodsMap.entrySet()){
            CarGoods carGoods=entry.getValue();
            if(carGoods.isChoose()){
                checkedCartParams+=carGoods.getCart_id()+"|"+carGoods.getGoods_num()+",";
                if(!carGoods.getGoods_promotion_price().equals("")){
                    totalPrice+=Float.valueOf(carGoods.getGoods_promotion_price())*Integer.valueOf(carGoods.getGoods_num());
                }
            }
        }
        TextViewUtils.setTextSafely(totalPriceText,"合计：¥"+new DecimalFormat("###,###,###.##").format(totalPrice));
    }
    /**
     * Applies the store's new flag, then scans the cart list. An unchosen store ends the scan with
     * false; reaching the last element of carStores with none unchosen sets true. An empty cart
     * list leaves the previous value in place.
     */
    public void onEventMainThread(Event.ChooseAll chooseAll){
        carStores.get(chooseAll.getPosition()).setChoose(chooseAll.isStoreChoose());
        for(CarStores store:shoppingCar.getCart_list()){
            if(!store.isChoose()){
                allCartChecked=false;
                break;
            }
            if(store==carStores.get(carStores.size()-1)){
                allCartChecked=true;
            }
        }
            selectAllCheckBox.setChecked(allCartChecked);
    }

    /**
     * 购物车商品数量变化接受event bus
     * @param refreshReduce
     */
    public void onEventMainThread(Event.RefreshReduce refreshReduce) {
        reduceCartGoodsNum(refreshReduce);
    }

    /**
     * 删除购物车商品接受event bus
     * @param delCarGoods
     */
    public void onEventMainThread(Event.DelCarGoods delCarGoods){
        deleteCartGoods(delCarGoods);
    }
    /**
     * Sends the new quantity as a string. The handler also receives the original event so it can
     * apply the result.
     */
    private void reduceCartGoodsNum(Event.RefreshReduce refreshReduce) {
        cartService.editCartQuantity(getContext(),getCurrentUser().getKey(),refreshReduce.getCart_id(),refreshReduce.getGoodNum()+"",new CartGoodsNumHandler(this,refreshReduce));
    }

    /**
     * The handler receives the event so it knows which line was removed.
     */
    private void deleteCartGoods(Event.DelCarGoods delCarGoods) {
        cartService.deleteCartItem(getContext(),getCurrentUser().getKey(),delCarGoods.getCart_id(),new ShoppingBagDeleteHandler(this,delCarGoods));
    }
    public void onEventMainThread(Event.RefreshShoppingBag shoppingBag){
        refreshCart();
    }
    /**
     * Runs on the UI thread because it touches views. It empties the stores, the select-all state
     * and the price map, and zeroes the total before reloading, so stale lines are not counted
     * while the new list is loading.
     */
    @UiThread
    void refreshCart(){
        if(carStores!=null){
            carStores.clear();
            allCartChecked=false;
            selectAllCheckBox.setChecked(allCartChecked);
            cartGoodsMap.clear();
            updateCartTotal();
            loadCartData();
        }
    }
    /**
     * 购物车-编辑-接受event bus
     * @param cartEditSpec
     */
    public void onEventMainThread(Event.CartEditSpec cartEditSpec){
        fetchEditSpec(cartEditSpec);
    }

    /**
     * goods_id must be a numeric string; otherwise Integer.valueOf throws. The handler gets the
     * event back for building the popup.
     */
    private void fetchEditSpec(Event.CartEditSpec cartEditSpec) {
        int goodsId=Integer.valueOf(cartEditSpec.getGoods_id());
        cartService.fetchGoodsSpec(getActivity(),goodsId,getCurrentUser().getKey(),new ShoppingBagSpecHandler(this,cartEditSpec));
    }

    /**
     * 购物车编辑规格弹窗
     */
        void showSpecPopup(View anchorView,final Event.CartEditSpec cartEditSpec) {
            if (selectedSpecs.size() > 0) {
                selectedSpecs.clear();
            }
            //补充商品详情信息
            View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_goods_specifications_car, null,false);
            specImage= (SimpleDraweeView) contentView.findViewById(R.id.sdv_pic);
            specPrice= (TextView) contentView.findViewById(R.id.tv_price_pop);
            specStock= (TextView) contentView.findViewById(R.id.tv_stock);
            ImageView cancel= (ImageView) contentView.findViewById(R.id.iv_cancel);
            TextView ensure= (TextView) contentView.findViewById(R.id.tv_ok);
            FlowLayout flocolor= (FlowLayout) contentView.findViewById(R.id.fl_color);
            FlowLayout flsize= (FlowLayout) contentView.findViewById(R.id.fl_size);
            ShoppingBagSpecClickListener specClickListener=new ShoppingBagSpecClickListener(this,cartEditSpec);
            cancel.setOnClickListener(specClickListener);
            ensure.setOnClickListener(specClickListener);
            if (specPopup == null) {
                specPopup = new SpecPopupWindow(contentView, getActivity(), anchorView);
        } else {
            specPopup.setContentView(contentView);
        }
        // Must follow the assignment of specImage, specPrice and specStock above, because
        // bindSpecInfo writes into them.
        bindSpecInfo();
        if (goodsInfo.getSpec_value() instanceof Map) {
            if (colorSpecValues.size() > 0) {
                colorSpecValues.clear();
            }
            if (colorSpecViews.size() > 0) {
                colorSpecViews.clear();
            }
            //清空了，也有可能为null
            if (((Map) goodsInfo.getSpec_value()).get("1") instanceof Map) {
                for (Map.Entry entry1 : (Set<Map.Entry>) ((Map) ((Map) goodsInfo.getSpec_value()).get("1")).entrySet()) {
                    final SpecValue colorSpecValue = new SpecValue();
                    colorSpecValue.setSpeNum((String) entry1.getKey());
                    colorSpecValue.setSpeName((String) entry1.getValue());
                    colorSpecValues.add(colorSpecValue);
                    View itemView = LayoutInflater.from(getActivity()).inflate(R.layout.gv_spec_value_item, null);
                    TextView specName = (TextView) itemView.findViewById(R.id.tv_spec_name);
                   TextViewUtils.setTextSafely(specName ,(String) entry1.getValue());
                    int position = colorSpecViews.size();
                    specName.setOnClickListener(new ShoppingBagSpecItemClickListener(this,position,cartEditSpec));
                    flocolor.addView(itemView);
                    colorSpecViews.add(itemView);
                }
            }
            if (sizeSpecValues.size() > 0) {
                sizeSpecValues.clear();
            }
            if (sizeSpecViews.size() > 0) {
                sizeSpecViews.clear();
            }
            if (((Map) goodsInfo.getSpec_value()).get("15") instanceof Map) {
                for (Map.Entry entry2 : (Iterable<Map.Entry>) ((Map) ((Map) goodsInfo.getSpec_value()).get("15")).entrySet()) {
                    final SpecValue sizeSpecValue = new SpecValue();
                    sizeSpecValue.setSpeNum((String) entry2.getKey());
                    sizeSpecValue.setSpeName((String) entry2.getValue());
                    sizeSpecValues.add(sizeSpecValue);
                    View itemView = LayoutInflater.from(getActivity()).inflate(R.layout.gv_spec_value_item, null);
                    TextView specName = (TextView) itemView.findViewById(R.id.tv_spec_name);
                   TextViewUtils.setTextSafely(specName , (String) entry2.getValue());
                    int position = sizeSpecViews.size();
                    specName.setOnClickListener(new ShoppingBagSpecOptionListener(this,position,cartEditSpec));
                    flsize.addView(itemView);
                    sizeSpecViews.add(itemView);
                }

            }
        }
        specPopup.showPopup();
    }

    /**
     * Sizes the spec image to a square through ScreenLayoutUtils, then shows the image, price and
     * stock from goodsInfo. It needs goodsInfo and the popup views to be set.
     */
    final void bindSpecInfo() {
        ViewGroup.LayoutParams layoutParams = specImage.getLayoutParams();
        ScreenLayoutUtils.sizeWidthDiv4SquareAlt(getActivity(), layoutParams);
        specImage.setLayoutParams(layoutParams);
        FrescoImageLoader.displayImage(specImage, goodsInfo.getGoods_image());
        TextViewUtils.setTextSafely(specPrice, "¥" + goodsInfo.getGoods_price());
        TextViewUtils.setTextSafely(specStock,"库存 "+goodsInfo.getGoods_storage()+"件");
    }

    /**
     * Resets every option's look, then toggles only the tapped one, adding it to or removing it
     * from selectedSpecs. All other options in the group are unchosen and removed. A spec id is
     * looked up only once selectedSpecs holds two entries, which requires one choice from each
     * group.
     */
    void selectSizeSpec(int position,Event.CartEditSpec cartEditSpec) {
        for (int i = 0; i < sizeSpecViews.size(); i++) {
            View view1 = sizeSpecViews.get(i);
            SpecValue specValue1 = sizeSpecValues.get(i);
            TextView specName = (TextView) view1.findViewById(R.id.tv_spec_name);
            specName.setBackgroundResource(R.drawable.icon_gray_bg_pic);
            specName.setTextColor(getResources().getColor(R.color.color_333333));
            // Takes the choose flag before toggling. If it was chosen, the tap deselects it;
            // otherwise the tap highlights and records it.
            if (i == position) {
                if (specValue1.isChoose()) {
                    specName.setBackgroundResource(R.drawable.icon_gray_bg_pic);
                    specName.setTextColor(getResources().getColor(R.color.color_333333));
                    selectedSpecs.remove(specValue1.getSpeNum());
                } else {
                    specName.setTextColor(getResources().getColor(R.color.color_ffffff));
                    specName.setBackgroundResource(R.drawable.icon_gray_bg_pressed);
                    selectedSpecs.put(specValue1.getSpeNum(), specValue1.getSpeName());
                }
                specValue1.setChoose(!specValue1.isChoose());
            } else {
                //减删
                specValue1.setChoose(false);
                selectedSpecs.remove(specValue1.getSpeNum());
            }
        }
        if (selectedSpecs.size() <2) {
        } else {
            resolveSpecId(cartEditSpec);
        }

    }

    /**
     * Same toggle rules as selectSizeSpec. In addition, newly picking an option swaps the popup
     * image to the one mapped to its spec number, when goodDetail's spec_image is a Map.
     */
    final void selectColorSpec(int position,Event.CartEditSpec cartEditSpec) {
       for (int i = 0; i < colorSpecViews.size(); i++) {
            View view1 = colorSpecViews.get(i);
            SpecValue specValue1 = colorSpecValues.get(i);
            TextView specName = (TextView) view1.findViewById(R.id.tv_spec_name);
            specName.setBackgroundResource(R.drawable.icon_gray_bg_pic);
            specName.setTextColor(getResources().getColor(R.color.color_333333));
            if (i == position) {
                if(specValue1.isChoose()){
                    specName.setBackgroundResource(R.drawable.icon_gray_bg_pic);
                    specName.setTextColor(getResources().getColor(R.color.color_333333));
                    selectedSpecs.remove(specValue1.getSpeNum());
                }else {
                    specName.setTextColor(getResources().getColor(R.color.color_ffffff));
                    specName.setBackgroundResource(R.drawable.icon_gray_bg_pressed);
                    selectedSpecs.put(specValue1.getSpeNum(), specValue1.getSpeName());
                    if (goodDetail.getSpec_image() != null) {
                        if (goodDetail.getSpec_image() instanceof Map) {
                            Map<String,String> specImages = new HashMap<>();
                            specImages.putAll((Map<String,String>)goodDetail.getSpec_image());
                            ViewGroup.LayoutParams layoutParams = specImage.getLayoutParams();
                            ScreenLayoutUtils.sizeWidthDiv4SquareAlt(getActivity(), layoutParams);
                            specImage.setLayoutParams(layoutParams);
                            FrescoImageLoader.displayImage(specImage, specImages.get(specValue1.getSpeNum()));
                        } else if (goodDetail.getSpec_image() instanceof String) {
                        }
                    }
                }
                specValue1.setChoose(!specValue1.isChoose());
            } else {
                //减删
                specValue1.setChoose(false);
                selectedSpecs.remove(specValue1.getSpeNum());
            }
        }
        if (selectedSpecs.size() <2) {
        } else {
            resolveSpecId(cartEditSpec);
        }
    }
    /**
     * Collects the selected spec numbers and tests each spec_list key, split on "|", against them
     * component by component. A match on a component other than the last ends the inner scan and
     * moves on to the next component. A match on the last component stores that entry's value in
     * selectedSpecId. entryMissed is set when a comparison fails at index y equal to the key's
     * last component index, and it stops the component loop for that key. When several keys
     * satisfy this, the last one iterated wins.
     */
    private void resolveSpecId(Event.CartEditSpec cartEditSpec) {
        List<String> specLists = new ArrayList<>();
        for (Map.Entry entry : selectedSpecs.entrySet()) {
            specLists.add((String) entry.getKey());
        }
        if((goodDetail.getSpec_list()==null)||(goodDetail.getSpec_list().size()<=0)){
        }else{
            for (Map.Entry<String,String> entry : goodDetail.getSpec_list().entrySet()) {
                String keyp = entry.getKey();
                String[] perSpec = keyp.split("\\|");
                boolean entryMissed = false;
                //在里面产生了break，并不会退出外层循环
                for (int i = 0; i < perSpec.length && !entryMissed; i++) {
                    for (int y = 0; y < specLists.size(); y++) {
                        if (specLists.get(y).equals(perSpec[i])) {
                            if (i != perSpec.length - 1) {
                                break;
                            }
                            //说明遍历到最后一个spec，specLists满足中轴线的条件
                            selectedSpecId = entry.getValue();
                        } else {
                            if (y == perSpec.length - 1) {
                                entryMissed = true;
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Submits whatever selectedSpecId holds at that moment, together with the line's cart id and
     * quantity.
     */
    void submitCartEdit(Event.CartEditSpec cartEditSpec) {
            cartService.editCartSpec(getContext(),getCurrentUser().getKey(),cartEditSpec.getCar_id(),cartEditSpec.getGoods_num(),selectedSpecId,new ShoppingBagCarSpecHandler(this));
    }

    /**
     *      ***************************收藏夹************************************
     */
    /**
     * 选中商品批量加入购物袋或删除
     */
    void batchWishAction(int operation) {
        List<FavGoodsCollect> selectGoods=new ArrayList<>();
        if(checkedWishes.size()>0){
            for(Map.Entry<String,FavGoodsCollect> entry:checkedWishes.entrySet()){
                FavGoodsCollect favGoodsCollect=entry.getValue();
                favGoodsCollect.setPosition(Integer.valueOf(entry.getKey()));
                if(favGoodsCollect.isChoose()){
                    selectGoods.add(favGoodsCollect);
                }
            }
        }
        if(selectGoods.size()>0){
            for(FavGoodsCollect goodsCollect:selectGoods) {
                switch (operation) {
                    //全部添加至购物车
                    case 0:
                        // Only the last selected item requests a cart refresh. The comparison uses
                        // reference identity against the last list element.
                        boolean refreshCart=false;
                        if(goodsCollect==selectGoods.get(selectGoods.size()-1)){
                            refreshCart=true;
                        }else{
                            refreshCart=false;
                        }
                        addGoodsToCart(Integer.valueOf(goodsCollect.getGoods_id()),refreshCart);
                        break;
                    case 1:
                        //全部删除
                        deleteWishGoods(goodsCollect);
                        break;
                }
            }
        }else{
            ToastUtils.showShort(getString(R.string.text_please_choose_good));
        }
    }

    /**
     * 获取收藏列表
     */
    final void refreshWishList() {
        if (wishList == null) {
            wishList = new ArrayList<>();
        } else {
            wishList.clear();
            wishPage = 1;
            noMoreWishes=false;
            checkedWishes.clear();
            wishSelectAllButton.setBackgroundResource(R.mipmap.icon_choose_un);
            checkedWishCount=0;
            updateWishCountText();
        }
        loadWishPage();
    }

    /**
     * Once noMoreWishes is set, no request is made and a toast is shown instead; refreshWishList
     * clears the flag.
     */
    final void loadWishPage() {
        if (noMoreWishes) {
            ToastUtils.showShort(getString(R.string.text_no_more));
        } else {
                wishListService.fetchFavoriteGoods(getContext(), getCurrentUser().getKey(), wishPage, new ShoppingBagCollectHandler(this));
        }
    }

    /**
     * Same create-once-then-notify pattern as the cart adapter, bound to the shared wishList.
     */
    final void updateWishAdapter() {
        if (wishAdapter == null) {
            wishAdapter = new FavGoodsAdapter2(getContext(), R.layout.gv_goods_wish_item, wishList);
            wishGrid.setAdapter(wishAdapter);
        } else {
            wishAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Applies the new flag at the event's position, then recomputes the all-checked state with the
     * same scan used for the cart. The tapped item is recorded under its position so that batch
     * actions and the counter can see it.
     */
    public void onEventMainThread(Event.WishChoose wishChoose){
        wishList.get(wishChoose.getPosition()).setChoose(wishChoose.isGoodChoose());
        for(FavGoodsCollect favGoodsCollect:wishList){
            if(!favGoodsCollect.isChoose()){
                allWishChecked=false;
                break;
            }
            if(favGoodsCollect==wishList.get(wishList.size()-1)){
                allWishChecked=true;
            }
        }
        if(allWishChecked){
            wishSelectAllButton.setBackgroundResource(R.mipmap.icon_choose_do);
        }else{
            wishSelectAllButton.setBackgroundResource(R.mipmap.icon_choose_un);
        }
        checkedWishes.put(""+wishChoose.getPosition(),wishList.get(wishChoose.getPosition()));
        updateWishSelection();
    }
    /**
     * Counts only entries still marked chosen. For example, three recorded items with one
     * unchecked give 2, and the label is redrawn.
     */
    final void updateWishSelection(){
        checkedWishCount=0;
        for (Map.Entry<String,FavGoodsCollect> entry:checkedWishes.entrySet()){
            if(entry.getValue().isChoose()){
                checkedWishCount+=1;
            }
        }
        updateWishCountText();
    }
    /**
     * Always adds quantity 1; refreshCart is passed through to the handler.
     */
    private void addGoodsToCart(int goodsId,boolean refreshCart) {
        String key=getCurrentUser().getKey();
        final int num=1;
        cartService.addToCart(getContext(),key,goodsId,num,new ShoppingBagAddHandler(this,refreshCart));
    }

    /**
     * The goods id string, parsed as an int, is what is sent as the favourite id. The handler
     * receives the item so it can be removed locally.
     */
    private void deleteWishGoods(FavGoodsCollect delGoods) {
        int favId=Integer.valueOf(delGoods.getGoods_id());
        String key=getCurrentUser().getKey();
        cartService.deleteFavoriteGoods(getContext(),favId,key,new ShoppingBagFavDeleteHandler(this,delGoods));
    }

    /**
     * Created during construction, before afterViews, so initPages can attach it to the page
     * buttons and layouts.
     */
    private View.OnClickListener bagClickListener=new ShoppingBagActionListener(this);
}
