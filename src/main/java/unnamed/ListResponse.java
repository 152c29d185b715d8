package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The data object of a tire pressure record page: the records in its list field.
 */
public class ListResponse {

    @Expose
    @SerializedName("list")
    private List<TirePressureData> items;

    public List<TirePressureData> getItems() {
        return items;
    }
}
