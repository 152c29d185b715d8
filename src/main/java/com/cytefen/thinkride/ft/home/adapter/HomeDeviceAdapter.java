/*
 * Builds and binds the home screen's device list. refresh rebuilds the rows from the
 * connected-device list and the ecology list, then either switches to a newly added device or
 * notifies the adapter and the listener. convert fills each row in one of two ways. A device with
 * a null id is shown as an ADAS entry. Any other device is shown with its name, model, selection
 * mark, online status and a cover image cached per device function key.
 */
package com.cytefen.thinkride.ft.home.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Process;
import android.text.TextUtils;
import android.widget.ImageView;

import com.business.IDeviceAdapterListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelnorex.thinkride.executor.TaskResult;
import com.pelnorex.thinkride.util.ImageLoader;
import com.pelnorex.thinkride.util.LocaleUtils;
import com.pelnorex.thinkride.util.LogWrapper;
import com.pelnorex.thinkride.util.ResourcesUtil;
import com.lorrilin.data.DeviceFunction;
import com.lorrilin.data.DeviceFunctionManager;
import com.lorrilin.data.common.EcologyUtil;
import com.lorrilin.data.entity.SqDevice;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.bluetooth.ecology.EcologyConnectManager;
import com.cytefen.thinkride.ft.ota.DeviceWrapper;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import unnamed.ConnectHelper;
import unnamed.DeviceDataListener;
import unnamed.DeviceNameUtil;
import unnamed.DeviceSelector;
import unnamed.LoginUtil;

public class HomeDeviceAdapter extends AbstractDeviceAdapter {

    /**
     * Set through setShowDevice. A row is marked selected when its device matches this one by
     * non-empty MAC or by valid TUC.
     */
    public SqDevice selectedDevice;
    /**
     * TUC or MAC of a device to switch to on a later refresh. It is cleared once that device is
     * found.
     */
    public String newDeviceTag;
    /**
     * Keyed by device function key, so devices sharing a key share one cover. Values are weak
     * references, so an entry can yield null after garbage collection.
     */
    public Map<String, WeakReference<Drawable>> drawableCache = new HashMap<>();

    public HomeDeviceAdapter(int layoutResId, IDeviceAdapterListener listener) {
        super(layoutResId, listener);
    }

    @Override
    public void refresh() {
        // The rows are rebuilt from scratch. When logged out, the list stays empty and the code
        // falls through to notify with no rows.
        getData().clear();
        if (LoginUtil.isLoggedIn()) {
            List<SqDevice> localList = ConnectHelper.getInstance().getValidDeviceList();
            List<SqDevice> ecologyList = EcologyConnectManager.getListDevice();
            LogWrapper.e("HomeDeviceAdapter", "设备列表::" + Process.myTid() + " - " + localList);
            LogWrapper.e("HomeDeviceAdapter", "生态设备列表::" + Process.myTid() + " - " + ecologyList);
            // With no local devices, only the ecology devices are shown. This path returns before
            // both the new-device switch and the listener's changeNotify.
            if (localList == null || localList.size() == 0) {
                getData().addAll(ecologyList);
                notifyDataSetChanged();
                return;
            }
            // Always true here, because the empty case has already returned.
            if (localList.size() > 0) {
                // Only the local devices are sorted. Ecology devices are appended after them in
                // their own order.
                Collections.sort(localList, new DeviceSelector.DeviceComparator());
                for (SqDevice device : localList) {
                    // Ecology type 4 devices are listed only when they report a non-empty size.
                    // All other local devices are always added.
                    if (device.getEcologyType() == 4) {
                        String size = device.getSize();
                        if (!TextUtils.isEmpty(size)) {
                            getData().add(device);
                        }
                    } else {
                        getData().add(device);
                    }
                }

                if (ecologyList != null && ecologyList.size() > 0) {
                    getData().addAll(ecologyList);
                }
            }

            // On a switch, the method returns before notifyDataSetChanged and changeNotify. The
            // rows are rebuilt but not redrawn here, and the listener's switchDevice is the only
            // callback made.
            if (switchToNewDevice(getData())) {
                return;
            }
        }

        notifyDataSetChanged();
        mListener.changeNotify(getData());
    }

    @Override
    public void setNewDeviceTag(boolean fromAddDevice, String deviceTuc, String deviceMac) {
        if (fromAddDevice) {
            if (!TextUtils.isEmpty(newDeviceTag)) {
                if (TextUtils.equals(newDeviceTag, deviceTuc)
                        || TextUtils.equals(newDeviceTag, deviceMac)) {
                    newDeviceTag = null;
                }
            }
        } else {
            if (TextUtils.isEmpty(deviceMac)) {
                newDeviceTag = deviceTuc;
            } else {
                newDeviceTag = deviceMac;
            }
        }
    }

