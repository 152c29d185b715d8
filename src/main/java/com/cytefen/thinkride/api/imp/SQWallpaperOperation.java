/*
 * Fetches paged wallpaper lists for a device from the wallpaper HTTP API and hands them to a
 * caller's callback as SDK wallpaper objects, and also holds three caller-supplied wallpaper
 * handlers. Both fetch methods look up the stored device by its tuc to get its theme and software
 * versions, send the request, then route the result through the same three-way branch: a converted
 * list with total count, a null list with count 0, or an error code. Conversion runs through
 * convertWallpaperList, which applies toWallpaper to each item. The handlers are plain settable
 * fields and take no part in the requests.
 */
package com.cytefen.thinkride.api.imp;

import com.pelnorex.thinkride.http.bean.BaseBean;
import com.pelnorex.thinkride.http.bean.BasePageBean;
import com.pelnorex.thinkride.http.consumer.ConvertConsumer;
import com.pelnorex.thinkride.http.consumer.NetworkExceptionConsumer;
import com.pelnorex.thinkride.http.rx.RxScheduler;
import com.lorrilin.data.entity.SqDevice;
import com.cytefen.thinkride.sdk.data.SQDeviceModel;
import com.cytefen.thinkride.sdk.data.SQWallpaper;
import com.cytefen.thinkride.sdk.imp.wallpaper.ISQWallpaperAuthentication;
import com.cytefen.thinkride.sdk.imp.wallpaper.ISQWallpaperInstall;
import com.cytefen.thinkride.sdk.imp.wallpaper.ISQWallpaperOperation;
import com.cytefen.thinkride.sdk.imp.wallpaper.ISQWallpaperRedefineDialog;
import com.cytefen.thinkride.sdk.imp.wallpaper.SQRequestWallpaperDataCallback;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.ApiClient;
import unnamed.ConnectHelper;
import com.cytefen.thinkride.ft.wallpaper.entity.WallpaperInfo;
import unnamed.LayoutResolver;
import unnamed.ThinkRideApp;
import unnamed.WallpaperApi;

public class SQWallpaperOperation implements ISQWallpaperOperation {

    /**
     * Handlers supplied by the caller; this class only stores them for the getters and never
     * invokes them itself.
     */
    public ISQWallpaperInstall install;
    public ISQWallpaperAuthentication authentication;
    public ISQWallpaperRedefineDialog redefineDialog;

    @Override
    public Disposable getTheDeviceAllWallpapers(SQDeviceModel deviceModel, final int page, final int size,
                                                String sort, final SQRequestWallpaperDataCallback dataCallback) {
        // A null model ends the call at once with error code 5 and a null Disposable, so callers
        // must null-check the return before disposing.
        if (deviceModel == null) {
            if (dataCallback != null) {
                dataCallback.onError(5);
            }
            return null;
        }
        // If no stored device matches the tuc, the version strings and chip type fall back to
        // empty strings and the request is still sent.
        SqDevice sqDevice = ConnectHelper.getInstance().getDeviceByTuc(deviceModel.getDeviceTuc());
        String vcodes = sqDevice == null ? "" : sqDevice.getThemeversion();
        String softv = sqDevice == null ? "" : sqDevice.getVersion();
        String chipType = sqDevice != null ? ConnectHelper.getDeviceFunction(sqDevice.getMac()).getChipType() : "";

        // The caller owns the returned Disposable and can dispose it to stop the callbacks below;
        // the literal "all" is sent as a fixed argument next to the caller's sort.
        return ApiClient.getInstance().createApi(WallpaperApi.class)
                .getAllWallpapers(ThinkRideApp.getToken3(), softv, "all", chipType, vcodes, page, size, sort)
                .doOnSubscribe(subscription -> {
                })
                .compose(RxScheduler.floIoMain())
                .subscribe(new ConvertConsumer<BaseBean<BasePageBean<WallpaperInfo>>>() {
                    @Override
                    public void onResponse(BaseBean<BasePageBean<WallpaperInfo>> response) {
                        // Success with a list yields converted items plus the server's total
                        // count; success with no data or no list still counts as success, as a
                        // null list with total 0, so callers can tell an empty page from an error.
                        if (response.isSuccess()) {
                            if (dataCallback != null) {
                                if (response.getData() != null && response.getData().getList() != null) {
                                    List<SQWallpaper> wallpapers = convertWallpaperList(response.getData().getList());
                                    dataCallback.onResponse(wallpapers, page, response.getData().getCount());
                                } else {
                                    dataCallback.onResponse(null, page, 0);
                                }
                            }
                        } else if (dataCallback != null) {
                            // A non-success body passes the server's own status code to onError,
                            // unlike the fixed codes used for null input and transport failures.
                            dataCallback.onError(response.getStatusCode());
                        }
                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String code) {
                        // Transport failures always report error code 2; the code string received
                        // here is not forwarded.
                        if (dataCallback != null) {
                            dataCallback.onError(2);
                        }
                    }
                });
    }

