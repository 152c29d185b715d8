package net.fennora.sytaren.thirdapp.present;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import net.fennora.sytaren.layer.PhoneMirrorAppManagerLayer;
import net.fennora.sytaren.thirdapp.entity.AppInfo;
import net.fennora.sytaren.thirdapp.entity.AppListNewEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MirrorManageAppListPresenterTest {

    /** No app on the car and none on the phone yet: an installed app lands below the title row. */
    @Test
    public void anInstalledAppLandsBelowTheTitleRow() {
        MirrorManageAppListPresenter presenter =
                new MirrorManageAppListPresenter(RuntimeEnvironment.getApplication(), new PhoneMirrorAppManagerLayer());
        presenter.init();
        AppInfo maps = new AppInfo("com.example.maps", "Maps", 1);
        LocalListAppHolder.getInstance().onInstall(maps);

        presenter.onPackageAdd(maps);

        MirrorAppListPositionHelper rows = presenter.getPositionList();
        assertEquals(3, rows.size());
        assertEquals(AppListNewEntity.TYPE_TITTLE, rows.get(1).getType());
        assertSame(maps, rows.get(2).getT());
        presenter.onDestroy();
    }
}
