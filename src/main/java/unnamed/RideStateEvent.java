package unnamed;

/**
 * Ride state change asked by voice: the action and whether it comes from speech.
 */
public class RideStateEvent {
    public int action;
    public boolean fromSpeech;
    public String tuc;

    public RideStateEvent(int action, boolean fromSpeech) {
        this.action = action;
        this.fromSpeech = fromSpeech;
    }

    public RideStateEvent(int action, boolean fromSpeech, String tuc) {
        this(action, fromSpeech);
        this.tuc = tuc;
    }

    public int getAction() {
        return action;
    }

    public boolean isFromSpeech() {
        return fromSpeech;
    }

    public String getTuc() {
        return tuc;
    }
}
