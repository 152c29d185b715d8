package unnamed;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.lorrilin.data.entity.mall.DeviceTheme;

/**
 * A row of the my-themes list: a device header when theme is null, otherwise one theme of that
 * device.
 */
public class ThemeSection implements SectionEntity {

    public DeviceInfo device;
    public DeviceTheme theme;

    public ThemeSection(DeviceInfo device, DeviceTheme theme) {
        this.device = device;
        this.theme = theme;
    }

    @Override
    public boolean isHeader() {
        return theme == null;
    }

    /**
     * Header rows report view type -99 and theme rows -100.
     */
    @Override
    public int getItemType() {
        if (isHeader()) {
            return -99;
        }
        return -100;
    }

    /**
     * The device name; a second device of the same name gets its number appended, e.g. "A1".
     */
    public String getTitle() {
        String name = device.getDisplayName();
        if (device.getPosition() > 0) {
            return name + device.getPosition();
        }
        return name;
    }

    public DeviceInfo getDevice() {
        return device;
    }

    public DeviceTheme getTheme() {
        return theme;
    }
}