    @Override
    public void convert(BaseViewHolder holder, SqDevice device) {
        boolean deviceNotEmpty = !TextUtils.isEmpty(DeviceNameUtil.getDeviceDisplayName(device));
        LogWrapper.e("加载设备", device.getMac() + " wifi::" + DeviceWrapper.INSTANCE.getDeviceMac() + " form::" + device.getForm() + " ecology::" + device.getEcologyType() + " id::" + device.getId());
        // 投影仪或记录仪右上角有个小标签, 如果是T-Box或者车机则没有投影仪的标签
        holder.setVisible(R.id.iv_type_tag, device.getIsEcological() && !EcologyUtil.isTBoxOrControl(device));
        // A null id marks the ADAS entry, which uses a fixed title and icon instead of the
        // device's product name.
        if (device.getId() == null) {
            if (mBindView != null) {
                mBindView.onDeviceData(holder.itemView,
                        ResourcesUtil.getString(R.string.adas_assisted_driving),
                        "", isOnline(device), "", R.drawable.ic_adas_icon);
            } else {
                // adas设备
                boolean isAdas = true;
                // The module text stays visible for plain devices, T-Box or control devices and
                // ecology type 4. Its text is set to empty anyway.
                if (device.getEcologyType() != 0 && !EcologyUtil.isTBoxOrControl(device) &&
                        device.getEcologyType() != 4) {
                    isAdas = false;
                }
                ImageView ivTag = holder.getView(R.id.iv_type_tag);
                // The English tag drawable is looked up by resource name. Other locales use the
                // compiled resource id.
                if (LocaleUtils.isEnglishLocale(getContext())) {
                    ivTag.setImageResource(ResourcesUtil.getDrawableId(ivTag.getContext(), "ic_adas_tag_en"));
                } else {
                    ivTag.setImageResource(R.drawable.ic_adas_tag);
                }
                holder.setVisible(R.id.tv_module, isAdas);
                holder.setText(R.id.device_bottom_tv, LocaleUtils.getString(getContext(),R.string.adas_assisted_driving));
                holder.setImageResource(R.id.device_type_iv, R.drawable.ic_adas_icon);
                holder.setText(R.id.tv_module, "");
                bindStatus(holder, device);
                // Selection indicators are always hidden for the ADAS entry, even if it matches
                // selectedDevice.
                holder.setVisible(R.id.iv_line, false);
                holder.setVisible(R.id.v_select, false);
            }
        } else {
            String name = deviceNotEmpty ? device.getProductName(getContext()) : LocaleUtils.getString(getContext(),R.string.unknown_device);
            // An ecology type 4 device with no version is shown as a flex screen. This overrides
            // the name and supplies the fallback icon used below.
            boolean showFlexScreen = device.getEcologyType() == 4 &&
                    TextUtils.isEmpty(device.getVersion());
            if (showFlexScreen) {
                name = LocaleUtils.getString(getContext(),R.string.flex_screen_smart_screen);
            }
            // Without a display name, the model is blanked along with the name shown as unknown.
            String model = deviceNotEmpty ? device.getModel() : "";
            if (mBindView != null) {
                mBindView.onDeviceData(holder.itemView,
                        name,
                        model, isOnline(device), device.getCover(), showFlexScreen ? R.drawable.flex_ic_screen : 0);
            } else {
                holder.setText(R.id.device_bottom_tv, name);
                holder.setText(R.id.tv_module, model);
                boolean isSelect = false;
                // && binds tighter than ||, so the row is selected if either the non-empty MAC
                // pair or the valid TUC pair matches.
                if (selectedDevice != null) {
                    // MAC 兼容处理
                    if ((!TextUtils.isEmpty(device.getMac())
                            && Objects.equals(selectedDevice.getMac(), device.getMac())
                            || (ConnectHelper.isValidTuc(device.getTuc())
                            && Objects.equals(selectedDevice.getTuc(), device.getTuc())))) {
                        isSelect = true;
                    }
                }

                DeviceFunction deviceFunction = DeviceFunctionManager.get(device.getDeviceFunctionKey());
                holder.setVisible(R.id.iv_line, isSelect);
                holder.setVisible(R.id.v_select, isSelect);
                // Status is bound before the T-Box branch so that, for T-Box devices, the branch
                // can overwrite the status text and dot with its own three-way state.
                bindStatus(holder, device);

                if (deviceFunction.isSelfTBox()) {   // T-Box设备
                    int status = deviceFunction.getTboxStatus();  // 0:激活,1:休眠,其他:下线
                    loadCover(getContext(), holder, R.id.device_type_iv, device);
                    holder.setText(R.id.device_line_tv, status == 0 ? LocaleUtils.getString(getContext(),R.string.on_line) : (status == 1 ? LocaleUtils.getString(getContext(),R.string.hibernate) : LocaleUtils.getString(getContext(),R.string.off_line)));
                    // Only status 0 gets the online dot. Hibernate shares the offline dot while
                    // keeping its own text.
                    holder.setImageDrawable(R.id.device_shape_iv, status == 0 ? getContext().getResources().getDrawable(R.drawable.shape_device_status) :
                            getContext().getResources().getDrawable(R.drawable.shape_device_offline));
                } else if (deviceNotEmpty) {
                    loadCover(getContext(), holder, R.id.device_type_iv, device);
                } else if (showFlexScreen) {
                    holder.setImageResource(R.id.device_type_iv, R.drawable.flex_ic_screen);
                } else {
                    holder.setImageDrawable(R.id.device_type_iv, null);
                }
            }
        }
    }