    @Override
    public Disposable getTheDeviceMyWallpapers(SQDeviceModel deviceModel, final int page, final int size,
                                               final SQRequestWallpaperDataCallback dataCallback) {
        if (deviceModel == null) {
            if (dataCallback != null) {
                dataCallback.onError(5);
            }
            return null;
        }
        // Only the theme and software versions are sent here; unlike the all-wallpapers request
        // there is no chip type, category or sort.
        SqDevice sqDevice = ConnectHelper.getInstance().getDeviceByTuc(deviceModel.getDeviceTuc());
        String vcodes = sqDevice == null ? "" : sqDevice.getThemeversion();
        String softv = sqDevice == null ? "" : sqDevice.getVersion();

        return ApiClient.getInstance().createApi(WallpaperApi.class)
                .getMyWallpapers(ThinkRideApp.getToken3(), softv, vcodes, page, size)
                .doOnSubscribe(subscription -> {
                })
                .compose(RxScheduler.floIoMain())
                .subscribe(new ConvertConsumer<BaseBean<BasePageBean<WallpaperInfo>>>() {
                    @Override
                    public void onResponse(BaseBean<BasePageBean<WallpaperInfo>> response) {
                        // Result handling mirrors getTheDeviceAllWallpapers: converted list and
                        // count, null list with 0, the server status code, or 2 on transport
                        // failure.
                        if (response.isSuccess()) {
                            if (dataCallback != null) {
                                if (response.getData() != null && response.getData().getList() != null) {
                                    List<SQWallpaper> wallpapers = convertWallpaperList(response.getData().getList());
                                    dataCallback.onResponse(wallpapers, page, response.getData().getCount());
                                } else {
                                    dataCallback.onResponse(null, page, 0);
                                }
                            }
                        } else if (dataCallback != null) {
                            dataCallback.onError(response.getStatusCode());
                        }
                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String code) {
                        if (dataCallback != null) {
                            dataCallback.onError(2);
                        }
                    }
                });
    }

    @Override
    public void setSQWallpaperInstall(ISQWallpaperInstall install) {
        this.install = install;
    }

    @Override
    public void setSQWallpaperAuthentication(ISQWallpaperAuthentication authentication) {
        this.authentication = authentication;
    }

    @Override
    public void setSQWallpaperRedefineDialog(ISQWallpaperRedefineDialog redefineDialog) {
        this.redefineDialog = redefineDialog;
    }

    @Override
    public ISQWallpaperInstall getSQWallpaperInstall() {
        return install;
    }

    @Override
    public ISQWallpaperAuthentication getSQWallpaperAuthentication() {
        return authentication;
    }

    @Override
    public ISQWallpaperRedefineDialog getSQWallpaperRedefineDialog() {
        return redefineDialog;
    }

    /**
     * Always returns a new list in input order, empty rather than null for null input; each
     * element must be non-null because toWallpaper reads its fields directly.
     */
    public final List<SQWallpaper> convertWallpaperList(List<WallpaperInfo> wallpaperList) {
        List<SQWallpaper> convertList = new ArrayList<>();
        if (wallpaperList == null) {
            return convertList;
        }

        for (WallpaperInfo item : wallpaperList) {
            convertList.add(toWallpaper(item));
        }
        return convertList;
    }

    /**
     * Copies the display and price fields one to one; the dimension ratio comes from the app-wide
     * vertical setting, not the item, so every wallpaper in a batch gets the same ratio.
     */
    public final SQWallpaper toWallpaper(WallpaperInfo wallpaper) {
        SQWallpaper sqWallpaper = new SQWallpaper();
        sqWallpaper.setWallpaperCode(wallpaper.getWallpaperCode());
        sqWallpaper.setImage(wallpaper.getImage());
        sqWallpaper.setSampleImage(wallpaper.getSampleImage());
        sqWallpaper.setName(wallpaper.getName());
        sqWallpaper.setPrice(wallpaper.getPrice());
        sqWallpaper.setBuyStatus(wallpaper.getBuyStatus());
        sqWallpaper.setDimensionRatio(LayoutResolver.getDimensionRatio(ThinkRideApp.getDiffBusiness().isWallpaperVertical()));
        // Objects.equals is null-safe: a null or any other buy status gives false, and only the
        // exact string "purchased" gives true.
        sqWallpaper.setPurchased(Objects.equals(wallpaper.getBuyStatus(), "purchased"));
        return sqWallpaper;
    }
}
