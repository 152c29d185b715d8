/*
 * Serializable value object for one weather report for a city. It holds a numeric weather code
 * next to its display text, the temperature and wind power as strings, and a creation time.
 * Getters and setters read and replace each field.
 */
package com.lorrilin.data.bean;

import java.io.Serializable;

public class Weather implements Serializable {
    private String city;
    /**
     * Numeric code kept beside weatherText; nothing here keeps the two in step.
     */
    private int weather;
    private String weatherText;
    private String temperature;
    private String windPower;
    /**
     * Milliseconds since the epoch, set to the moment of construction; setTime can replace it
     * later.
     */
    private long mTime;

    public Weather(String city, int weather, String weatherText, String temperature, String windPower) {
        mTime = 0;
        this.city = city;
        this.weather = weather;
        this.weatherText = weatherText;
        this.temperature = temperature;
        this.windPower = windPower;
        this.mTime = System.currentTimeMillis();
    }

    @Override
    public String toString() {
        // Prints every field except city, so reports for two different cities can print the same.
        return "Weather{" +
                "weather=" + weather +
                ", weatherText='" + weatherText + '\'' +
                ", temperature='" + temperature + '\'' +
                ", windPower='" + windPower + '\'' +
                ", mTime=" + mTime +
                '}';
    }

    public String getCity() {
        return city;
    }

    public String getTemperature() {
        return temperature;
    }

    public long getTime() {
        return mTime;
    }

    public int getWeather() {
        return weather;
    }

    public String getWeatherText() {
        return weatherText;
    }

    public String getWindPower() {
        return windPower;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public void setTime(long time) {
        this.mTime = time;
    }

    public void setWeather(int weather) {
        this.weather = weather;
    }

    public void setWeatherText(String weatherText) {
        this.weatherText = weatherText;
    }

    public void setWindPower(String windPower) {
        this.windPower = windPower;
    }

}
