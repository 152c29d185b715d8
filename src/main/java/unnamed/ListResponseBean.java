/*
 * Generic response bean that maps a JSON "data" array onto items of element type T.
 */
package unnamed;

import com.pelnorex.thinkride.http.bean.CustomBaseBean;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@Deprecated
public class ListResponseBean<T> extends CustomBaseBean {

    @Expose
    @SerializedName("data")
    public List<T> items;

    public List<T> getItems() {
        return items;
    }
}
