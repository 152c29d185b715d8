package net.fennora.sytaren.navi.helper.bean;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Rect;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.MarkerOptions;
import com.autonavi.amap.mapcore.interfaces.IAMap;

import java.lang.reflect.Constructor;
import java.lang.reflect.Proxy;

import net.fennora.sytaren.im.bean.IUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImMultiUserMarkerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Two users in one group: the marker's icon holds the count badge beside the 40 dp avatar. */
    @Test
    public void aGroupOfTwoDrawsItsCountIntoTheMarkerIcon() throws Exception {
        ImMultiUserMarker group = new ImMultiUserMarker(context, new Rect(0, 0, 100, 100));
        group.add(user());
        group.add(user());
        MarkerOptions[] added = new MarkerOptions[1];
        Constructor<AMap> map = AMap.class.getDeclaredConstructor(IAMap.class);
        map.setAccessible(true);
        group.add2Map(map.newInstance((IAMap) Proxy.newProxyInstance(IAMap.class.getClassLoader(), new Class<?>[]{IAMap.class},
                (proxy, method, args) -> {
                    added[0] = (MarkerOptions) args[0];
                    return null;
                })));

        int avatar = Math.round(40 * context.getResources().getDisplayMetrics().density);
        assertTrue(added[0].getIcon().getWidth() > avatar);
    }

    private static IUser user() {
        return (IUser) Proxy.newProxyInstance(IUser.class.getClassLoader(), new Class<?>[]{IUser.class}, (proxy, method, args) -> {
            Class<?> type = method.getReturnType();
            if (type == double.class) return 31.2;
            if (type == int.class) return 0;
            return type == boolean.class ? Boolean.FALSE : null;
        });
    }
}
