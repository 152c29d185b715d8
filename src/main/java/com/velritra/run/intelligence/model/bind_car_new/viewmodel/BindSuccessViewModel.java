/*
 * Holds the success screen's state: image is LiveData carrying the picture url that the fragment
 * sets. onClick turns home and back taps into new Event objects on goHomeEvent and backEvent,
 * dropping fast repeats that DoubleClickUtils flags. The CarInfoBean field shares its type's name
 * and is only declared here.
 */
package com.velritra.run.intelligence.model.bind_car_new.viewmodel;

import android.view.View;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.bind_car_new.bean.CarInfoBean;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;

public class BindSuccessViewModel extends BaseViewModel {
    public final ObservableField<Event<String>> goHomeEvent = new ObservableField<>();
    public final ObservableField<Event<String>> backEvent = new ObservableField<>();
    public ObservableField<CarInfoBean> CarInfoBean = new ObservableField<>();
    public MutableLiveData<String> image = new MutableLiveData<>();

    public void onClick(View v) {
        if(v.getId()==R.id.btn_home){
            if (!DoubleClickUtils.isFastDoubleClick(R.id.btn_home)) {
                goHomeEvent.set(new Event<>(""));
            }
        }else if(v.getId()==R.id.iv_back){
            if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) {
                backEvent.set(new Event<>(""));
            }
        }
    }
}
