/*
 * Sets up a PortController for OTA traffic by supplying its read thread, receiver and write
 * thread. It also turns incoming JSON status text into OtaInstruction objects for the write
 * thread.
 */
package unnamed;

import com.google.gson.Gson;
import com.cytefen.thinkride.ft.process.mobile.ota.OtaInstruction;

public class OtaCommandProcessor extends PortController<
        ConnectionTask, OtaWriteThread, OtaReadThread> {

    public OtaCommandProcessor(WifiController parent, SqMobileInterface session, StatusListener config) {
        super(19_000, parent, session, config);
    }

    @Override
    public OtaReadThread createPageController() {
        return new OtaReadThread(this.session, this.config);
    }

    @Override
    public ConnectionTask createReceiver() {
        // Passes the base's portId, pageController, sender and listener fields as they are at call
        // time, so those must already be set.
        return new ConnectionTask(this.portId, this.pageController, this.sender, this.listener);
    }

    @Override
    public OtaWriteThread createSender() {
        return new OtaWriteThread(this.config, this.session, this);
    }

    @Override
    public void onStatusText(String instruction) {
        // Malformed JSON makes Gson throw here, before anything is dispatched.
        OtaInstruction instruction2 = new Gson().fromJson(instruction, OtaInstruction.class);
        sender.dispatchInstruction(instruction2);
    }
}
