/*
 * Hosts the car status screen as a pager: the status page is always first, and a self-inspection
 * page is second only when the center control action reports support. The page view is built
 * lazily with an adapter whose count and items both read that flag. Selecting the second page the
 * first time sends a wake-up for the current vehicle and sets the static IS_LOADED that
 * SelfInspectionFragment checks before reusing cached results.
 */
package com.lorrilin.tbox.centercontrol.carstatus;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pelnorex.thinkride.base.BaseProActivity;
import com.pelnorex.thinkride.base.IPageBaseView;
import com.lorrilin.tbox.R;
import com.lorrilin.tbox.centercontrol.carstatus.mvp.CarStatusContract;
import com.lorrilin.tbox.centercontrol.carstatus.mvp.CarStatusPresenter;
import com.lorrilin.tbox.centercontrol.carstatus.view.CarStatusActivityView;
import com.lorrilin.tbox.component.TBoxComponent;

public class CarStatusActivity extends BaseProActivity<CarStatusPresenter>
        implements CarStatusContract.View {

	public static void start(Context context) {
		context.startActivity(new Intent(context, CarStatusActivity.class));
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		setTitle(getString(R.string.car_state));
	}

	@Override
	protected CarStatusPresenter setPresenter() {
		return new CarStatusPresenter();
	}

	private ICarStatusActivityView carStatusActivityView;

	@Override
	public IPageBaseView getPageBaseView() {
		// Built once and cached, so later calls return the same view, adapter and page listener.
		if (null != carStatusActivityView) {
			return carStatusActivityView;
		}
		return carStatusActivityView = new CarStatusActivityView(this, new FragmentPagerAdapter(getSupportFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				// Positions outside getCount return null: with support, 0 and 1 are valid; without
				// it, only 0.
				if (TBoxComponent.getCenterControlAction().isSupportSelfInspection()) {
					if (position == 0) {
						return new CarStatusFragment();
					} else if (position == 1) {
						return new SelfInspectionFragment();
					} else {
						return null;
					}
				} else {
					if (position == 0) {
						return new CarStatusFragment();
					} else {
						return null;
					}
				}
			}

			@Override
			public int getCount() {
				return TBoxComponent.getCenterControlAction().isSupportSelfInspection() ? 2 : 1;
			}
		}, new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				// Only reachable when the second page exists; IS_LOADED is static, so the wake-up
				// goes out once and later instances in the same process skip it, since nothing
				// here resets it.
				if (position == 1 && !IS_LOADED) {
					//添加车联网唤醒车控指令
					mPresenter.requestWakeUp(TBoxComponent.getCenterControlAction().getCurrentUUID());
					IS_LOADED = true;
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
	}

	public static boolean IS_LOADED = false;
}
