/*
 * Backs the "mine" screen with observable fields for data binding: a used flag, a fixed version
 * label and the user's riding share statistics. getRidingStatistics replaces the statistics bean
 * with the server result, and until then the constructor's placeholder is shown.
 */
package com.velritra.run.intelligence.model.home.viewmodel;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.model.home.bean.GetUserSocialStatisticsBean;
import com.velritra.run.intelligence.net.VelritraRepository;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public class MineViewModel extends BaseViewModel {

    public final ObservableField<Boolean> isUsed = new ObservableField<>();
    //版本号
    public final ObservableField<String> versionNumberStr = new ObservableField<>();
    //骑行分享数据展示
    public final ObservableField<GetUserSocialStatisticsBean> getUserSocialStatisticsBean = new ObservableField<>();


    public MineViewModel() {

        isUsed.set(true);

        versionNumberStr.set("版本号:3.4.1");

        // The placeholder has three "0" strings and three nulls, so the bindings have values
        // before any server data arrives.
        getUserSocialStatisticsBean.set(new GetUserSocialStatisticsBean(null,null,"0","0",null,"0"));
    }

    //查询骑行数据
    public void getRidingStatistics() {

        // A new repository is built on each call. If the request errors, the field is left
        // unchanged and the last statistics stay on screen.
        new VelritraRepository().getUserSocialStatistics().subscribe(new Observer<GetUserSocialStatisticsBean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull GetUserSocialStatisticsBean bean) {
                getUserSocialStatisticsBean.set(bean);
            }

            @Override
            public void onError(@NonNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
