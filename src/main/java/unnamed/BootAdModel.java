/*
 * Loads the boot splash ad from the external cache and hands it to the presenter. A background
 * thread first picks an ad folder: the folder of the last shown splash file if that file still
 * exists, otherwise the newest folder under ad/boot whose name carries "_Complete". In that
 * folder, the .txt file supplies the timestamp, title, jump type, subtitle and jump URL, one per
 * line, and the other file supplies the image path. The assembled BootAd is delivered on the main
 * thread to the presenter's showAd. If no folder qualifies, nothing is emitted and showAd is not
 * called.
 */
package unnamed;

import com.pelnorex.thinkride.base.IBaseModel;
import com.pelnorex.thinkride.base.NoOpObserver;
import com.cytefen.thinkride.ft.ad.boot.BootAd;
import com.cytefen.thinkride.manager.PreferencesManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

public class BootAdModel extends IBaseModel<BootAdPresenter> {

    public BootAdModel(BootAdPresenter presenter) {
        super(presenter);
    }

    public void loadBootAd() {
        Observable.create(new ObservableOnSubscribe<BootAd>() {
            @Override
            public void subscribe(ObservableEmitter<BootAd> emitter) {
                // 开机广告缓存目录
                File externalCache = ThinkRideApp.getApplication().getExternalCacheDir();
                File ads = new File(externalCache, "ad");
                File bootFolder = new File(ads, "boot");
                // listFiles returns null when the boot folder does not exist. The later scan
                // checks for null and skips in that case.
                File[] bootAds = bootFolder.listFiles();
                String lastShow = PreferencesManager.getLastShowSplashAd();
                File lastShowFolder = new File(lastShow);
                File adFolder = null;

                // The last shown ad takes priority, but only while its file is still on disk. Its
                // parent folder is reused so the same ad is shown again.
                if (lastShowFolder.isFile() && lastShowFolder.exists()) {
                    adFolder = lastShowFolder.getParentFile();
                }

                // Scans for the folder with the largest timestamp in its name. The time value
                // starts at 0 and the comparison is strict, so folders without "_Complete"
                // (timestamp 0) are never chosen. For example, "123_Complete" beats "45_Complete",
                // and "99_tmp" is ignored.
                if (adFolder == null && bootAds != null) {
                    long time = 0;
                    // 最新的开机广告id
                    for (File f : bootAds) {
                        long timestamp = getFileTimestamp(f);
                        if (timestamp > time) {
                            time = timestamp;
                            adFolder = f;
                        }
                    }
                }

                if (adFolder != null) {
                    // 找出txt的内容和其他文件（图片）的路径
                    File[] files = adFolder.listFiles();
                    String imgPath = null;
                    long timestamp = 0;
                    String jumpType = null;
                    String jumpUrl = null;
                    String title = null;
                    String subTitle = null;

                    // Any .txt file is parsed. Every other file is taken as the image, so when
                    // several non-text files exist, the last one listed wins.
                    for (File f : files) {
                        String filePath = f.getName();
                        if (filePath.endsWith(".txt")) {
                            BufferedReader bufferedReader = null;
                            FileReader fileReader = null;
                            try {
                                fileReader= new FileReader(f);
                                bufferedReader = new BufferedReader(fileReader);
                                String line;
                                int lineNum = 0;
                                while ((line = bufferedReader.readLine()) != null) {
                                    switch (lineNum) {
                                        case 0:
                                            // A non-numeric first line throws here. The catch
                                            // below swallows it, so the remaining lines are not
                                            // read, and the timestamp stays 0 while title and the
                                            // other fields stay null.
                                            timestamp = Long.valueOf(line);
                                            break;
                                        case 1:
                                            title = line;
                                            break;
                                        case 2:
                                            jumpType = line;
                                            break;
                                        case 3:
                                            subTitle = line;
                                            break;
                                        case 4:
                                            jumpUrl = line;
                                            break;
                                    }
                                    lineNum ++;
                                }
                            } catch (Exception e) {
                            } finally {
                                try {
                                    if (bufferedReader != null) {
                                        bufferedReader.close();
                                    }
                                } catch (Exception e1) {}
                                try {
                                    if (fileReader != null) {
                                        fileReader.close();
                                    }
                                } catch (Exception e1) {}
                            }
                        } else {
                            imgPath = f.getAbsolutePath();
                        }
                    }
                    // The constructor order (timestamp, image, title, subTitle, jumpUrl, jumpType)
                    // differs from the line order in the text file. Fields the file did not
                    // provide are passed as null, or 0 for the timestamp.
                    BootAd bootAd = new BootAd(timestamp, imgPath, title, subTitle, jumpUrl, jumpType);
                    emitter.onNext(bootAd);
                }
            }
        })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<BootAd>() {
                    @Override
                    public void accept(BootAd bootAd) {
                        // The presenter reference may already be cleared when the result arrives,
                        // so the ad is dropped rather than shown.
                        if (mPresenter == null) return;

                        mPresenter.showAd(bootAd);
                    }
                })
                .subscribe(new NoOpObserver());
    }

    /**
     * Parses the number before the first underscore of a name containing "_Complete". For example,
     * "123_Complete" gives 123, and any name without the marker gives 0. A name such as
     * "abc_Complete" makes Long.valueOf throw NumberFormatException.
     */
    public final long getFileTimestamp(File f) {
        String name = f.getName();
        if (!name.contains("_Complete")) {
            return 0;
        }
        return Long.valueOf(name.split("_")[0]);
    }
}
