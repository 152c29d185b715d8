/*
 * Loads key=value text dictionaries from classpath resources, decoded as UTF-8, into a concurrent
 * map, for example the province dictionary at /data/province.dict.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DictLoader {

    public static Reader openResourceReader(String name) {
        InputStream is = DictLoader.class.getResourceAsStream(name);
        Reader reader;
        try {
            reader = new InputStreamReader(is, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            reader = null;
        }

        return reader;
    }

    public static Map<String, String> readDict(Reader reader) {
        Map<String, String> map = new ConcurrentHashMap<>();

        try (BufferedReader br = new BufferedReader(reader)) {

            String line;
            while((line = br.readLine()) != null) {
                line = line.trim();
                // Each trimmed line is split on '='. The text before the first '=' becomes the key
                // and the text up to the next '=' becomes the value, and a later duplicate key
                // overwrites an earlier one. A line with no non-empty value, including a blank
                // line, throws ArrayIndexOutOfBoundsException.
                String[] parts = line.split("=");
                map.put(parts[0], parts[1]);
            }

            br.close();
            return map;
        } catch (IOException e) {
            // Read errors surface as an unchecked RuntimeException wrapping the IOException.
            throw new RuntimeException(e);
        }
    }

    public static Map<String, String> loadProvinceDict() {
        Reader reader = openResourceReader("/data/province.dict");
        return readDict(reader);
    }

}