    @Override
    public void setShowDevice(SqDevice showDevice) {
        this.selectedDevice = showDevice;
        notifyDataSetChanged();
    }

    /**
     * A device counts as online when ConnectHelper reports it active. A null-id (ADAS) entry also
     * counts when an ecology connection exists for its MAC and ADAS source.
     */
    public final boolean isOnline(SqDevice device) {
        return ConnectHelper.isDeviceActive(device) || (device.getId() == null &&
                EcologyConnectManager.isConnectedEcology(device.getMac(), device.getAdasSource()));
    }

    /**
     * Sets both the status dot and the online/offline text from isOnline.
     */
    public final void bindStatus(BaseViewHolder holder, SqDevice device) {
        boolean isOnline = isOnline(device);
        if (isOnline) {
            holder.setImageDrawable(R.id.device_shape_iv, getContext().getResources().getDrawable(R.drawable.shape_device_status));
            holder.setText(R.id.device_line_tv, LocaleUtils.getString(getContext(),R.string.on_line));
        } else {
            holder.setImageDrawable(R.id.device_shape_iv, getContext().getResources().getDrawable(R.drawable.shape_device_offline));
            holder.setText(R.id.device_line_tv, LocaleUtils.getString(getContext(),R.string.off_line));
        }

    }

    /**
     * Checks run in order: a missing view returns, an empty cover URL clears the image, and a
     * cached drawable is reused. Only then does ImageLoader load the URL, and its result callback
     * caches the drawable under the device function key for later binds.
     */
    public void loadCover(Context context, BaseViewHolder holder, int id, SqDevice device) {
        ImageView imageView = holder.getView(id);
        if (imageView == null) {
            return;
        }
        // Without a cover URL the view is cleared.
        if (TextUtils.isEmpty(device.getCover())) {
            imageView.setImageDrawable(null);
            return;
        }
        Drawable drawable = getDrawable2(device.getDeviceFunctionKey());
        if (drawable != null) {
            imageView.setImageDrawable(drawable);
            return;
        }

        ImageLoader.displayImage(context, device.getCover(), imageView,
                false, new TaskResult<Drawable>() {
                    @Override
                    public void result(Drawable drawable) {
                        putDrawable(device.getDeviceFunctionKey(), drawable);
                    }
                });
    }

    public final void putDrawable(String deviceFuncKey, Drawable drawable) {
        drawableCache.put(deviceFuncKey, new WeakReference<>(drawable));
    }

    /**
     * Returns null when the key was never cached or its drawable has been collected.
     */
    public final Drawable getDrawable2(String deviceFuncKey) {
        if (!drawableCache.containsKey(deviceFuncKey)) {
            return null;
        }
        else {
            return drawableCache.get(deviceFuncKey).get();
        }
    }

    /**
     * Only devices with an id and showEnabled are considered. The first one whose TUC or MAC
     * equals the tag is chosen. It returns false when the tag is empty or nothing matches, so
     * refresh then notifies normally.
     */
    public final boolean switchToNewDevice(List<SqDevice> list) {
        if (!TextUtils.isEmpty(newDeviceTag)) {
            for (SqDevice device : list) {
                if (device.getId() == null || !device.showEnabled()) {
                    continue;
                }

                if (TextUtils.equals(device.getTuc(), newDeviceTag)
                        || TextUtils.equals(device.getMac(), newDeviceTag)
                ) {
                    newDeviceTag = null;  // 再次刷新此方法之前,重置换标识
                    mListener.switchDevice(device);
                    return true;
                }
            }

        }
        return false;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }
}
