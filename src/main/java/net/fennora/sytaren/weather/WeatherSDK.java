package net.fennora.sytaren.weather;

public class WeatherSDK {
}
