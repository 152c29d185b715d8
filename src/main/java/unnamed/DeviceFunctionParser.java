/*
 * Turns a JSON object string into a DeviceFunction with Gson, parsing it first into a tree and
 * then binding that tree. Input that is not a JSON object makes getAsJsonObject throw.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lorrilin.data.DeviceFunction;

public class DeviceFunctionParser {

    public static DeviceFunction parseDeviceFunction(String jsonElement) {
        Gson gson = new Gson();
        JsonElement element = gson.fromJson(jsonElement, JsonElement.class);
        JsonObject asJsonObject = element.getAsJsonObject();
        return gson.fromJson(asJsonObject, new TypeToken<DeviceFunction>() {
        }.getType());
    }


}
