/*
 * Shows a pull-to-refresh, load-more list of knowledge articles with an image banner above it.
 * Both the banner and an empty-state view are added as adapter headers. The presenter fills the
 * list through the base class, calls showBanners with banner data, and calls onLoadFinished after
 * each load. onLoadFinished then stretches the header area and shows the empty view when no items
 * exist. Tapping an article opens its detail page for a logged-in user, or the password login
 * screen otherwise. Tapping a banner opens its web page if it has one.
 */
package com.cylero.mjb.app.ui.fragments;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;
import com.cylero.framework.base.BaseListFragment;
import com.cylero.framework.common.utils.list.ListConfig;
import com.cylero.framework.common.login.LoginManager;
import com.cylero.mjb.api.resp.interfaces.IBannerInfo;
import com.cylero.mjb.api.resp.interfaces.IKnowledgeItem;
import com.cylero.mjb.app.di.AppComponent;
import com.cylero.mjb.app.calculator.KnowledgeListContract;
import com.cylero.mjb.app.ui.activities.BrowserActivity;
import com.cylero.mjb.app.ui.activities.KnowledgeDetailActivity;
import com.cylero.mjb.app.ui.activities.PassWordLoginActivity;
import com.cylero.mjb.tracking.TrackingEvent;
import com.cylero.mjb.util.track.TrackingPresenter;
import com.cylero.zhwallet.R;

import java.util.List;

