/*
 * Runs the service tab. Its click handlers open several pages, route the customer-service entry to
 * an online-service sheet or a phone sheet, and run a one-to-five star evaluation. Dictionary data
 * (web pages, menu switches, service phones) and car info come from the activity-scoped
 * HomeViewModel. Evaluation data, the star selection and submission state live in the
 * fragment-scoped ServiceViewModel. onCreateView must run before setEventListener, toRating or
 * subscribe, since all of them dereference mBinding, mViewModel or mHomeViewModel. A star tap
 * stores its score and calls toRating, which either submits at once or opens a dialog that fills
 * the shared evaluateInfoSubmitBean field; ServiceViewModel.Event posts with tags 1001 to 1003
 * then update tag scores, reload the evaluation or clear it.
 */
package com.velritra.run.intelligence.model.home.fragment;

import android.Manifest;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.baoyz.actionsheet.ActionSheet;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.huangxiaoliang.popup.PopupCompat;
import com.renlatec.util.Util;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragmentNew;
import com.velritra.run.intelligence.databinding.FragmentServiceBinding;
import com.velritra.run.intelligence.model.bean.DictBean;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.bean.MultipleTypeDictBean;
import com.velritra.run.intelligence.model.browser.activity.FullScreenBrowserActivity;
import com.velritra.run.intelligence.model.home.adapter.RatingTagAdapter;
import com.velritra.run.intelligence.model.home.bean.CarControlInfoBean;
import com.velritra.run.intelligence.model.home.bean.EvaluateInfoBean;
import com.velritra.run.intelligence.model.home.bean.EvaluateInfoSubmitBean;
import com.velritra.run.intelligence.model.home.bean.EvaluateTagBean;
import com.velritra.run.intelligence.model.home.viewmodel.HomeViewModel;
import com.velritra.run.intelligence.model.home.viewmodel.ServiceViewModel;
import com.velritra.run.intelligence.model.tailgservice.after_sale.ServiceAfterSaleActivity;
import com.velritra.run.intelligence.model.tailgservice.feedback.activity.FeedBackRevisionActivity;
import com.velritra.run.intelligence.model.tailgservice.flow.activity.PupFlowQueryActivity;
import com.velritra.run.intelligence.model.tailgservice.salesoutlets.activity.SalesOutletsActivity;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;
import com.velritra.run.intelligence.model.util.LogUtil;
import com.velritra.run.intelligence.model.util.RecyclerViewUtils;
import com.velritra.run.intelligence.model.util.StringUtils;
import com.velritra.run.intelligence.model.util.VelritraToast;
import com.velritra.run.intelligence.qyapi.QYOptionsUtil;
import com.velritra.run.intelligence.view.ClearableEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

public class ServiceFragment extends BaseFragmentNew {

    /**
     * Holds the one instance handed out by getInstance. onDestroy clears it only when the
     * destroyed fragment is this stored object, so destroying some other ServiceFragment leaves it
     * in place.
     */
    private static ServiceFragment mInstance;

    private final String TAG = ServiceFragment.class.getSimpleName();

    /**
     * Set in onCreateView. Every handler attached in setEventListener dereferences it, so
     * listeners can only be attached after the view has been inflated.
     */
    private FragmentServiceBinding mBinding;
    /**
     * Fragment-scoped view model: star selection, current evaluation, submit bean and the flag
     * that limits the notification-permission prompt.
     */
    private ServiceViewModel mViewModel;

    /**
     * Activity-scoped view model. Its dictionary and car info are read at click time rather than
     * cached here, so data that loads after this screen opens is still used.
     */
    private HomeViewModel mHomeViewModel;

    /**
     * Button handlers for an ActionSheet. Dismissal only writes an empty debug log, and any other
     * button dials the first service phone without looking at the index that was pressed.
     */
    ActionSheet.ActionSheetListener mActionSheetListener = new ActionSheet.ActionSheetListener() {
        @Override
        public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
            LogUtils.d(TAG, "");
        }

