/*
 * Drives the discovery screen: once its views are bound it shows the first-run guide if needed,
 * sets up four horizontal recycler views, empties the shared data lists and starts two requests.
 * Each request is given a handler built around this fragment, and the lists and refresh methods
 * are package-visible. Banners go into a looping pager, while each other section gets one adapter,
 * created on its first refresh and only notified on later ones. The no-data area repeats both
 * requests, and the two more links open other screens.
 */
package cn.ixlalor.wantease.fragment;

import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.ixlalor.wantease.R;
import cn.ixlalor.wantease.activity.HotTopicMoreActivity_;
import cn.ixlalor.wantease.activity.HotWindowMoreActivity_;
import cn.ixlalor.wantease.adapter.ClassLifeAdapter;
import cn.ixlalor.wantease.adapter.GuessLikeAdapter;
import cn.ixlalor.wantease.adapter.HotTopicAdapter2;
import cn.ixlalor.wantease.adapter.HotWindowAdapter3;
import cn.ixlalor.wantease.adapter.ItemSpacingDecoration;
import cn.ixlalor.wantease.api.MallApiImpl;
import cn.ixlalor.wantease.base.BaseFragment;
import cn.ixlalor.wantease.entity.entities.ClassLife;
import cn.ixlalor.wantease.entity.entities.Discover;
import cn.ixlalor.wantease.entity.entities.DiscoverBanner;
import cn.ixlalor.wantease.entity.entities.GuessLike;
import cn.ixlalor.wantease.entity.entities.HotTopics;
import cn.ixlalor.wantease.entity.entities.HotWindow;
import cn.ixlalor.wantease.utils.ScreenLayoutUtils;
import cn.ixlalor.wantease.utils.preferences.UserPrefs;
import cn.ixlalor.wantease.weiget.ScrollLinearLayoutManager;
import cn.ixlalor.wantease.weiget.viewpagecycle.BannerViewFactory;
import cn.ixlalor.wantease.weiget.viewpagecycle.CycleViewPager3;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * 发现
 */

@EFragment(R.layout.fragment_discover_new)
public class ADiscoverFragment extends BaseFragment {

	@ViewById
	RelativeLayout guideLayout;
	@ViewById
	ImageView emptyImage;

	@ViewById
	RelativeLayout noDataLayout;
	@ViewById
	PullToRefreshScrollView refreshLayout;
	@ViewById
	RelativeLayout bannerLayout;

	List<DiscoverBanner> banners;
	List<HotWindow> hotWindows;

	@ViewById
	RecyclerView hotWindowView;
	HotWindowAdapter3 hotWindowAdapter;

	@ViewById
	RecyclerView hotTopicView;
	HotTopicAdapter2 hotTopicAdapter;
	List<HotTopics> hotTopics;

	@ViewById
	RecyclerView guessLikeView;
	List<GuessLike> guessLikes;
	GuessLikeAdapter guessLikeAdapter;

	@ViewById
	RecyclerView lifeStyleView;
	List<ClassLife> lifeStyles;

	ClassLifeAdapter lifeStyleAdapter;

	private MallApiImpl mallService;

	CycleViewPager3 bannerViewPager;

	private CycleViewPager3.DiscoverBannerClickCallback bannerListener;

	Discover discover;
	private List<View> bannerViews;

	boolean discoverLoaded = false;
	boolean lifeStylesLoaded = false;
	boolean firstLoad = true;

	@AfterViews
	void afterViews() {
		// The guide is shown once: the flag is saved as soon as it is displayed, so the next view
		// creation hides it even if the user never tapped it away.
		if (UserPrefs.isDisGuideShown(getActivity())) {
			guideLayout.setVisibility(View.GONE);
		} else {
			guideLayout.setVisibility(View.VISIBLE);
			UserPrefs.setDisGuideShown(getActivity(), true);
		}
		mallService = new MallApiImpl();
		// Below API 11 this lookup is skipped and bannerViewPager keeps its earlier value, which
		// is null on the first pass.
		if (Build.VERSION.SDK_INT >= 11) {
			// The pager is found through the activity's fragment manager, so it must be registered
			// there under this id, not as a child of this fragment.
			bannerViewPager = (CycleViewPager3) getActivity().getFragmentManager().findFragmentById(
					R.id.fragment_cycle_viewpager_discover);
		}
		ScrollLinearLayoutManager topicManager = new ScrollLinearLayoutManager(getActivity());
		topicManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		// Topics get a spacing of 10 and life styles 5; the guess-like and hot window lists get no
		// decoration.
		hotTopicView.addItemDecoration(new ItemSpacingDecoration(10, LinearLayoutManager.HORIZONTAL, getActivity()));
		hotTopicView.setLayoutManager(topicManager);

		ScrollLinearLayoutManager guessLikeLayoutManager = new ScrollLinearLayoutManager(getActivity());
		guessLikeLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		guessLikeView.setLayoutManager(guessLikeLayoutManager);

		ScrollLinearLayoutManager hotWindowLayoutManager = new ScrollLinearLayoutManager(getActivity());
		hotWindowLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		hotWindowView.setLayoutManager(hotWindowLayoutManager);
		ScrollLinearLayoutManager lifeStyleLayoutManager = new ScrollLinearLayoutManager(getActivity());
		lifeStyleLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		lifeStyleView.addItemDecoration(new ItemSpacingDecoration(5, LinearLayoutManager.HORIZONTAL, getActivity()));
		lifeStyleView.setLayoutManager(lifeStyleLayoutManager);
		// Listeners come first, then the lists are emptied, then both requests start, so the lists
		// exist and are empty before any result can be handled.
		initListeners();
		resetLists();
		loadDiscoverByKey();
		loadDiscoverList();
	}