public class KnowledgeFragment extends BaseListFragment<IKnowledgeItem, KnowledgeListContract.Presenter> implements
    KnowledgeListContract.View {

  @BindView(R.id.refresh_layout)
  SwipeRefreshLayout refreshLayout;
  /**
   * These three fields are filled outside ButterKnife; bannerView and emptyView are assigned in
   * onViewCreated.
   */
  Banner bannerView;
  TrackingPresenter eventTracker;
  View emptyView;

  /**
   * Null until the first showBanners call, so banner taps before that are ignored.
   */
  private List<IBannerInfo> bannerList;


  @Override
  protected void injectDependencies() {
    AppComponent.create().injectKnowledgeFragment(this);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    setTitleBarVisible(true);

    getTitleBar().setTitle(R.string.loan_knowledge);
    getTitleBar().setBackButtonEnable(false);

    View bannerLayout = inflateView(R.layout.layout_banner);
    bannerView = bannerLayout.findViewById(R.id.banner);

    // Pull-to-refresh is disabled while the banner is being dragged
    bannerView.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override
      public void onPageScrollStateChanged(int state) {
        super.onPageScrollStateChanged(state);
        // Pull-to-refresh is turned back on once the pager settles after a drag; the idle state
        // leaves the current setting unchanged.
        if (state == ViewPager.SCROLL_STATE_SETTLING) {
          refreshLayout.setEnabled(true);
        } else if (state == ViewPager.SCROLL_STATE_DRAGGING) {
          refreshLayout.setEnabled(false);
        }
      }
    });

    bannerView.setImageLoader(new ImageLoader() {
      @Override
      public void displayImage(Context context, Object path, ImageView imageView) {
        // The items handed to bannerView.update are IBannerInfo objects, so each path given to the
        // loader is one of them.
        IBannerInfo bannerInfo = (IBannerInfo) path;
        Glide.with(imageView)
            .applyDefaultRequestOptions(new RequestOptions()
                .placeholder(R.mipmap.image_placeholder).error(R.mipmap.image_placeholder)).load(bannerInfo._getImageUrl())
            .into(imageView);
      }
    });
    bannerView.setOnBannerListener(position -> onBannerClicked(position));
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

      // Converts 15 dp to pixels once, when the decoration is created; at a density of 2 this is
      // 30 px.
      int spacing = (int) TypedValue
          .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getContext().getResources().getDisplayMetrics());

      @Override
      public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The gap is added under every child view only while the list has data, so the headers sit
        // flush in the empty state.
        if (adapter.getData().size() > 0) {
          outRect.bottom = spacing;
        }
      }
    });
    recyclerView.setNestedScrollingEnabled(false);
    // The banner header is added before the empty view, so the empty view appears below the
    // banner.
    adapter.addHeaderView(bannerLayout);
    emptyView = inflateView(R.layout.layout_simple_empty);
    // The params are set to fill the header container; onLoadFinished changes the container's
    // height so this view can fill the screen.
    ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT);
    emptyView.setLayoutParams(layoutParams);
    // Tapping the empty state asks the presenter to reload.
    emptyView.setOnClickListener(v -> onEmptyViewClicked(v));
    adapter.addHeaderView(emptyView);
  }

  private void onBannerClicked(int position) {
    if (bannerList != null) {
      eventTracker.trackEvent(this, TrackingEvent.BANNER_NAME_CLICK);
      // position indexes the same list given to bannerView.update, so it matches bannerList.
      IBannerInfo bannerInfo = bannerList.get(position);
      // A banner with no H5 link is still tracked as a click but opens nothing.
      if (!TextUtils.isEmpty(bannerInfo._getH5Url())) {
        startActivity(BrowserActivity.createIntent(getContext(), bannerInfo._getTitle(), bannerInfo._getH5Url()));
      }
    }
  }

  private void onEmptyViewClicked(View view) {
    mvpPresenter.refresh();
  }

  @Override
  public void showBanners(List<IBannerInfo> bannerInfos) {
    bannerList = bannerInfos;
    bannerView.update(bannerInfos);
    // An empty banner list hides the banner and leaves only the header space used by the empty
    // view.
    if (bannerInfos.size() == 0) {
      bannerView.setVisibility(View.GONE);
    } else {
      bannerView.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onLoadFinished() {
    int size = adapter.getData().size();
    boolean noData = size <= 0;
    // The header container holds both the banner and the empty view. With zero items, MATCH_PARENT
    // makes it fill the list so the empty view is centred on screen; otherwise it wraps the
    // banner.
    RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) adapter.getHeaderLayout()
        .getLayoutParams();
    if (noData) {
      layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
    } else {
      layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    }
    adapter.getHeaderLayout().setLayoutParams(layoutParams);
    emptyView.setVisibility(noData ? View.VISIBLE : View.GONE);
  }

  @Override
  protected int getRecyclerViewId() {
    return R.id.rv_list;
  }

  @Override
  protected int getRefreshLayoutId() {
    return R.id.refresh_layout;
  }

  @Override
  protected View createContentView() {
    return inflateView(R.layout.fragment_knowledge_list);
  }

  @Override
  protected ListConfig.Builder configList(ListConfig.Builder builder) {
    return builder.setRefreshEnable(true).setLoadMoreEnable(true);
  }

  @Override
  protected int getItemLayoutId() {
    return R.layout.item_knowledge_list;
  }

  @Override
  protected void bindItem(BaseViewHolder helper, IKnowledgeItem item) {
    ImageView coverImageView = helper.getView(R.id.iv_cover);
    helper.setText(R.id.tv_title, item._getTitle());
    // setGone here shows the cover only when it has an image URL and hides it otherwise.
    helper.setGone(R.id.iv_cover, !TextUtils.isEmpty(item._getCoverImageUrl()));
    if (!TextUtils.isEmpty(item._getCoverImageUrl())) {
      Glide.with(coverImageView)
          .applyDefaultRequestOptions(new RequestOptions()
              .placeholder(R.mipmap.image_placeholder).error(R.mipmap.image_placeholder)).load(item._getCoverImageUrl())
          .into(coverImageView);
    }
    helper.setText(R.id.tv_desc, item._getDesc());
    // The listener is reset on every bind so that a recycled row opens the item it currently
    // shows.
    helper.itemView.setOnClickListener(view -> onItemClicked(item, view));
  }

  private void onItemClicked(IKnowledgeItem item, View view) {
    // Without a login the detail page is not opened; the user is sent to password login instead.
    if (LoginManager.getInstance().isLoggedIn()) {
      startActivity(KnowledgeDetailActivity.createIntent(getContext(), item._getUrl(), null, item._getId()));
    } else {
      startActivity(PassWordLoginActivity.class);
    }
  }


}
