/*
 * Maps single characters through a table that CharMapLoader loads once when the class initialises,
 * and tests whether a character is a CJK ideograph.
 */
package unnamed;

import java.util.Map;

/**
 *
 * @Decription :中文转化  字符串 单字符
 */

public final class ChineseCharConverter {


    public static final Map<String,String> charMap ;

    static {
        charMap= CharMapLoader.loadCharMap();
    }

    private ChineseCharConverter(){}

    /**
     * 转化
     */
    public static char convertChar(char hc){
        String key= String.valueOf(hc);
        // Only the first char of a mapped value is used; unmapped chars come back unchanged.
        String value=charMap.get(key);
        char r;
        if(null!=value){
            r=value.charAt(0);
        }else{
            r=hc;
        }
        return r;
    }


    /**
     * 是否是中文字符
     */
    public static boolean isChineseChar(char hc){
        boolean r=false;
        // 〇 lies outside the basic CJK range tested below, so it is accepted separately.
        if(hc == '〇'){
            r=true;
        }else {
            String key=String.valueOf(hc);
            if(key.matches("[\\u4e00-\\u9fa5]")){
                r=true;
            }
        }
        return r;
    }

    /**
     * 转化
     */
    public static String convertText(String input){
        // Converts char by char, so the result is as long as the input; a null input throws.
        StringBuilder sb=new StringBuilder();
        int length=input.length();
        char c;
        for(int i=0;i<length;i++){
            c = input.charAt(i);
            c = convertChar(c);
            sb.append(c);
        }
        return sb.toString();
    }


}
