/*
 * Shows why a wallpaper job failed and returns the user's choice to the caller. The type extra
 * picks download-failure texts when 0 and transfer-failure texts otherwise. Retry returns
 * RESULT_OK and close returns RESULT_CANCELED, and the page needs no presenter.
 */
package com.cytefen.thinkride.ft.wallpaper;

import android.app.Activity;
import android.os.Bundle;

import com.pelnorex.thinkride.base.BaseProActivity;
import com.pelnorex.thinkride.base.IBasePresenter;
import com.pelnorex.thinkride.base.IPageBaseView;
import com.pelnorex.thinkride.util.ResourcesUtil;
import com.cytefen.thinkride.R;

import unnamed.FailPageImpl;
import unnamed.FailPageView;

/**
 * @Description 壁纸传输失败页面
 */
public class WallpaperTransferFailActivity extends BaseProActivity
{
    /**
     * 0 selects the download failure texts; any other value from the type extra selects the
     * transfer failure texts.
     */
    public int type = 0;// 下载失败 or 传输失败
    public FailPageView pageView;

    @Override
    public boolean needTitleBar()
    {
        return false;
    }

    @Override
    public boolean needLeftBar()
    {
        return false;
    }

    @Override
    public void doOnBackPressed()
    {
    }

    @Override
    public void initView(Bundle savedInstanceState)
    {
        type = getExtraInt("type");
        String title = ResourcesUtil.getString(type == 0 ? R.string.sq_wallpaper_download_fail : R.string.sq_wallpaper_transfer_fail);
        String message = ResourcesUtil.getString(type == 0 ? R.string.sq_please_check_phone_network : R.string.send_failed_attention);
        // Calls setContent without a null check, so pageView must already be built by
        // getPageBaseView.
        pageView.setContent(title, message);
    }

    @Override
    public IBasePresenter setPresenter()
    {
        return null;
    }

    @Override
    public IPageBaseView getPageBaseView()
    {
        if (pageView != null) return pageView;
        // Built once and reused; the result code tells the caller to retry (OK) or give up
        // (CANCELED).
        pageView = new FailPageImpl(this, new FailPageImpl.FailPageListener()
        {
            @Override
            public void onClose()
            {
                setResult(Activity.RESULT_CANCELED);
                finish();
            }

            @Override
            public void onRetry()
            {
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
        return pageView;
    }

}