        @Override
        public void onOtherButtonClick(ActionSheet actionSheet, int index) {
            // Reads the servicephone dictionary list at click time; only the value of its first
            // entry is dialled.
            List<DictBean> dictBeans = mHomeViewModel.multipleTypeDictDataField.get().getServicephone();
            if (dictBeans != null && dictBeans.size() != 0) {
                PhoneUtils.call(dictBeans.get(0).getValue());
                return;
            }
            // Reached when the list is null or empty, for example before the dictionary has
            // loaded; the toast asks the user to wait and try again.
            VelritraToast.show(getActivity(), "客服电话数据还未获取到，请稍侯");
        }
    };

    /**
     * Creates the instance on the first call and returns that same object until it is destroyed.
     */
    public static ServiceFragment getInstance() {
        // A plain null check guards creation. onDestroy resets the field, so the next call after
        // destruction builds a fresh fragment.
        if (mInstance == null) {
            mInstance = new ServiceFragment();
        }
        return mInstance;
    }

    /**
     * Left empty; the binding and view models are set up in onCreateView and the evaluation is
     * loaded in onViewCreated.
     */
    @Override
    public void init() {

    }


    /**
     * Attaches every click handler to the inflated binding. Each handler first asks
     * DoubleClickUtils whether this is a fast repeat click for its own view id and returns without
     * acting when it is.
     */
    @Override
    public void setEventListener() {
        mBinding.clSale.setOnClickListener(v -> {
            if (DoubleClickUtils.isFastDoubleClick(R.id.cl_sale)) {
                return;
            }

            //跳转 最近门店
            ActivityUtils.launchActivity(getContext(), SalesOutletsActivity.class, null);

        });
        // Second entry point to the same SalesOutletsActivity, debounced under its own view id.
        mBinding.clSaleM.setOnClickListener(v -> {
            if (DoubleClickUtils.isFastDoubleClick(R.id.cl_sale_m)) {
                return;
            }

            ActivityUtils.launchActivity(getContext(), SalesOutletsActivity.class, null);

        });
        // Opens the data-usage page for a bound car and otherwise signals that no car is bound.
        mBinding.clFlow.setOnClickListener(v -> {
            if (DoubleClickUtils.isFastDoubleClick(R.id.cl_flow)) {
                return;
            }

            //跳转 流量查询
            CarControlInfoBean carControlInfoBean = mHomeViewModel.carControlInfoBeanField.get();
            // True only when car info is non-null and getBindingCar() returns true. Otherwise a
            // BaseEvent with tag 82 is posted on the default EventBus, and no page is opened.
            if (carControlInfoBean != null && (carControlInfoBean == null || carControlInfoBean.getBindingCar())) {
                IntentMsg msg = new IntentMsg();
                // The ICC id is read from the same field again and handed to PupFlowQueryActivity
                // inside an IntentMsg.
                msg.iccId = mHomeViewModel.carControlInfoBeanField.get().getIccId();

                ActivityUtils.launchActivity(getContext(), PupFlowQueryActivity.class, msg);
            } else {
                //未绑定车辆
                EventBus.getDefault().post(new BaseEvent(82));
            }
        });
        // Opens a web page whose address comes from the dictionary's webview list, not from the
        // app.
        mBinding.tvProblem.setOnClickListener(v -> {
            if (DoubleClickUtils.isFastDoubleClick(R.id.tv_problem)) {
                return;
            }
            //跳转 新常见问题
            MultipleTypeDictBean multipleTypeDictBean = mHomeViewModel.multipleTypeDictDataField.get();
            // Logs and returns when the dictionary or its webview list is missing or empty, for
            // example before the dictionary has loaded.
            if (multipleTypeDictBean == null || multipleTypeDictBean.getWebview() == null || multipleTypeDictBean.getWebview().size() <= 0) {
                LogUtils.d("数据字典中暂无所需的网页地址数据");
                return;
            }
            List<DictBean> webviews = multipleTypeDictBean.getWebview();
            if (webviews == null || webviews.size() <= 0) {
                return;
            }
            // Looks for the entry labelled 新常见问题 (new common questions). The break makes the first
            // match win, and nothing opens when no entry matches.
            for (DictBean dictBean : webviews) {
                if ("新常见问题".equals(dictBean.getLabel())) {
                    String url = dictBean.getValue();
                    IntentMsg msg = new IntentMsg();
                    // The page title comes from a string resource here, while the manual handler
                    // below uses its label literal as the title.
                    String aboutTitle = getString(R.string.tv_service_problem);
                    msg.pageTitle = aboutTitle;
                    msg.url = url;
                    ActivityUtils.launchActivity(getContext(), FullScreenBrowserActivity.class, msg);
                    break;
                }
            }

        });
        mBinding.tvOpinion.setOnClickListener(v -> {
            if (DoubleClickUtils.isFastDoubleClick(R.id.tv_opinion)) {
                return;
            }
            //跳转意见反馈
            IntentMsg msg = new IntentMsg();
            // Passes the whole dictionary object, null included, straight to the feedback page
            // with no checks.
            msg.multipleTypeDictBean = mHomeViewModel.multipleTypeDictDataField.get();
            ActivityUtils.launchActivity(getContext(), FeedBackRevisionActivity.class, msg);

        });
        // Chooses between online service and phone service from the dictionary's menu list.
        mBinding.tvCustomer.setOnClickListener(v -> {
            if (DoubleClickUtils.isFastDoubleClick(R.id.tv_customer)) {
                return;
            }
            //跳转 客服中心
            MultipleTypeDictBean multipleTypeDictBean = mHomeViewModel.multipleTypeDictDataField.get();
            // A null dictionary yields a null menu, and that case falls through to the phone sheet
            // in the else branch.
            List<DictBean> dictBeans = multipleTypeDictBean != null ? multipleTypeDictBean.getMenu() : null;
            if (dictBeans != null && dictBeans.size() > 0) {
                // Stays true until an appCustomer entry is found, so the phone sheet still opens
                // when the menu has no such entry.
                boolean needCallTxzx = true;
                for (DictBean dictBean : dictBeans) {
                    // An appCustomer entry with value "1" opens the online-service sheet; any
                    // other value opens the phone sheet. The loop does not break, so each matching
                    // entry opens its own sheet.
                    if (dictBean.getLabel() == "appCustomer" || "appCustomer".equals(dictBean.getLabel())) {
                        if (dictBean.getValue() == "1" || "1".equals(dictBean.getValue())) {
                            qyCus();
                        } else {
                            callCus();
                        }
                        needCallTxzx = false;
                    }

                }
                if (needCallTxzx) {
                    callCus();
                }

            } else {
                //出异常强制拨打电话端
                callCus();
            }


        });
        // Opens ServiceAfterSaleActivity with no extra data.
        mBinding.tvAfterSale.setOnClickListener(v -> {
            if (DoubleClickUtils.isFastDoubleClick(R.id.tv_after_sale)) {
                return;
            }
            //跳转 售后服务
            ActivityUtils.launchActivity(getContext(), ServiceAfterSaleActivity.class, null);

        });
        // Same dictionary lookup as the common-questions handler, but for the label 操作手册
        // (operating manual).
        mBinding.tvOperatingManual.setOnClickListener(v -> {
            if (DoubleClickUtils.isFastDoubleClick(R.id.tv_operating_manual)) {
                return;
            }
            //跳转 操作说明书
            MultipleTypeDictBean multipleTypeDictBean = mHomeViewModel.multipleTypeDictDataField.get();
            if (multipleTypeDictBean == null || multipleTypeDictBean.getWebview() == null || multipleTypeDictBean.getWebview().size() <= 0) {
                LogUtils.d("数据字典中暂无所需的网页地址数据");
                return;
            }
            List<DictBean> webviews = multipleTypeDictBean.getWebview();
            if (webviews == null || webviews.size() <= 0) {
                return;
            }
            for (DictBean dictBean : webviews) {
                if ("操作手册".equals(dictBean.getLabel())) {
                    String url = dictBean.getValue();

                    IntentMsg msg = new IntentMsg();
                    // The label literal is reused as the browser page title.
                    String aboutTitle = "操作手册";
                    msg.pageTitle = aboutTitle;
                    msg.url = url;
                    ActivityUtils.launchActivity(getContext(), FullScreenBrowserActivity.class, msg);
                    break;
                }
            }

        });

        // Each star passes its own id first, followed by the other four star ids, to
        // DoubleClickUtils. Star n stores n in ratingSelect and then calls toRating. toRating
        // takes no argument and reads that value back, so the set has to come before the call.
        mBinding.ivS1.setOnClickListener(v -> {
            if (DoubleClickUtils.isControlChangeCarFastDoubleClick(R.id.iv_s1, R.id.iv_s2, R.id.iv_s3, R.id.iv_s4, R.id.iv_s5)) {
                return;
            }
            //评价 1
            mViewModel.ratingSelect.set(1);
            toRating();
        });
        // Score 2, same flow as the first star.
        mBinding.ivS2.setOnClickListener(v -> {
            if (DoubleClickUtils.isControlChangeCarFastDoubleClick(R.id.iv_s2, R.id.iv_s1, R.id.iv_s3, R.id.iv_s4, R.id.iv_s5)) {
                return;
            }
            //评价 2
            mViewModel.ratingSelect.set(2);
            toRating();
        });
        // Score 3, same flow.
        mBinding.ivS3.setOnClickListener(v -> {
            if (DoubleClickUtils.isControlChangeCarFastDoubleClick(R.id.iv_s3, R.id.iv_s2, R.id.iv_s1, R.id.iv_s4, R.id.iv_s5)) {
                return;
            }
            //评价 3
            mViewModel.ratingSelect.set(3);
            toRating();
        });
        // Score 4, same flow.
        mBinding.ivS4.setOnClickListener(v -> {
            if (DoubleClickUtils.isControlChangeCarFastDoubleClick(R.id.iv_s4, R.id.iv_s2, R.id.iv_s3, R.id.iv_s1, R.id.iv_s5)) {
                return;
            }
            //评价 4
            mViewModel.ratingSelect.set(4);
            toRating();
        });
        // Score 5, the top of the range that toRating's switch handles.
        mBinding.ivS5.setOnClickListener(v -> {
            if (DoubleClickUtils.isControlChangeCarFastDoubleClick(R.id.iv_s5, R.id.iv_s2, R.id.iv_s3, R.id.iv_s4, R.id.iv_s1)) {
                return;
            }
            //评价 5
            mViewModel.ratingSelect.set(5);
            toRating();
        });
        // Closing the evaluation card submits without a score.
        mBinding.ivClose.setOnClickListener(v -> {
            if (DoubleClickUtils.isFastDoubleClick(R.id.iv_close)) {
                return;
            }
            //关闭评价
            EvaluateInfoBean evaluateInfoBean = mViewModel.evaluateInfoBean.get();
            // Replaces the shared field with a fresh bean that carries only the two ids. Status is
            // "2" here, while the rating paths use "1".
            evaluateInfoSubmitBean = new EvaluateInfoSubmitBean();
            evaluateInfoSubmitBean.setEvaluateId(evaluateInfoBean.getEvaluateId());
            evaluateInfoSubmitBean.setEvaluatePublishId(evaluateInfoBean.getEvaluatePublishId());
            evaluateInfoSubmitBean.setSubmitStatus("2");

            // The bean must be published to the view model before submitEvaluateInfo runs, because
            // submission reads it from there.
            mViewModel.evaluateInfoSubmitBean.set(evaluateInfoSubmitBean);
            mViewModel.submitEvaluateInfo();
        });
    }

    /**
     * Shows the online-service bottom sheet. The servicephone list is turned into a label-to-value
     * map so the sheet can show the workTime entry; when labels repeat, the last value wins. The
     * dictionary and its servicephone list are dereferenced and iterated without checks, so both
     * must be present.
     */
    void qyCus() {
        List<DictBean> dictBeans = mHomeViewModel.multipleTypeDictDataField.get().getServicephone();
        Map<String, String> map = new HashMap<>();
        for (DictBean dictBean : dictBeans) {
            map.put(dictBean.getLabel(), dictBean.getValue());
        }

        // Bottom sheet that closes itself after 60000 ms (60 s). Width -1 and height -2 are the
        // values of ViewGroup.LayoutParams MATCH_PARENT and WRAP_CONTENT.
        PopupCompat.get()
                .asBottomSheetDialog(getContext())
                .themeStyle(R.style.MTPopup_Dialog)//主题
                .view(R.layout.dialog_pup_customer_bottom_call_with_qy)
                .radiusSideTop(50)//顶部圆角
                .animStyle(R.style.main_menu_animStyle)//弹窗动画风格
                .width(-1)//宽度
                .height(-2)//高度
                .dimAmount(0.5f)//背景的透明度
                .cancelable(true)//点击back按钮可关闭
                .cancelableOutside(true)//点击外部可以关闭
                /* 自动关闭，单位MILLISECONDS */
                .autoDismissTime(60000)
                /* 对齐 */
                .gravity(Gravity.CENTER)
                .clickListener(
                        R.id.iv_cancel,
                        (popupInterface, v, popupHolder) -> {
                            popupInterface.dismiss();
                        })
                .clickListener(
                        R.id.cl_sale,
                        (popupInterface, v, popupHolder) -> {
                            // The sheet is dismissed first, then the handler either asks for
                            // notification permission or opens the service screen.
                            popupInterface.dismiss();

                            String[] permissions = new String[]{
                                    Manifest.permission.POST_NOTIFICATIONS
                            };
                            // The explanation prompt appears at most once per ServiceViewModel
                            // lifetime. The flag is set before asking, so a later tap opens the
                            // service screen even if permission was refused.
                            if (!EasyPermissions.hasPermissions(getContext(), permissions) && !mViewModel.isRequestNotiPris.get()) {
                                //申请同意通知权限
                                mViewModel.isRequestNotiPris.set(true);
                                requestPressi(permissions, 2);
                                return;
                            }

                            // Value 1 for this button and 2 for the other are passed to
                            // QYOptionsUtil.openServiceActivity, with no extra data.
                            int s = 1;
                            QYOptionsUtil.openServiceActivity(getContext(), s, null);

                        })
                .clickListener(
                        R.id.cl_app,
                        (popupInterface, v, popupHolder) -> {
                            popupInterface.dismiss();

                            String[] permissions = new String[]{
                                    Manifest.permission.POST_NOTIFICATIONS
                            };
                            // Same one-time permission gate as the first button, sharing the same
                            // flag, so asking from either button suppresses the prompt for both.
                            if (!EasyPermissions.hasPermissions(getContext(), permissions) && !mViewModel.isRequestNotiPris.get()) {
                                //申请同意通知权限
                                mViewModel.isRequestNotiPris.set(true);
                                requestPressi(permissions, 2);
                                return;
                            }

                            int s = 2;
                            QYOptionsUtil.openServiceActivity(getContext(), s, null);

                        })
                .bindViewListener(
                        holder -> {
                            // Shows the dictionary's workTime value, or a fixed schedule text when
                            // that label is absent.
                            holder.setText(
                                    R.id.tv_app_2,
                                    map.get("workTime") != null ? map.get("workTime") : "周一至周日 8:00-11:30 13:30-19:30");
                        })
                .create()
                .show();
    }

    /**
     * Phone-service sheet, gated on CALL_PHONE. When the permission is missing, it shows the
     * requestPressi explanation with type 1 and opens no sheet.
     */
    void callCus() {
        String[] permissions = new String[]{Manifest.permission.CALL_PHONE};
        if (EasyPermissions.hasPermissions(getContext(), permissions)) {
            //跳转 客服中心
            MultipleTypeDictBean multipleTypeDictBean = mHomeViewModel.multipleTypeDictDataField.get();
            List<DictBean> dictBeans = multipleTypeDictBean != null ? multipleTypeDictBean.getServicephone() : null;
            // A null or empty phone list shows a toast that the number is not available yet, and
            // no sheet opens.
            if (dictBeans == null || (dictBeans != null && dictBeans.size() == 0)) {
                VelritraToast.show(getActivity(), "客服电话暂未查询到，请稍侯");
                return;
            }
            // Label-to-value map. The appPhone, salesPhone and workTime labels are read from it
            // below; with duplicate labels the later value overwrites the earlier one.
            Map<String, String> map = new HashMap<>();
            for (DictBean dictBean : dictBeans) {
                map.put(dictBean.getLabel(), dictBean.getValue());
            }
            // Same sheet settings as the online-service sheet, but it auto-dismisses after 10000
            // ms (10 s) and has two call buttons.
            PopupCompat.get()
                    .asBottomSheetDialog(getContext())
                    .themeStyle(R.style.MTPopup_Dialog)//主题
                    .view(R.layout.dialog_pup_customer_bottom_call)
                    .radiusSideTop(50)//顶部圆角
                    .animStyle(R.style.main_menu_animStyle)//弹窗动画风格
                    .width(-1)//宽度
                    .height(-2)//高度
                    .dimAmount(0.5f)//背景的透明度
                    .cancelable(true)//点击back按钮可关闭
                    .cancelableOutside(true)//点击外部可以关闭
                    /* 自动关闭，单位MILLISECONDS */
                    .autoDismissTime(10000)
                    /* 对齐 */
                    .gravity(Gravity.CENTER)
                    .clickListener(
                            R.id.iv_cancel,
                            (popupInterface, v, popupHolder) -> {
                                popupInterface.dismiss();
                            })
                    .clickListener(
                            R.id.tv_call_app_phone,
                            (popupInterface, v, popupHolder) -> {
                                popupInterface.dismiss();

                                // A missing or empty appPhone value only shows a toast; nothing is
                                // dialled.
                                if (StringUtils.isEmptyString(map.get("appPhone"))) {
                                    VelritraToast.show(getActivity(), "暂未查询到客服电话");
                                } else {
                                    //只拨打“转”之前的号码
                                    if (map.get("appPhone").contains("转")) {
                                        // Only the part before the first 转 is dialled. For
                                        // example, 12345转6 becomes 12345, while the sheet still
                                        // shows the full text.
                                        int index = map.get("appPhone").indexOf("转");
                                        PhoneUtils.call(map.get("appPhone").substring(0, index));
                                    } else {
                                        PhoneUtils.call(map.get("appPhone"));
                                    }
                                }

                            })
                    .clickListener(
                            R.id.tv_call_sale_phone,
                            (popupInterface, v, popupHolder) -> {
                                popupInterface.dismiss();

                                // Same handling as the app phone, applied to salesPhone, with its
                                // own toast.
                                if (StringUtils.isEmptyString(map.get("salesPhone"))) {
                                    VelritraToast.show(getActivity(), "暂未查询到售后电话");
                                } else {
                                    // Same trimming before the first 转 as for the app phone.
                                    if (map.get("salesPhone").contains("转")) {
                                        int index = map.get("salesPhone").indexOf("转");
                                        PhoneUtils.call(map.get("salesPhone").substring(0, index));
                                    } else {
                                        PhoneUtils.call(map.get("salesPhone"));
                                    }
                                }

                            })
                    .bindViewListener(
                            holder -> {
                                // Each label shows the dictionary value or a fixed fallback text.
                                // The fallbacks only affect display; the call buttons read the map
                                // and show a toast when it has no number.
                                holder.setText(R.id.tv_app_phone, map.get("appPhone") != null ? map.get("appPhone") : "4001230000转6");
                                holder.setText(R.id.tv_sale_phone, map.get("salesPhone") != null ? map.get("salesPhone") : "4001230000");
                                holder.setText(R.id.tv_app_work_time, map.get("workTime") != null ? map.get("workTime") : "周一至周日 8:00-11:30 13:30-19:30");
                            })
                    .create()
                    .show();
        } else {
            requestPressi(permissions, 1);

        }
    }

    /**
     * Explains why a permission is needed before the system request appears. permissionType 1
     * selects the phone-call text and any other value the notification text. The system request
     * always uses request code 4, whichever type was passed.
     */
    void requestPressi(@NonNull String[] permissions, int permissionType) {
        PopupCompat.get()
                .asBottomSheetDialog(getActivity())
                .themeStyle(R.style.MTPopup_Dialog)//主题
                .view(R.layout.dialog_pup_bottom_call_phone)
                .radiusSideTop(50)//顶部圆角
                .animStyle(R.style.main_menu_animStyle)//弹窗动画风格
                .width(-1)//宽度
                .height(-2)//高度
                .dimAmount(0.5f)//背景的透明度
                .cancelable(true)//点击back按钮可关闭
                .cancelableOutside(true)//点击外部可以关闭
                /* 自动关闭，单位MILLISECONDS */
                .autoDismissTime(10000)
                /* 对齐 */
                .gravity(Gravity.CENTER)
                .clickListener(
                        R.id.tv_cancel,
                        (popupInterface, v, popupHolder) -> {
                            popupInterface.dismiss();
                        })
                .clickListener(
                        R.id.tv_submit,
                        (popupInterface, v, popupHolder) -> {
                            // The fragment's requestPermissions starts the system dialog before
                            // the sheet is dismissed; its result goes to this fragment's
                            // onRequestPermissionsResult.
                            requestPermissions(permissions, 4);
                            popupInterface.dismiss();
                        })
                .bindViewListener(
                        holder -> {
                            // Type 1 is the CALL_PHONE caller; qyCus passes 2 for
                            // POST_NOTIFICATIONS.
                            holder.setText(R.id.tv_content, permissionType == 1 ? "联系客服需要拨打电话权限" : "在线客服需要通知权限");
                            holder.setText(R.id.tv_cancel, "取消");
                            holder.setText(R.id.tv_submit,
                                    "确认");

                        })
                .create()
                .show();
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        mBinding = FragmentServiceBinding.inflate(inflater, container, false);
        // ViewModelProvider(this) scopes ServiceViewModel to this fragment. Passing mActivity
        // scopes HomeViewModel to the host activity, so its dictionary and car data are shared
        // with everything that gets it from that activity.
        mViewModel = new ViewModelProvider(this).get(ServiceViewModel.class);
        mHomeViewModel = new ViewModelProvider(mActivity).get(HomeViewModel.class);

        // Both view models are bound so the layout can observe their fields directly.
        mBinding.setViewModel(mViewModel);
        mBinding.setHomeViewModel(mHomeViewModel);
        Util.showLogDebug("service onCreateView");


        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loads the evaluation once the view exists. Event 1002 in subscribe triggers the same
        // load again.
        mViewModel.listEvaluateInfo();
    }

    /**
     * Submit bean for the evaluation currently being filled in. toRating and the close handler
     * replace it, and the dialog listeners and subscribe's tag branch mutate it. All of them must
     * therefore refer to the same current instance, which a second toRating call would swap out.
     */
    EvaluateInfoSubmitBean evaluateInfoSubmitBean;

    /**
     * Turns the star held in ratingSelect into a submission. Without evaluation tags it submits
     * status "1" with that score straight away. With tags it opens a non-cancelable bottom dialog
     * where the user can change the stars, score each tag, write a comment and choose anonymity
     * before submitting.
     */
    void toRating() {
        LogUtils.d("toRating");

        // Read from the view model because the star handlers store it there just before calling.
        Integer selectedNumber = mViewModel.ratingSelect.get();
        LogUtils.d("toRating  selectedNumber:" + selectedNumber);

        EvaluateInfoBean evaluateInfoBean;
        // Dereferenced without a check, so an evaluation must already be loaded.
        evaluateInfoBean = mViewModel.evaluateInfoBean.get();
        LogUtils.d("toRating  1:" + evaluateInfoBean.toString());

        // A new bean on each call, so edits left over from an earlier dialog are not carried into
        // this one; only the two ids are copied.
        evaluateInfoSubmitBean = new EvaluateInfoSubmitBean();
        evaluateInfoSubmitBean.setEvaluateId(evaluateInfoBean.getEvaluateId());
        evaluateInfoSubmitBean.setEvaluatePublishId(evaluateInfoBean.getEvaluatePublishId());
        LogUtils.d("toRating  2:" + evaluateInfoSubmitBean.toString());

        if (evaluateInfoBean.getEvaluateTags() != null && evaluateInfoBean.getEvaluateTags().size() > 0) {

            // Both drawables are loaded once with their intrinsic bounds and shared by all five
            // star images in the dialog.
            Drawable iconNor = ContextCompat.getDrawable(getContext(), R.mipmap.ic_rating_unselect);
            iconNor.setBounds(0, 0, iconNor.getIntrinsicWidth(), iconNor.getIntrinsicHeight());
            Drawable iconSelect = ContextCompat.getDrawable(getContext(), R.mipmap.ic_rating_selected);
            iconSelect.setBounds(0, 0, iconSelect.getIntrinsicWidth(), iconSelect.getIntrinsicHeight());
            // With cancelable and cancelableOutside both false, the dialog closes only through its
            // submit or cancel button.
            PopupCompat.get()
                    .asDialogActivity(getContext())
                    .themeStyle(R.style.MTPopup_Dialog)//主题
                    .view(R.layout.dialog_rating_appx)
                    .radiusSideTop(50)//顶部圆角
                    .animStyle(R.style.main_menu_animStyle)//弹窗动画风格
                    .width(-1)//宽度
                    .height(-2)//高度
                    .dimAmount(0.5f)//背景的透明度
                    .cancelable(false)
                    .cancelableOutside(false)
                    /* 对齐 */
                    .gravity(Gravity.BOTTOM)
                    .clickListener(
                            R.id.tv_submit,
                            (popupInterface, v, popupHolder) -> {
                                //所有标签都需评分后才能提交
                                if (evaluateInfoSubmitBean.getEvaluateTags() != null && evaluateInfoSubmitBean.getEvaluateTags().size() > 0) {
                                    // Every tag starts at "0" in bindViewListener, so submission
                                    // is blocked until each tag has a positive score. For example,
                                    // with tags A=4 and B=0, the toast asks the user to rate B and
                                    // the dialog stays open.
                                    List<EvaluateTagBean> evaluateTagBeans = evaluateInfoSubmitBean.getEvaluateTags();
                                    for (EvaluateTagBean bean : evaluateTagBeans) {
                                        if (Integer.parseInt(bean.getTagScore()) <= 0) {
                                            VelritraToast.show(getActivity(), "请评价" + bean.getTagName());
                                            return;
                                        }
                                    }
                                    // Dismiss, set status "1", publish the bean to the view model,
                                    // then submit. The bean has to be set before
                                    // submitEvaluateInfo runs.
                                    popupInterface.dismiss();
                                    evaluateInfoSubmitBean.setSubmitStatus("1");
                                    mViewModel.evaluateInfoSubmitBean.set(evaluateInfoSubmitBean);
                                    mViewModel.submitEvaluateInfo();
                                } else {
                                    // Reached when the tag list is null or empty, which
                                    // bindViewListener sets when the evaluation has no tags. The
                                    // same submit steps follow without any per-tag validation.
                                    popupInterface.dismiss();
                                    evaluateInfoSubmitBean.setSubmitStatus("1");
                                    mViewModel.evaluateInfoSubmitBean.set(evaluateInfoSubmitBean);
                                    mViewModel.submitEvaluateInfo();
                                }
                            })
                    .clickListener(
                            R.id.iv_cancel,
                            (popupInterface, v, popupHolder) -> {
                                // Cancel resets the star selection to 0 and submits nothing. The
                                // bean keeps its edits until the next toRating replaces it.
                                mViewModel.ratingSelect.set(0);
                                popupInterface.dismiss();
                            })
                    .bindViewListener(
                            holder -> {
                                // These views belong to the dialog layout, which has its own iv_s1
                                // to iv_s5, separate from the fragment's stars.
                                TextView tvTitle = (TextView) holder.getView(R.id.tv_tip);
                                tvTitle.setText(evaluateInfoBean.getEvaluateTitle());
                                TextView tvRating = (TextView) holder.getView(R.id.tv_res_1);
                                ImageView img1 = (ImageView) holder.getView(R.id.iv_s1);
                                ImageView img2 = (ImageView) holder.getView(R.id.iv_s2);
                                ImageView img3 = (ImageView) holder.getView(R.id.iv_s3);
                                ImageView img4 = (ImageView) holder.getView(R.id.iv_s4);
                                ImageView img5 = (ImageView) holder.getView(R.id.iv_s5);

                                // Presets the stars and label from the tapped star. For example, 3
                                // fills three stars and shows 一般 (average). A value outside 1 to 5
                                // matches no case and leaves the layout's own images and text.
                                switch (selectedNumber) {
                                    case 5:

                                        tvRating.setText("很赞");
                                        img1.setImageDrawable(iconSelect);
                                        img2.setImageDrawable(iconSelect);
                                        img3.setImageDrawable(iconSelect);
                                        img4.setImageDrawable(iconSelect);
                                        img5.setImageDrawable(iconSelect);
                                        break;
                                    case 4:

                                        tvRating.setText("满意");
                                        img1.setImageDrawable(iconSelect);
                                        img2.setImageDrawable(iconSelect);
                                        img3.setImageDrawable(iconSelect);
                                        img4.setImageDrawable(iconSelect);
                                        img5.setImageDrawable(iconNor);
                                        break;
                                    case 3:
                                        tvRating.setText("一般");
                                        img1.setImageDrawable(iconSelect);
                                        img2.setImageDrawable(iconSelect);
                                        img3.setImageDrawable(iconSelect);
                                        img4.setImageDrawable(iconNor);
                                        img5.setImageDrawable(iconNor);
                                        break;
                                    case 2:

                                        tvRating.setText("较差");
                                        img1.setImageDrawable(iconSelect);
                                        img2.setImageDrawable(iconSelect);
                                        img3.setImageDrawable(iconNor);
                                        img4.setImageDrawable(iconNor);
                                        img5.setImageDrawable(iconNor);
                                        break;
                                    case 1:
                                        tvRating.setText("很差");
                                        img1.setImageDrawable(iconSelect);
                                        img2.setImageDrawable(iconNor);
                                        img3.setImageDrawable(iconNor);
                                        img4.setImageDrawable(iconNor);
                                        img5.setImageDrawable(iconNor);
                                        break;
                                }
                                // The preset score is stored as text, so 4 becomes "4". Tapping a
                                // dialog star overwrites it.
                                evaluateInfoSubmitBean.setComprehensiveScore(selectedNumber + "");
                                // Each dialog star repaints all five images and the label, and
                                // overwrites the comprehensive score with its own number.
                                img1.setOnClickListener(view -> {
                                    tvRating.setText("很差");
                                    img1.setImageDrawable(iconSelect);
                                    img2.setImageDrawable(iconNor);
                                    img3.setImageDrawable(iconNor);
                                    img4.setImageDrawable(iconNor);
                                    img5.setImageDrawable(iconNor);
                                    evaluateInfoSubmitBean.setComprehensiveScore("1");
                                });
                                img2.setOnClickListener(view -> {
                                    tvRating.setText("较差");
                                    img1.setImageDrawable(iconSelect);
                                    img2.setImageDrawable(iconSelect);
                                    img3.setImageDrawable(iconNor);
                                    img4.setImageDrawable(iconNor);
                                    img5.setImageDrawable(iconNor);
                                    evaluateInfoSubmitBean.setComprehensiveScore("2");
                                });
                                img3.setOnClickListener(view -> {
                                    tvRating.setText("一般");
                                    img1.setImageDrawable(iconSelect);
                                    img2.setImageDrawable(iconSelect);
                                    img3.setImageDrawable(iconSelect);
                                    img4.setImageDrawable(iconNor);
                                    img5.setImageDrawable(iconNor);
                                    evaluateInfoSubmitBean.setComprehensiveScore("3");
                                });
                                img4.setOnClickListener(view -> {
                                    tvRating.setText("满意");
                                    img1.setImageDrawable(iconSelect);
                                    img2.setImageDrawable(iconSelect);
                                    img3.setImageDrawable(iconSelect);
                                    img4.setImageDrawable(iconSelect);
                                    img5.setImageDrawable(iconNor);
                                    evaluateInfoSubmitBean.setComprehensiveScore("4");
                                });
                                img5.setOnClickListener(view -> {
                                    tvRating.setText("很赞");
                                    img1.setImageDrawable(iconSelect);
                                    img2.setImageDrawable(iconSelect);
                                    img3.setImageDrawable(iconSelect);
                                    img4.setImageDrawable(iconSelect);
                                    img5.setImageDrawable(iconSelect);
                                    evaluateInfoSubmitBean.setComprehensiveScore("5");
                                });

                                // Tag list area; shown only when the evaluation has tags.
                                RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.rv_rating);
                                if (evaluateInfoBean.getEvaluateTags() != null && evaluateInfoBean.getEvaluateTags().size() > 0) {

                                    recyclerView.setVisibility(View.VISIBLE);
                                    List<EvaluateTagBean> evaluateTagBeans = new ArrayList<>();
                                    // Each tag's score is reset to "0" on the same objects the
                                    // evaluation holds. Those objects go into the submit list, so
                                    // the adapter and the submit bean start from the same unscored
                                    // tags.
                                    for (EvaluateTagBean bean : evaluateInfoBean.getEvaluateTags()) {
                                        bean.setTagScore("0");
                                        evaluateTagBeans.add(bean);
                                    }
                                    evaluateInfoSubmitBean.setEvaluateTags(evaluateTagBeans);
                                    RecyclerViewUtils.initLinearRecyclerView(
                                            getContext(),
                                            recyclerView,
                                            0F,
                                            R.color.white);
                                    // The adapter receives the evaluation's tag list. subscribe's
                                    // event 1001 copies a changed tag score into the submit list
                                    // by tag name.
                                    RatingTagAdapter ratingTagAdapter = new RatingTagAdapter(getContext(), 1);
                                    recyclerView.setAdapter(ratingTagAdapter);
                                    ratingTagAdapter.setBeans(evaluateInfoBean.getEvaluateTags());
                                } else {
                                    // No tags: the list is hidden and the submit bean carries null
                                    // tags, which the submit button treats as nothing to validate.
                                    recyclerView.setVisibility(View.GONE);
                                    evaluateInfoSubmitBean.setEvaluateTags(null);
                                }

                                ClearableEditText etMsg = (ClearableEditText) holder.getView(R.id.et_msg);
                                TextView tv_length = (TextView) holder.getView(R.id.tv_length);
                                etMsg.addTextChangedListener(new TextWatcher() {
                                    @Override
                                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                    }

                                    @Override
                                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                    }

                                    @Override
                                    public void afterTextChanged(Editable editable) {
                                        // The counter shows the current length over 200; for
                                        // example, 15 characters give 15/200. Every edit also
                                        // overwrites the comment text in the submit bean.
                                        tv_length.setText(editable.length() + "/200");
                                        LogUtils.d("change s.toString():" + editable.toString());
                                        evaluateInfoSubmitBean.setEvaluateContent(editable.toString());
                                    }
                                });
                                CheckBox checkBox = (CheckBox) holder.getView(R.id.check_box_nm);
                                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                    @Override
                                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                        // The anonymity flag is "1" when checked and "0" when
                                        // unchecked, and is written only when the box changes.
                                        evaluateInfoSubmitBean.setAnonymitySubmit(isChecked ? "1" : "0");
                                    }
                                });


                            })
                    .create()
                    .show();
        } else {
            evaluateInfoSubmitBean.setComprehensiveScore(selectedNumber + "");
            evaluateInfoSubmitBean.setSubmitStatus("1");
            mViewModel.evaluateInfoSubmitBean.set(evaluateInfoSubmitBean);
            mViewModel.submitEvaluateInfo();
        }
    }

    /**
     * 事件订阅
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribe(ServiceViewModel.Event event) {
        // Dispatches on the event tag; tags other than 1001 to 1003 are ignored.
        switch (event.getTag()) {

            case 1001: {
                // Tag 1001 carries one EvaluateTagBean with a new score.
                EvaluateTagBean evaluateTagBean = (EvaluateTagBean) event.getObject();

                LogUtil.i("velritra_homeAct", "====> selectRatingBeanEvent bean:" + evaluateTagBean.getTagName() + ":" + evaluateTagBean.getTagScore());


                // The submit list is iterated without a check, so toRating's dialog must already
                // have filled it. The score is copied onto every entry whose tag name matches.
                List<EvaluateTagBean> evaluateTagBeans = evaluateInfoSubmitBean.getEvaluateTags();
                for (EvaluateTagBean bean : evaluateTagBeans) {
                    if (bean.getTagName() == evaluateTagBean.getTagName() ||
                            bean.getTagName().equals(evaluateTagBean.getTagName())) {
                        bean.setTagScore(evaluateTagBean.getTagScore());
                    }

                }
                evaluateInfoSubmitBean.setEvaluateTags(evaluateTagBeans);

                break;
            }
            case 1002: {

                // Tag 1002 reloads the evaluation data through the view model.
                mViewModel.listEvaluateInfo();

                break;
            }
            case 1003: {
                // Tag 1003 clears the shown evaluation and shows the thanks toast only when the
                // stored status is the "1" set by the rating paths; the close path's "2" shows no
                // toast. It then replaces the submit bean with an empty one.
                mViewModel.evaluateInfoBean.set(null);
                if (mViewModel.evaluateInfoSubmitBean.get().getSubmitStatus() == "1") {
                    VelritraToast.show(getActivity(), "提交成功，感谢您的反馈");
                }
                mViewModel.evaluateInfoSubmitBean.set(new EvaluateInfoSubmitBean());

                break;
            }
            default:
                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the singleton only when it points at this fragment, so the next getInstance call
        // creates a new one.
        if (mInstance == this) {
            mInstance = null;
        }
    }
}