	private void initListeners() {
		bannerListener = new DiscoverBannerClickListener(this);
		refreshLayout.setOnRefreshListener(new ADiscoverRefreshListener(this));
	}

	/**
	 * 控件监听器
	 */
	@Click({R.id.rl_no_data, R.id.ll_window_more, R.id.ll_topic_more, R.id.rl_guide_discover })
	void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.rl_no_data:
				// Retry repeats both requests without resetting the lists first.
				loadDiscoverByKey();
				loadDiscoverList();
				break;
			case R.id.ll_window_more:
				HotWindowMoreActivity_.intent(getActivity()).extra("type", 0).start();
				break;
			case R.id.ll_topic_more:
				// Started from the fragment rather than from its activity, unlike the window link
				// above.
				HotTopicMoreActivity_.intent(this).start();
				break;
			case R.id.rl_guide_discover:
				guideLayout.setVisibility(View.GONE);
				break;
		}

	}


	private void resetLists() {
		// Existing lists are cleared in place rather than replaced, so code already holding them
		// sees them emptied; the first call creates them.
		if (banners == null) {
			banners = new ArrayList<>();
		} else {
			banners.clear();
		}
		if (bannerViews == null) {
			bannerViews = new ArrayList<>();
		} else {
			bannerViews.clear();
		}
		if (hotTopics == null) {
			hotTopics = new ArrayList<>();
		} else {
			hotTopics.clear();
		}
		if (guessLikes == null) {
			guessLikes = new ArrayList<>();
		} else {
			guessLikes.clear();
		}
		if (hotWindows == null) {
			hotWindows = new ArrayList<>();
		} else {
			hotWindows.clear();
		}
		if (lifeStyles == null) {
			lifeStyles = new ArrayList<>();
		} else {
			lifeStyles.clear();
		}
	}

	/**
	 * 网络请求
	 */
	final void loadDiscoverByKey() {
		// Sends the current user's key, so a current user must be set; results go to a
		// DiscoverHandler bound to this fragment.
		mallService.fetchNewSpecialList(getActivity(), getCurrentUser().getKey(), new DiscoverHandler(this));
	}

	final void loadDiscoverList() {
		mallService.fetchDiscoverGoodsClasses(getActivity(), new DiscoverLifeStyleHandler(this));
	}

	/**
	 * 刷新banner
	 */
	final void refreshBanners() {
		// With no banners the method returns and the pager keeps whatever it showed before.
		if (banners == null || banners.size() == 0) {
			return;
		}
		// The views are padded for looping: a copy of the last banner goes first and a copy of the
		// first goes last. With banners A, B, C the views are C, A, B, C, A, five views for three
		// banners.
		bannerViews.clear();
		bannerViews.add(BannerViewFactory.createBannerView(getActivity(), banners.get(banners.size() - 1).getSpecial_banner()));
		for (int i = 0; i < banners.size(); i++) {
			bannerViews.add(BannerViewFactory.createBannerView(getActivity(), banners.get(i).getSpecial_banner()));
		}
		bannerViews.add(BannerViewFactory.createBannerView(getActivity(), banners.get(0).getSpecial_banner()));
		bannerViewPager.setLoopEnabled(true);
		// The pager gets both the padded views and the unpadded banner list, along with the click
		// listener.
		bannerViewPager.setData(bannerViews, banners, bannerListener);
		bannerViewPager.startAutoPlay(true);
		bannerViewPager.setIntervalMs(6000);
		bannerViewPager.centerIndicators();
		// The banner area is resized by ScreenLayoutUtils, and the params are set back so the
		// layout applies the new size.
		ViewGroup.LayoutParams params = bannerLayout.getLayoutParams();
		ScreenLayoutUtils.sizeFullWidthRatio221To375(getActivity(), params);
		bannerLayout.setLayoutParams(params);
	}

	/**
	 * 刷新生活方式
	 */
	final void refreshLifeStyles() {
		// The adapter is built once over lifeStyles; later calls only call notifyDataSetChanged
		// and never hand it a new list. The other three refresh methods follow the same pattern.
		if (lifeStyleAdapter == null) {
			lifeStyleAdapter = new ClassLifeAdapter(getActivity(), lifeStyles);
			lifeStyleView.setAdapter(lifeStyleAdapter);
		} else {
			lifeStyleAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * 刷新热门橱窗
	 */
	final void refreshHotWindows() {
		if (hotWindowAdapter == null) {
			hotWindowAdapter = new HotWindowAdapter3(getActivity(), hotWindows);
			hotWindowView.setAdapter(hotWindowAdapter);
		} else {
			hotWindowAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * 刷新热门话题
	 */

	final void refreshHotTopics() {
		if (hotTopicAdapter == null) {
			hotTopicAdapter = new HotTopicAdapter2(getActivity(), hotTopics);
			hotTopicView.setAdapter(hotTopicAdapter);
		} else {
			hotTopicAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * 刷新猜你喜欢
	 */
	final void refreshGuessLikes() {
		if (guessLikeAdapter == null) {
			guessLikeAdapter = new GuessLikeAdapter(getActivity(), guessLikes);
			guessLikeView.setAdapter(guessLikeAdapter);
		} else {
			guessLikeAdapter.notifyDataSetChanged();
		}
	}

}
