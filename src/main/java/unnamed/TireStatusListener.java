/*
 * Callback that receives a message string together with a TireStatus result.
 */
package unnamed;

public interface TireStatusListener {

    void onResult(String msg,TireStatus tire);

}
