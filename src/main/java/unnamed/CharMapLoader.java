package unnamed;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Loads the character map of ChineseCharConverter from the asset char_map.txt: one pair a line,
 * the character and its replacement separated by a tab. A missing asset gives an empty map.
 */
public class CharMapLoader {

    public static final String ASSET_NAME = "char_map.txt";

    public static Map<String, String> loadCharMap() {
        Map<String, String> map = new HashMap<>();
        if (ThinkRideApp.getApplication() == null) {
            return map;
        }
        try (InputStream in = ThinkRideApp.getApplication().getAssets().open(ASSET_NAME);
             BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] pair = line.split("\t");
                if (pair.length == 2 && !pair[0].isEmpty() && !pair[1].isEmpty()) {
                    map.put(pair[0], pair[1]);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }
}
