/*
 * Maps indication IDs to pairs of a caller's handler and the entity that decodes that indication,
 * built once from the Indications passed in. DataReceiver checks the handlers keys to decide
 * whether a packet is claimed, then calls dispatch. dispatch decodes on the calling thread and
 * posts the handler's result to the given Handler.
 */
package com.ixvera.command;

import android.os.Handler;
import android.util.Log;
import android.util.Pair;

import com.ixvera.blesdk.common.Indication;
import com.ixvera.blesdk.common.IndicationEntity;
import com.ixvera.blesdk.common.IndicationHandler;
import com.ixvera.blesdk.common.value.IValue;
import com.ixvera.blesdk.profile.CommandManager;
import com.ixvera.blesdk.utils.LogUtils;

import java.util.HashMap;

public final class SectionMonitor {
    public final CommandManager profile;
    public final HashMap<Integer, Pair<IndicationHandler, IndicationEntity>> handlers;

    public SectionMonitor(CommandManager profile, Indication... indications) {
        this.profile = profile;
        this.handlers = new HashMap<>();
        for (Indication indication : indications) {
            // A tag with no matching entity is skipped with a warning. Two indications sharing an
            // ID keep only the later one, because HashMap.put replaces the earlier entry.
            IndicationEntity entity = this.profile.findIndicationEntity(indication.getTag());
            if (entity != null) {
                handlers.put(entity.getIndID(), new Pair<>(indication, entity));
            } else {
                LogUtils.w("SectionMonitor", "SectionMonitor fail to get indication entity: " + indication.getTag());
            }
        }
    }

    public final void dispatch(Handler threadHandler, DecodeResult result) {
        Pair<IndicationHandler, IndicationEntity> indication = handlers.get(result.code);
        // An ID missing from the map is only logged, and no handler is called.
        if (indication == null) {
            LogUtils.printf(Log.ERROR, "SectionMonitor", "SectionMonitor try to decode an unknown id: %x", result.code);
            return;
        }
        // An exception from decode is caught and logged, and the handler is not notified for that
        // packet.
        try {
            Object value = indication.second.decode(result.data);
            // A decoded IValue is unwrapped with getVal(), so handlers receive the underlying
            // value; any other object is passed through as is.
            threadHandler.post(() -> indication.first.result(value instanceof IValue ? ((IValue) value).getVal() : value));
        } catch (Exception e) {
            LogUtils.printf(Log.ERROR, "SectionMonitor", "SectionMonitor try to decode fail, id: %x", result.code);
            e.printStackTrace();
        }
    }

    @Override
    public String toString() {
        return "Monitor at " + handlers.keySet().toString();
    }

}
