/*
 * Stand-in for AAChartCore's AASeriesElement (com.example.aachartlibrary, not served): one data
 * series of a chart, set through chained calls.
 */
package com.example.aachartlibrary.chartcreator;

public class AASeriesElement {

    public String name;
    public Float lineWidth;
    public Float fillOpacity;
    public String color;
    public Object[] data;

    public AASeriesElement name(String name) {
        this.name = name;
        return this;
    }

    public AASeriesElement lineWidth(Float lineWidth) {
        this.lineWidth = lineWidth;
        return this;
    }

    public AASeriesElement fillOpacity(Float fillOpacity) {
        this.fillOpacity = fillOpacity;
        return this;
    }

    public AASeriesElement color(String color) {
        this.color = color;
        return this;
    }

    public AASeriesElement data(Object[] data) {
        this.data = data;
        return this;
    }
}
