/*
 * Shows the motorcycle navigation packages for sale and lets the user buy one or start a trial. On
 * create, setup reads the requested package type from the intent and builds the feature grid, then
 * the presenter is asked for the goods list. showGoods picks a package, and requestOrder asks the
 * presenter for purchase flags for the current device. updatePayState then sets the pay button's
 * state and label from a can-buy flag and a supports-navigation flag. selectedGood is the shared
 * selection that onClick, requestOrder and updatePayEnabled all read, and paying needs both a
 * selected package and the ticked agreement box.
 */
package com.cytefen.thinkride.ft.motornavi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.cytefen.toast.Toasty;

import com.pelnorex.thinkride.base.BaseToolbarActivity;
import com.pelnorex.thinkride.dialog.ChooseDialogDelegate;
import com.pelnorex.thinkride.dialog.TextDialogDelegate;
import com.pelnorex.thinkride.util.BarUtil;
import com.pelnorex.thinkride.util.LogWrapper;
import com.pelnorex.thinkride.util.ResourcesUtil;
import com.google.gson.Gson;
import com.lorrilin.data.constant.MessageEvent;
import com.lorrilin.data.entity.SqDevice;
import com.lorrilin.data.entity.mall.MotorNavGoods;
import com.cytefen.thinkride.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.MallDelegateHolder;
import unnamed.MotorNavGoodPresenter;
import unnamed.ThinkRideApp;
import unnamed.ConnectHelper;

/**
 * 描述：摩托车导航套餐
 */
public class MotorNavGoodActivity extends BaseToolbarActivity<MotorNavGoodPresenter> {
    /**
     * Package type requested by the caller, or -1 when none; showGoods preselects the first
     * package whose getType matches it.
     */
    public int navType = -1; //要购买的导航类型
    public CheckBox purchaseCheckBox;
    public TextView purchaseStatement;
    public Button payButton;
    public Button trialButton;
    /**
     * Pairs of icon resource and caption for the feature grid, filled in setup.
     */
    public List<Pair<Integer, String>> funcItems;
    public RecyclerView goodRecyclerView;
    public RecyclerView funcRecyclerView;
    public List<MotorNavGoods> goods;
    public MotorNavGoodAdapter goodAdapter;
    public MotorNavFuncAdapter funcAdapter;
    /**
     * Currently chosen package, null until showGoods sets it; onClick and requestOrder return
     * early and updatePayEnabled disables paying while it is null.
     */
    public MotorNavGoods selectedGood;


    public static void start(Context context) {
        start(context, -1);
    }

