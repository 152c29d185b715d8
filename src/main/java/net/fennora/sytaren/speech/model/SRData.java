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
     * The slots: the number of a listed choice (serial), a route condition.
     */
    public static class ResultObject {
        private String serial;
        private String routeCondition;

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
}
