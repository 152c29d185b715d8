/*
 * A Gson TypeToken subclass that captures the UpgradeTask type for deserialization.
 */
package com.cytefen.thinkride.ft.theme.consumer;

import com.google.gson.reflect.TypeToken;
import com.lorrilin.data.entity.mall.UpgradeTask;

class UpgradeTaskConsumer$1 extends TypeToken<UpgradeTask> {
    UpgradeTaskConsumer$1() {
    }
}
