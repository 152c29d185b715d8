/*
 * Lists accessories with their connection state, alongside a capacity count.
 */
package com.ixvera.blesdk.common.value;

import java.util.List;

public class OpAccessoryState {

    public static class State {
        public OpAccessory op;
        public Boolean connected;
        public State(OpAccessory op, int c) {
            this.op = op;
            // Only the lowest bit of c sets connected, so 3 gives true and 2 gives false.
            connected = (c & 0x01) > 0;
        }
    }
    public List<State> accessories;
    public int cap; // 最多能连接的配件
    public OpAccessoryState(int cap, List<State> accessories) {
        this.cap = cap;
        this.accessories = accessories;
    }


}
