/*
 * Encodes bytes as standard Base64 text with every line break removed.
 */
package unnamed;

import android.util.Base64;

public class Base64Util {

    public static String encode(byte[] bytes){
        return Base64.encodeToString(bytes,Base64.DEFAULT).replace("\n","");
    }

}
