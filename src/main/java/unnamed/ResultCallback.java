/*
 * Callback that receives a whole list of T in one call.
 */
package unnamed;

import java.util.List;

public interface ResultCallback<T> {
    void onResult(List<T> list);
}
