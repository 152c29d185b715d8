/*
 * Backs the personal info overview screen. onClick maps each label and its value view to one event
 * field and leaves navigation to the view. getUserDetailInfo loads the profile, stores it, copies
 * nickname, gender, address and signature into the string fields, and raises beanEvent.
 * avatarUpload uploads one image, writes the returned avatar id into the stored profile and saves
 * it through updUserDetailInfo. A successful save shows a fixed message and reloads through
 * getUserDetailInfo, so an avatar change runs upload, then save, then fetch. Each request starts
 * loading on subscribe and ends it on error or completion.
 */
package com.velritra.run.intelligence.model.mine_personal_info.viewmodel;

import android.view.View;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.bean.PhotoBean;
import com.velritra.run.intelligence.model.home.bean.UserInfoBean;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;
import com.velritra.run.intelligence.net.VelritraRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MineEditPersonalInfoViewModel extends BaseViewModel {
    public final ObservableField<Event<String>> backEvent = new ObservableField<>();
    public final ObservableField<Event<String>> beanEvent = new ObservableField<>();
    public final ObservableField<Event<String>> headerEvent = new ObservableField<>();
    public final ObservableField<Event<String>> nickNameEvent = new ObservableField<>();
    public final ObservableField<Event<String>> detailAddressEvent = new ObservableField<>();
    public final ObservableField<Event<String>> autographEvent = new ObservableField<>();
    public final ObservableField<Event<String>> genderEvent = new ObservableField<>();
    public final ObservableField<Event<String>> birthdayrEvent = new ObservableField<>();
    public final ObservableField<Event<String>> areaAddressEvent = new ObservableField<>();
    /**
     * Filled only by getUserDetailInfo; avatarUpload dereferences it, so the profile must be
     * loaded before an upload.
     */
    public final ObservableField<UserInfoBean> userInfoBean = new ObservableField<>();

    public final ObservableField<String> nameStr = new ObservableField<>();
    public final ObservableField<String> genderStr = new ObservableField<>();
    public final ObservableField<Integer> iyear = new ObservableField<>();
    public final ObservableField<Integer> imonthOfYear = new ObservableField<>();
    public final ObservableField<Integer> idayOfMonth = new ObservableField<>();
    public final ObservableField<String> addressStr = new ObservableField<>();
    public final ObservableField<String> signatureStr = new ObservableField<>();

    /**
     * Gender choices in display order: index 0 is "女" (female) and index 1 is "男" (male).
     */
    public final ObservableField<List<String>> genderSelectBeans = new ObservableField<>();

    private VelritraRepository mVelriTraRepository = new VelritraRepository();

    /**
     * The string fields start empty rather than null, so bound text views show blank text until
     * the profile arrives.
     */
    public MineEditPersonalInfoViewModel(){
        List<String> data = new ArrayList<>();
        data.add("女");
        data.add("男");
        genderSelectBeans.set(data);
        nameStr.set("");
        genderStr.set("");
        addressStr.set("");
        signatureStr.set("");
    }

    /**
     * A label and its value view share a case, so tapping either raises the same event. The
     * debounce is keyed on the actual view id, so the label and the value are debounced
     * separately.
     */
    public void onClick(View view){
        switch (view.getId()){
            case R.id.iv_back:
                if(!DoubleClickUtils.isFastDoubleClick(R.id.iv_back)){
                    backEvent.set(new Event<>(""));
                }
                break;
            case R.id.iv_header_upload:
                if(!DoubleClickUtils.isFastDoubleClick(R.id.iv_header_upload)){
                    headerEvent.set(new Event<>(""));
                }
                break;
            case R.id.tv_nick_name:
            case R.id.tv_nick_name_value:
                if(!DoubleClickUtils.isFastDoubleClick(view.getId())){
                    nickNameEvent.set(new Event<>(""));
                }
                break;
            case R.id.tv_gender:
            case R.id.tv_gender_value:
                if(!DoubleClickUtils.isFastDoubleClick(view.getId())){
                    genderEvent.set(new Event<>(""));
                }
                break;
            case R.id.tv_birthday:
            case R.id.tv_birthday_value:
                if(!DoubleClickUtils.isFastDoubleClick(view.getId())){
                    birthdayrEvent.set(new Event<>(""));
                }
                break;
            case R.id.tv_address:
            case R.id.tv_address_value:
                if(!DoubleClickUtils.isFastDoubleClick(view.getId())){
                    areaAddressEvent.set(new Event<>(""));
                }
                break;
            case R.id.tv_address_detail:
            case R.id.tv_address_detail_value:
                if(!DoubleClickUtils.isFastDoubleClick(view.getId())){
                    detailAddressEvent.set(new Event<>(""));
                }
                break;
            case R.id.tv_signature:
            case R.id.tv_signature_value:
                if(!DoubleClickUtils.isFastDoubleClick(view.getId())){
                    autographEvent.set(new Event<>(""));
                }
                break;
            default:
                break;
        }
    }

    /**
     * 获取用户信息
     * */
    public void getUserDetailInfo() {
        mVelriTraRepository.getUserDetailInfoUn().subscribe(new Observer<UserInfoBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                startLoading();
            }

            @Override
            public void onNext(UserInfoBean userInfoBean) {
                // A null profile is ignored, which keeps the earlier fields and skips beanEvent.
                if(userInfoBean != null){
                    MineEditPersonalInfoViewModel.this.userInfoBean.set(userInfoBean);
                    nameStr.set(userInfoBean.getNickName());
                    genderStr.set(userInfoBean.getGender());
                    addressStr.set(userInfoBean.getAddress());
                    signatureStr.set(userInfoBean.getSignature());
                    // beanEvent tells the view that every string field and userInfoBean now hold
                    // the new profile.
                    beanEvent.set(new Event<>(""));/*数据设置成功*/
                }
            }

            @Override
            public void onError(Throwable e) {
                // The try/catch keeps an exception from endLoading or dealThrowable inside the
                // observer; it is only printed.
                try{
                    endLoading();
                    dealThrowable(e);
                }catch (Exception e1){
                    e1.printStackTrace();
                }
            }

            @Override
            public void onComplete() {
                try{
                    endLoading();
                }catch (Exception e1){
                    e1.printStackTrace();
                }
            }
        });
    }

    /**
     * 上传头像
     * */
    public void avatarUpload(File imgfile) {
        // The single image is wrapped in a list because photoUpload takes a list of files.
        List<File> imgFiles = new ArrayList<>();
        imgFiles.add(imgfile);
        mVelriTraRepository.photoUpload(imgFiles).subscribe(new Observer<List<PhotoBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                startLoading();
            }

            @Override
            public void onNext(List<PhotoBean> addressBeans) {
                // Only the first PhotoBean is read. This relies on the list holding at least one
                // item and on userInfoBean already being loaded.
                if(addressBeans != null){
                    MineEditPersonalInfoViewModel.this.userInfoBean.get().setObsAvatarId(addressBeans.get(0).getAvatarId());
                    // Saving starts from inside this onNext, so it runs only after the upload has
                    // returned an avatar id.
                    updUserDetailInfo(MineEditPersonalInfoViewModel.this.userInfoBean.get());
                }
            }

            @Override
            public void onError(Throwable e) {
                // After an upload error no save runs, and the stored profile keeps its old avatar
                // id.
                try{
                    endLoading();
                    dealThrowable(e);
                }catch (Exception e1){
                    e1.printStackTrace();
                }
            }

            @Override
            public void onComplete() {
                try{
                    endLoading();
                }catch (Exception e1){
                    e1.printStackTrace();
                }
            }
        });
    }

    /**
     * 保存用户信息
     * */
    public void updUserDetailInfo(UserInfoBean userInfoBean) {
        // Used by avatarUpload; a success triggers a full reload instead of patching the string
        // fields here.
        mVelriTraRepository.updUserDetailInfo(userInfoBean).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                startLoading();
            }

            @Override
            public void onNext(String data) {
                // The text shown is fixed, and the server's data string is ignored.
                showMessageEvent.set(new Event<>("修改成功"));
                // Reloading refreshes userInfoBean, the string fields and beanEvent, so the view
                // shows what the server actually stored, including a new avatar.
                getUserDetailInfo();
            }

            @Override
            public void onError(Throwable e) {
                try{
                    endLoading();
                    // A failed save skips the reload, so the screen keeps showing the profile from
                    // before the save.
                    dealThrowable(e);
                }catch (Exception e1){
                    e1.printStackTrace();
                }
            }

            @Override
            public void onComplete() {
                try{
                    endLoading();
                }catch (Exception e1){
                    e1.printStackTrace();
                }
            }
        });
    }

}
