package net.fennora.sytaren.speech.model;

/**
 * A recognised sentence with what the engine understood of it: the domain it belongs to (focus),
 * the operation, and the slots (ResultObject).
 */
public class SRData {
    private String rawText;
    private ASR_Result result;

    public String getRawText() {
        return rawText;
    }

    public void setRawText(String rawText) {
        this.rawText = rawText;
    }

    public ASR_Result getResult() {
        return result;
    }

    public void setResult(ASR_Result result) {
        this.result = result;
    }

    public String getFocus() {
        return result != null ? result.getFocus() : null;
    }

    public static class ASR_Result {
        private String focus;
        private Action action;
        private ResultObject resultObject;

        public String getFocus() {
            return focus;
        }

        public void setFocus(String focus) {
            this.focus = focus;
        }

        public Action getAction() {
            return action;
        }

        public void setAction(Action action) {
            this.action = action;
        }

        public ResultObject getResultObject() {
            return resultObject;
        }

        public void setResultObject(ResultObject resultObject) {
            this.resultObject = resultObject;
        }
    }

    public static class Action {
        private String operation;

        public String getOperation() {
            return operation;
        }

        public void setOperation(String operation) {
            this.operation = operation;
        }
    }

    /**
     * The slots: the number of a listed choice (serial), a route condition, a song's name and
     * singer, the place named (poi_orig), what was asked of the navigation (naviInfo) and the
     * landmark of a location.
     */
    public static class ResultObject {
        private String serial;
        private String routeCondition;
        private String name;
        private String singer;
        private String poi_orig;
        private String naviInfo;
        private ResultLocation resultLocation = new ResultLocation();

        public String getName() {
            return name;
        }

        public String getSinger() {
            return singer;
        }

        public String getPoi_orig() {
            return poi_orig;
        }

        public String getNaviInfo() {
            return naviInfo;
        }

        public ResultLocation getResultLocation() {
            return resultLocation;
        }

        public String getSerial() {
            return serial;
        }

        public void setSerial(String serial) {
            this.serial = serial;
        }

        public String getRouteCondition() {
            return routeCondition;
        }

        public void setRouteCondition(String routeCondition) {
            this.routeCondition = routeCondition;
        }
    }

    /** A location slot: the landmark it names. */
    public static class ResultLocation {
        private String landmark;

        public String getLandmark() {
            return landmark;
        }
    }
}
