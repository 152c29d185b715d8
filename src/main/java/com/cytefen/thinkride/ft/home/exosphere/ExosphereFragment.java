/*
 * Shows the ecology product list for one user code and tab type, both taken from the arguments set
 * by newInstance. Data is fetched on every resume and on reload. showInfo fills the adapter, sets
 * the header image and collects the ids of items the user does not yet own into cartIds for the
 * add-all button. Tapping an item jumps by its pivot settings, reports the click and clears its
 * new tag. Tapping the header icon either retries a missing load or jumps by the header settings.
 * Within this class the adapter is attached to the list only in refreshView.
 */
package com.cytefen.thinkride.ft.home.exosphere;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import cn.cytefen.toast.Toasty;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pelnorex.thinkride.base.BaseFragment;
import com.pelnorex.thinkride.base.IBasePresenter;
import com.pelnorex.thinkride.http.bean.BaseBean;
import com.pelnorex.thinkride.http.consumer.ConvertConsumer;
import com.pelnorex.thinkride.http.consumer.NetworkExceptionConsumer;
import com.pelnorex.thinkride.util.ImageLoader;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.lorrilin.data.constant.MessageEvent;
import com.lorrilin.data.entity.mall.CartCount;
import com.lorrilin.data.event.mall.EventRefreshCartCount;
import com.lorrilin.eventtracking.EventtrackingHelper;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.bluetooth.ecology.EcologyConnectManager;
import com.cytefen.thinkride.ft.motornavi.MotorNavGoodActivity;
import com.cytefen.thinkride.ft.theme.ui.ThemeDetailActivity;
import com.cytefen.thinkride.http.bean.ExosphereInfo;
import com.cytefen.thinkride.util.AppUtil;
import com.cytefen.thinkride.widget.SpacesItemDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.reactivestreams.Subscription;

import unnamed.ApiClient;
import unnamed.LoginUtil;
import unnamed.MallDelegateHolder;
import unnamed.ThinkRideApp;
import unnamed.ConnectHelper;

public class ExosphereFragment extends BaseFragment {

  public RecyclerView recyclerView;
  public ImageView iconView;

  public ExosphereAdapter adapter;
  /**
   * Last loaded info; null until a response arrives or when the response carried none.
   */
  public ExosphereInfo info;
  public String userCode;
  public int type;

  /**
   * Comma-joined ids with a trailing comma, e.g. unowned ids 3 and 8 give 3,8, and empty means
   * nothing to add.
   */
  public String cartIds = "";

  @Override
  public int getLayout() {
    return R.layout.fragment_exosphere;
  }

  @Override
  public IBasePresenter setPresenter() {
    return null;
  }

  @Override
  public void beforeInitView() {

  }

