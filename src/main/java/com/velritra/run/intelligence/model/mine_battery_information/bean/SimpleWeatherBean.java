package com.velritra.run.intelligence.model.mine_battery_information.bean;

/**
 * 天气查询返回
 */
public class SimpleWeatherBean {
    private ResultData result;

    public ResultData getResult() {
        return result;
    }

    public void setResult(ResultData result) {
        this.result = result;
    }

    public static class ResultData {
        private RealtimeData realtime;

        public RealtimeData getRealtime() {
            return realtime;
        }

        public void setRealtime(RealtimeData realtime) {
            this.realtime = realtime;
        }

        public static class RealtimeData {
            private String temperature;
            private String info;

            public String getTemperature() {
                return temperature;
            }

            public void setTemperature(String temperature) {
                this.temperature = temperature;
            }

            public String getInfo() {
                return info;
            }

            public void setInfo(String info) {
                this.info = info;
            }

        }
    }
}
