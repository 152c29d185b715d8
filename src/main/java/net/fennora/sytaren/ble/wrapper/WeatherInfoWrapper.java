/*
 * Holds weather values set by a caller and turns the free-text weather and wind-direction names
 * into 1-based category codes by looking them up in two fixed tables. Area, humidity and
 * temperatures pass through unchanged. Wind power is stored as text and parsed to an int on each
 * read, with 3 as the fallback. The codes are recomputed on every getter call, so they always
 * follow the latest setter values.
 */
package net.fennora.sytaren.ble.wrapper;

public class WeatherInfoWrapper {
    /**
     * Each entry groups synonymous weather names between '|' delimiters, and the entry's position
     * plus one is the code getWeather returns. Inserting or reordering entries shifts the code of
     * every later group.
     */
    static final String[] DICT_WEATHER = {"|晴|", "|多云|少云|晴间多云|", "|阴|", "|有风|平静|微风|和风|清风|",
            "|大风|强风/劲风|疾风|烈风|", "|暴风|风暴|狂爆风|热带风暴|飓风|龙卷风|", "|霾|中度霾|重度霾|严重霾|", "|阵雨|雷阵雨|强阵雨|强雷阵雨|",
            "|小雨|毛毛雨/细雨|雨|", "|中雨|小雨-中雨|", "|大雨|中雨-大雨|", "|暴雨|大暴雨|特大暴雨|大雨-暴雨|暴雨-大暴雨|大暴雨-特大暴雨|极端降雨|",
            "|冰雹|雷阵雨并伴有冰雹|", "|冻雨|", "|雨夹雪|雨雪天气|阵雨夹雪|", "|小雪|雪|阵雪|", "|中雪|小雪-中雪|",
            "|大雪|中雪-大雪|", "|暴雪|大雪-暴雪|", "|沙尘暴|浮尘|扬沙|强沙尘暴|", "|轻雾|雾|",
            "|浓雾|大雾|强浓雾|特强浓雾|", "|未知|热|冷|"};
    static final String[] DICT_WIND_DIRECTION = {"无风向", "东北", "东", "东南", "南", "西南", "西", "西北", "北", "旋转不定"};
    private String area;
    private int humidity;
    private int temperature;
    private int temperatureHigh;
    private int temperatureLow;
    private String weather;
    private String windDirection;
    private String windPower;
    private String source;

    /**
     * Wrapping the name in '|' means only a whole name matches, never a part of a longer name.
     * With 23 entries, a name found in the third entry returns 3. An unmatched name, including
     * null (which becomes "|null|"), returns 23, the same code as the last entry.
     */
    int parseWeather() {
        int length = DICT_WEATHER.length;
        for (int i = 0; i < length; i++) {
            if (DICT_WEATHER[i].contains("|" + this.weather + "|")) {
                return i + 1;
            }
        }
        return length;
    }

    /**
     * Matching is exact and case-sensitive. An unknown or null direction falls back to 1, the same
     * code as the first entry.
     */
    int parseWindDirection() {
        for (int i = 0; i < DICT_WIND_DIRECTION.length; i++) {
            if (DICT_WIND_DIRECTION[i].equals(this.windDirection)) {
                return i + 1;
            }
        }
        return 1;
    }

    public WeatherInfoWrapper(String source) {
        this.source = source;
    }

    public int getWeather() {
        return parseWeather();
    }

    public int getWindPower() {
        // Any parse failure, such as null or non-numeric text, yields 3, while "4" yields 4.
        try {
            return Integer.parseInt(this.windPower);
        } catch (Exception e) {
            return 3;
        }
    }

    public int getWindDirection() {
        return parseWindDirection();
    }

    public String getArea() {
        return this.area;
    }

    public int getHumidity() {
        return this.humidity;
    }

    public int getTemperature() {
        return this.temperature;
    }

    public int getTemperatureHigh() {
        return this.temperatureHigh;
    }

    public int getTemperatureLow() {
        return this.temperatureLow;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setHumidity(int humidity) {
        this.humidity = humidity;
    }

    public void setTemperature(int temperature) {
        this.temperature = temperature;
    }

    public void setTemperatureHigh(int temperatureHigh) {
        this.temperatureHigh = temperatureHigh;
    }

    public void setTemperatureLow(int temperatureLow) {
        this.temperatureLow = temperatureLow;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public void setWindDirection(String windDirection) {
        this.windDirection = windDirection;
    }

    public void setWindPower(String windPower) {
        this.windPower = windPower;
    }
}