  @Override
  public void initView() {
    recyclerView = (RecyclerView) findViewById(R.id.rv_list);
    // The background drawable is looked up by name at run time.
    recyclerView.setBackgroundResource(AppUtil.getDrawableId(getActivity(), "bg_exosphere_list_3"));
    int space = getActivity().getResources().getDimensionPixelOffset(R.dimen.sqdp_20);
    // The same space value is subtracted twice in the cell-size calculation below.
    recyclerView.addItemDecoration(new SpacesItemDecoration(2, space));
    iconView = (ImageView) findViewById(R.id.iv_icon);
    iconView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // No data yet, so the tap retries the load behind a loading indicator instead of jumping.
        if (info == null) {
          showLoading("");
          requestExosphere(userCode, type);
          return;
        }
        // The header jumps only when isDefault is 1, passing a null jump URL.
        if (info.getIsDefault() != 1) {
          return;
        }
        handleJump(info.getDestination(), null, info.getJumpId(), info.getJumpType());
      }
    });
    // Half of the screen width left after the sqdp_64 margin and two spaces: a 1080 px screen with
    // a 168 px margin and 52 px space gives (1080 - 168 - 104) / 2 = 404 px per cell.
    int pSize =
        (QMUIDisplayHelper.getScreenWidth(getActivity())
                - getResources().getDimensionPixelOffset(R.dimen.sqdp_64)
                - space * 2)
            / 2;
    adapter = new ExosphereAdapter(pSize);
    adapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        EventtrackingHelper.addClickEvent("exosphere_list");
        ExosphereInfo.FunBean data = ExosphereFragment.this.adapter.getItem(position);
        // Items without pivot data do nothing beyond the tracking event already sent.
        if (data.getPivot() == null) {
          return;
        }
        ExosphereInfo.FunBean.PivotBean pivot = data.getPivot();
        handleJump(pivot.getDestination(), pivot.getJumpUrl(), pivot.getJumpId(), pivot.getJumpType());
        // Reports the click to the server; its response only hides the loading indicator.
        purchaseItem(data.getId());
        // isNew 2 hides the new tag, since the adapter shows it only for 1.
        ExosphereFragment.this.adapter.getItem(position).setIsNew(2);
        ExosphereFragment.this.adapter.notifyItemChanged(position);
      }
    });
    // Needs the arguments put by newInstance.
    type = getArguments().getInt("type");
    userCode = getArguments().getString("uc");
    findViewById(R.id.tv_add_all).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        addAllToCart();
      }
    });
  }

  @Override
  public void afterSetPresenter() {

  }

  @Override
  public void onClick(View v) {
  }

  @Override
  public void onResume() {
    super.onResume();
    // Refetches on every resume, not only on first display.
    requestExosphere(userCode, type);
  }

  /**
   * Both callbacks stop if the fragment is no longer added, since hideLoading and showInfo touch
   * its views; the loading indicator is hidden on both success and failure.
   */
  public final void requestExosphere(String userCode, final int type) {
    ApiClient.getInstance().createDefaultApi().getEcologyProductInfo(ThinkRideApp.getToken3(), userCode, type)
        .doOnSubscribe(new Consumer<Subscription>() {
          @Override
          public void accept(Subscription subscription) throws Exception {
          }
        })
        .subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ConvertConsumer<BaseBean<ExosphereInfo>>() {
          @Override
          public void onResponse(BaseBean<ExosphereInfo> data) {
            if (!isAdded()) {
              return;
            }
            hideLoading();
            showInfo(data.getData());
          }
        }, new NetworkExceptionConsumer() {
          @Override
          public void handleError(String msg) {
            if (!isAdded()) {
              return;
            }
            hideLoading();
          }
        });
  }

  public final void purchaseItem(int id) {
    ApiClient.getInstance().createDefaultApi().upClickEcology(ThinkRideApp.getToken3(), userCode, id, this.type)
        .doOnSubscribe(new Consumer<Subscription>() {
          @Override
          public void accept(Subscription subscription) throws Exception {
          }
        })
        .subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ConvertConsumer<BaseBean<ExosphereInfo>>() {
          @Override
          public void onResponse(BaseBean<ExosphereInfo> data) {
            if (!isAdded()) {
              return;
            }
            hideLoading();
          }
        }, new NetworkExceptionConsumer() {
          @Override
          public void handleError(String msg) {
            if (!isAdded()) {
              return;
            }
            hideLoading();
          }
        });
  }

  /**
   * Clears the list before the null checks, so an empty response leaves an empty list while the
   * header icon and add-all button keep their previous state.
   */
  public final void showInfo(ExosphereInfo info) {
    this.info = info;
    adapter.getData().clear();
    adapter.notifyDataSetChanged();
    if (info == null) {
      return;
    }
    if (info.getFun() == null) {
      return;
    }
    adapter.getData().addAll(info.getFun());
    adapter.notifyDataSetChanged();
    cartIds = "";
    // Ownership follows the rules the adapter uses to light a background: type 2 by connected
    // ecology devices, type 5 by a self TBox, other types by isBuy 1. Items without pivot count as
    // not owned.
    for (ExosphereInfo.FunBean fun : info.getFun()) {
      ExosphereInfo.FunBean.PivotBean pivot = fun.getPivot();
      boolean isBuy = false;
      if (pivot != null) {
        if (fun.getType() == 2) {
          isBuy = EcologyConnectManager.getListDeviceSize() > 0;
        } else if (fun.getType() == 5) {
          isBuy = ConnectHelper.getInstance().hasSelfTBox();
        } else {
          isBuy = pivot.getIsBuy() == 1;
        }
      }
      if (!isBuy) {
        cartIds += fun.getId() + ",";
      }
    }
    int load;
    // Placeholder and error image are ic_exosphere_device_default for type 1 and
    // ic_exosphere_dvr_default otherwise.
    if (type == 1) {
      load = AppUtil.getDrawableId(getActivity(), "ic_exosphere_device_default");
    } else {
      load = AppUtil.getDrawableId(getActivity(), "ic_exosphere_dvr_default");
    }
    ImageLoader.displayOriginSizeImage(getActivity(), info.getImage(), iconView, load, load);
    // The add-all button appears only once a non-null list has been shown.
    findViewById(R.id.tv_add_all).setVisibility(View.VISIBLE);
  }

  public void refreshView() {
    if (recyclerView == null) {
      return;
    }
    // The first call attaches the adapter, loading any cached info through setNewInstance, which
    // also clears the recorded highlight positions.
    if (recyclerView.getAdapter() == null) {
      if (info != null) {
        adapter.setNewInstance(info.getFun());
        ImageLoader.displayImage(getActivity(), info.getImage(), iconView);
      }
      recyclerView.setAdapter(adapter);
      adapter.notifyDataSetChanged();
    }
    if (adapter != null) {
      // Rebinds connection-dependent cells so their backgrounds match the current device state.
      adapter.refreshHighlighted();
    }
  }

  @Override
  public void bindView(View view) {

  }

  /**
   * Stores the user code under uc and the tab type under type, the keys initView reads.
   */
  public static ExosphereFragment newInstance(String userCode, int tabType) {
    ExosphereFragment fragment = new ExosphereFragment();
    Bundle bundle = new Bundle();
    bundle.putString("uc", userCode);
    bundle.putInt("type", tabType);
    fragment.setArguments(bundle);
    return fragment;
  }

  /**
   * Keeps the current tab type and loads data for the new user code.
   */
  public void reload(String userCode) {
    this.userCode = userCode;
    requestExosphere(userCode, type);
  }

  /**
   * Logged-out users are sent to login instead. Destination 3 opens jumpUrl as a protocol page.
   * Destination 1 chooses by jumpType: 1 to 3 open ecology jumpId, 4 opens the theme with that id,
   * and 5 starts MotorNavGoodActivity. Destination 2 posts a MessageEvent with code 449 carrying
   * jumpType. Other destinations and jump types do nothing.
   */
  public final void handleJump(int destination, String jumpUrl, int jumpId, int jumpType) {
    if (!LoginUtil.isLoggedIn()) {
      ThinkRideApp.toLogin(getActivity());
      return;
    }
    if (destination == 3) {
      ThinkRideApp.toProtocol(getActivity(), -1, jumpUrl, false, null);
    } else if (destination == 1) {
      switch (jumpType) {
        case 1:
        case 2:
        case 3:
          MallDelegateHolder.getDelegate().openEcology(getActivity(), jumpId);
          break;
        case 4:
          ThemeDetailActivity.launch(getActivity(), jumpId);
          break;
        case 5:
          MotorNavGoodActivity.start(getActivity());
          break;
      }
    } else if (destination == 2) {
      MessageEvent messageEvent = new MessageEvent(449);
      messageEvent.setExtraInt(jumpType);
      EventBus.getDefault().post(messageEvent);
    }
  }

  /**
   * Sends every collected unowned id in one request and does nothing when cartIds is empty.
   */
  public final void addAllToCart() {
    if (TextUtils.isEmpty(cartIds)) {
      return;
    }
    ApiClient
            .getInstance()
            .createDefaultApi()
            .addEcologyCart(ThinkRideApp.getToken3(), cartIds)
            .doOnSubscribe(subscription -> {
            })
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ConvertConsumer<BaseBean<CartCount>>() {
              @Override
              public void onResponse(BaseBean<CartCount> data) {
                // Success posts a code 450 MessageEvent and a cart count refresh event even if the
                // fragment is detached; failure toasts only while it is added.
                if (data.getStatusCode() == 200) {
                  EventBus.getDefault().post(new MessageEvent(450));
                  EventBus.getDefault().post(new EventRefreshCartCount());
                } else if (isAdded()) {
                  Toasty.thinkRideNormal(getContext(), getString(R.string.cart_add_fail)).show();
                }
              }
            }, new NetworkExceptionConsumer() {
              @Override
              public void handleError(String msg) {
                if (!isAdded()) {
                  return;
                }
                Toasty.thinkRideNormal(getContext(), getString(R.string.cart_add_fail)).show();
              }
            });
  }
}