    /**
     * The type goes in the "type" extra, which setup reads back into navType; the one-argument
     * overload passes -1, so showGoods falls back to the first package.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, MotorNavGoodActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void bindView() {
        TextView motorTrial = findViewById(R.id.tv_motor_trial);
        motorTrial.setText(ResourcesUtil.getString(this, R.string.motor_nav_on_trial));

        funcRecyclerView = findViewById(R.id.recycler_view);
        goodRecyclerView = findViewById(R.id.recycler_view_good);
        purchaseCheckBox = this.findViewById(R.id.cb_purchase_statement);

        purchaseStatement = this.findViewById(R.id.tv_purchase_statement);
        payButton = findViewById(R.id.bt_pay_start);
        trialButton = findViewById(R.id.bt_trial);
        payButton.setOnClickListener(this);
        trialButton.setOnClickListener(this);
        // Paying starts disabled and is re-evaluated each time the agreement box changes; it is
        // enabled only once a package is selected and the box is ticked.
        payButton.setEnabled(false);
        purchaseCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            updatePayEnabled();
        });

        setupAgreementText();
    }

    /**
     * 初始化协议文案
     */
    public final void setupAgreementText() {
        String content = getString(R.string.read_and_agree);
        final String purchaseInstructions = getString(R.string.purchase_instructions);
        final String motorNavDisclaimer = getString(R.string.motor_nav_disclaimer);
        content += purchaseInstructions + motorNavDisclaimer;
        // The three texts are joined in the order read_and_agree, purchase_instructions,
        // motor_nav_disclaimer, and indexOf returns the first match, so the link ranges rely on
        // neither link text appearing earlier in the joined string. For example, with a
        // 4-character prefix and a 6-character purchase text, the purchase link covers 4 to 10 and
        // the disclaimer starts at 10.
        int purchaseStart = content.indexOf(purchaseInstructions);
        int purchaseEnd = purchaseStart + purchaseInstructions.length();
        int disclaimerStart = content.indexOf(motorNavDisclaimer);
        int disclaimerEnd = disclaimerStart + motorNavDisclaimer.length();
        //设置链接颜色
        SpannableString spannableString = new SpannableString(content);
        // SPAN_INCLUSIVE_EXCLUSIVE keeps the color from spreading onto text inserted right after
        // the link.
        spannableString.setSpan(new ForegroundColorSpan(
                        ContextCompat.getColor(this, R.color.link_color)),
                purchaseStart, purchaseEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        //设置点击
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override   //协议的点击设置
            public void onClick(View widget) {
                // Tapping the purchase-instructions range opens protocol page 30 through
                // ThinkRideApp.
                ThinkRideApp.toProtocol(getContext(), 30, null, false, null);
            }
        };
        spannableString.setSpan(clickableSpan, purchaseStart, purchaseEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        //给特殊文字去下划线
        UnderlineSpan underlineSpan = new UnderlineSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(MotorNavGoodActivity.this, R.color.link_color));
                ds.setUnderlineText(false);
            }
        };
        spannableString.setSpan(underlineSpan, purchaseStart, purchaseEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        //免责声明
        spannableString.setSpan(new ForegroundColorSpan(
                        getContext().getResources().getColor(R.color.link_color)),
                disclaimerStart, disclaimerEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        //设置点击
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override   //协议的点击设置
            public void onClick(View widget) {
                // Tapping the disclaimer range opens protocol page 31 in the same way.
                ThinkRideApp.toProtocol(getContext(), 31, null, false, null);
            }
        };
        spannableString.setSpan(clickableSpan2, disclaimerStart, disclaimerEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        //给特殊文字去下划线
        UnderlineSpan underlineSpan2 = new UnderlineSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(MotorNavGoodActivity.this, R.color.link_color));
                ds.setUnderlineText(false);
            }
        };
        spannableString.setSpan(underlineSpan2, disclaimerStart, disclaimerEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        purchaseStatement.setText(spannableString);
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpans.
        purchaseStatement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public MotorNavGoodPresenter setPresenter() {
        return new MotorNavGoodPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_motor_navi_good;
    }

    @Override
    public boolean needEventBus() {
        return true;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.bt_pay_start) {
            //去购买摩托车导航
            if (selectedGood == null) return;
            // Hands the selected package to the mall page with id 1 as a Gson JSON string.
            MallDelegateHolder.getDelegate().openPageById(this, 1, new Gson().toJson(selectedGood));
        } else if (id == R.id.bt_trial) {
            ChooseDialogDelegate.showCenter(this,"", getString(R.string.open_trial_content),
                    getString(R.string.cancel), getString(R.string.motor_nav_open), value -> {
                        // Only a result of 1 from the dialog calls checkMotorNavGood; any other
                        // result sends no request.
                        if (value == 1) {
                            mPresenter.checkMotorNavGood();
                        }
                    });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setup has to run before the goods request because it reads navType, which showGoods
        // uses, and installs the layout manager for the goods list.
        setup();
        showLoading();
        mPresenter.loadGoodsList(); //获取导航商品列表
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Event code 408 re-runs the flag request for the current selection and device.
        if (event.getCode() == 408) {
            requestOrder();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applied again on each resume, so the status bar returns to non-light mode whenever this
        // screen is shown again.
        BarUtil.setStatusBarLightMode(this, false);
    }

    public final void setup() {
        if (getIntent() != null) {
            navType = getIntent().getIntExtra("type", -1);
        }
        tvTitle.setText(R.string.motorcycle_navi);
        toolbar.setNavigationIcon(R.drawable.sq_icon_back_light);
        toolbar.inflateMenu(R.menu.menu_help_white);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int id = item.getItemId();
                if (id == R.id.menu_help) {
                    ThinkRideApp.toProtocol(getContext(), 29, null, false, null);
                }
                return false;
            }
        });

        //设置功能列表
        funcItems = new ArrayList<>();
        funcItems.add(new Pair(R.drawable.img_motor_navi_func_0, getString(R.string.motor_navi_func_0)));
        funcItems.add(new Pair(R.drawable.img_motor_navi_func_1, getString(R.string.motor_navi_func_1)));
        funcItems.add(new Pair(R.drawable.img_motor_navi_func_2, getString(R.string.motor_navi_func_2)));
        funcItems.add(new Pair(R.drawable.img_motor_navi_func_3, getString(R.string.motor_navi_func_3)));
        funcItems.add(new Pair(R.drawable.img_motor_navi_func_6, getString(R.string.motor_navi_func_6)));
        // Six spans combined with FuncSpanSizeLookup put the first three features at two spans
        // each and the later ones at three, so the five features fill one row of three and one row
        // of two.
        GridLayoutManager manager = new GridLayoutManager(this, 6, GridLayoutManager.VERTICAL, false);
        manager.setSpanSizeLookup(new FuncSpanSizeLookup(manager.getSpanCount()));
        funcRecyclerView.setLayoutManager(manager);
        funcAdapter = new MotorNavFuncAdapter(this, R.layout.adapter_motor_navi_func_item, funcItems);
        funcRecyclerView.setAdapter(funcAdapter);

        //布局管理器
        GridLayoutManager gridlayoutmanager = new GridLayoutManager(this, 1);
        // Single-column list of packages; its adapter is attached later, in showGoods.
        goodRecyclerView.setLayoutManager(gridlayoutmanager);
    }

    public final void updatePayEnabled() {
        // With no selection paying stays off; otherwise it follows the agreement checkbox.
        if (selectedGood == null) {
            payButton.setEnabled(false);
        } else {
            payButton.setEnabled(purchaseCheckBox.isChecked());
        }
    }

    /**
     * 根据当前设备和选中的套餐发起请求
     */
    public final void requestOrder() {
        if (selectedGood == null) return;
        SqDevice sqDevice = ConnectHelper.getInstance().getCurrentDevice();
        // With no current device an empty uc is sent, so the request still goes out with the
        // package's goods type and category.
        String uc = sqDevice == null ? "" : sqDevice.getUc();
        mPresenter.loadCarFlags(uc, selectedGood.getGoodsType(), selectedGood.getCate());
    }

    /**
     * 开通结果回调
     */
    public void onOpenNavResult(boolean result) {
        if (result) {
            // On success, event 403 is posted before moving to the pay result screen with the
            // arguments 0, an empty string and 0f.
            EventBus.getDefault().post(new MessageEvent(403));
            PayResultActivity.launch(this, 0, "", 0f);
        } else {
            showToast(getString(R.string.open_nav_failed));
        }
    }

    public void showGoods(List<MotorNavGoods> goodsList) {
        // A null or empty list ends loading and shows a network error toast, leaving both the
        // adapter and the selection unset.
        if (goodsList == null || goodsList.size() == 0) {
            hideLoading();
            Toasty.show(this, R.string.network_error);
            return;
        }
        goods = goodsList;
        goodAdapter = new MotorNavGoodAdapter(this, R.layout.adapter_motor_nav_good_item, goods);
        // Tapping a package moves the highlight and replaces selectedGood.
        goodAdapter.setOnItemClickListener((adapter, view, position) -> {
            goodAdapter.setSelectedIndex(position);
            selectedGood = goodsList.get(position);
        });
        goodRecyclerView.setAdapter(goodAdapter);
        //如果传递过来的导航类型在商品列表中有的话就选中不同套餐，否则选中第一个
        int selectedIndex = 0;
        // Example: with navType 2 and packages of types 1, 2, 2, index 1 is chosen; with navType
        // -1 or no match, index 0 stays.
        if (navType != -1) {
            for (int i = 0; i < goods.size(); i++) {
                if (goods.get(i).getType() == navType) {
                    selectedIndex = i;
                    break;
                }
            }
        }
        LogWrapper.e("MotorNavGoodActivity", "导航套餐：" + goodsList + " - " + selectedIndex + " - " + navType);
        selectedGood = goodsList.get(selectedIndex);
        goodAdapter.setSelectedIndex(selectedIndex);
        // A null entry at the chosen index ends loading with the same network error toast as an
        // empty list.
        if (selectedGood == null) {
            hideLoading();
            Toasty.show(this, R.string.network_error);
            return;
        }
        // The flags for the selected package are then requested so the pay button can be set up.
        requestOrder();
    }

    //更新支付按钮状态，如果不能购买，则按钮设置为不可用，必要时弹窗提示不支持导航
    public void updatePayState(boolean butEnable, boolean supportNav) {
        // When buying is not allowed, the checkbox is disabled along with paying; otherwise
        // updatePayEnabled decides from the selection and the checkbox.
        hideLoading();
        purchaseCheckBox.setEnabled(butEnable);
        if (!butEnable) {
            payButton.setEnabled(false);
        } else {
            updatePayEnabled();
        }
        if (!butEnable) { //无法购买，判断原因
            // Not buyable: if navigation is supported but the account's motor navigation has
            // expired, the tip dialog is shown and the label keeps the pay text; in every other
            // not-buyable case the label reads purchased.
            if (supportNav) {
                if (ThinkRideApp.getAccount().isMotorNavExpire()) {
                    showNotSupportTip();
                    payButton.setText(getString(R.string.motor_nav_pay_ensure));
                } else {
                    payButton.setText(getString(R.string.purchased));
                }
            } else {
                payButton.setText(getString(R.string.purchased));
            }
        } else {
            payButton.setText(getString(R.string.motor_nav_pay_ensure));
        }
    }

    //显示不支持导航
    public final void showNotSupportTip() {
        TextDialogDelegate.show(this, "", getString(R.string.motor_nav_not_support_tip), getString(R.string.understood), null);
    }

    public class FuncSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
        public final int spanCount;

        public FuncSpanSizeLookup(int spanCount) {
            this.spanCount = spanCount;
        }

        @Override
        public int getSpanSize(int position) {
            // Positions 0 to 2 take 2 spans each and all later positions take 3; with 6 spans that
            // gives rows of three and then two.
            return position < 3 ? 2 : 3;
        }
    }
}
