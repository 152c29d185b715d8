/*
 * Finds phone contacts whose name matches a target name by pinyin and returns up to five of them
 * with their phone numbers. The target becomes toned pinyin, where the tone digits split syllables
 * into letter groups. Contacts are first filtered by the phonebook label of the first letter; each
 * contact's sort key, or the pinyin of its name, is then split the same way and compared group by
 * group. Exact group matches take priority, and fuzzy matches through pinyin variants are used
 * only when there are none. Arabic digits on both sides are first rewritten as Chinese numerals,
 * so "2" and "二" compare alike.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.lorrilin.flexiblescreen.util.PatternUtil;
import com.cytefen.thinkride.jpinyin.PinyinException;
import com.cytefen.thinkride.jpinyin.PinyinFormat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 获取 姓名+手机号码
 */
public class ContactMatcher {

    /**
     * 查询匹配的联系人，返回名字 + 手机号
     */
    public static List<Contact> findMatchingContacts(Context context, String targetName) {

        // Returns null, not an empty list, when the target is empty, when it yields no letter
        // groups, or when both contact queries fail, so callers must handle both null and an empty
        // result.
        if (TextUtils.isEmpty(targetName)) {
            return null;
        }

        // Any ASCII digit in the target turns on numeral conversion for the target and for every
        // contact name that has a digit, and it adds the '#' label group to the filter.
        boolean startNumeric = containsDigit(targetName);

        // toPinyin gives null on a conversion error, and extractLetterGroups then returns null,
        // which ends the method with null below.
        String targetPinyin = toPinyin(startNumeric ? convertDigitsToChinese(targetName) : targetName, 0, 100);

        List<String> targetLetters = extractLetterGroups(targetPinyin);
        if (targetLetters == null || targetLetters.size() == 0) {
            return null;
        }

        String targetInitial = targetLetters.get(0);
        if (TextUtils.isEmpty(targetInitial)) return null;
        // Only the first letter, upper-cased, is used for the label filter; for example, a first
        // group "zhang" gives 'Z'.
        targetInitial = targetInitial.substring(0, 1).toUpperCase();

        String[] c = new String[]{ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts._ID, ContactsContract.Contacts.SORT_KEY_PRIMARY};

        //按首字母筛选，含数字时也查询 '#' 分组
        String where = "phonebook_label_alt='" + targetInitial + "'";

        if (startNumeric) {
            where += " OR phonebook_label_alt='#'";
        }

        Cursor cursor = context.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, c, where, null, null);
        if (cursor == null) {
            // The retry uses the lower-case label alone and drops the '#' group; a second null
            // cursor returns null.
            cursor = context.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, c, "phonebook_label_alt='" + targetInitial.toLowerCase() + "'", null, null);
            if (cursor == null) {
                return null;
            }
        }

        Map<String, String> pinyinMap = new HashMap<>();

        List<String> matchedDisplayNames = new ArrayList<>();
        List<String> matchedSortKeys = new ArrayList<>();
        List<String> matchedIds = new ArrayList<>();

        List<String> pinyinDisplayNames = new ArrayList<>();
        List<String> pinyinSortKeys = new ArrayList<>();
        List<String> pinyinIds = new ArrayList<>();

        try {
            while (cursor.moveToNext()) {
                // 获取联系人ID
                String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                // 获取联系人的名字
                String displayName = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                String sortKey = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.SORT_KEY_PRIMARY));
                // The primary sort key is kept only when PatternUtil.isMatchLetter accepts it.
                // Otherwise, or when it has no ASCII letter, the pinyin of the display name is
                // used instead.
                sortKey = PatternUtil.isMatchLetter(sortKey) ? sortKey : "";

                //sortKey 无效时改用名字的拼音
                if (TextUtils.isEmpty(sortKey) || !containsLetter(sortKey))
                    sortKey = toPinyin(displayName, 0, 100);

                //将数字转换成汉字
                if (startNumeric && containsDigit(displayName)) {
                    // The converted name replaces displayName, and its pinyin replaces sortKey, so
                    // digits in a contact name yield the same groups as the same digits in the
                    // target.
                    String numberToChinese = convertDigitsToChinese(displayName);
                    pinyinMap.put(numberToChinese, displayName);
                    displayName = numberToChinese;
                    sortKey = toPinyin(displayName, 0, 100);
                }

                List<String> displayLetters = extractLetterGroups(sortKey);
                if (displayLetters == null || displayLetters.size() == 0) continue;
                // Only names with the same number of groups as the target are compared, which also
                // makes the index lookups in isPinyinMatch stay in range.
                if (targetLetters.size() != displayLetters.size()) continue;

                //逐段比较字母
                boolean isMatched = true;
                // An exact match needs every group equal, ignoring case; for example, target
                // groups ["zhang","san"] match sort key groups ["Zhang","San"].
                for (int i = 0; i < displayLetters.size(); i++) {
                    if (targetLetters.get(i).equalsIgnoreCase(displayLetters.get(i))) {
                        continue;
                    }
                    isMatched = false;
                    break;
                }

                if (isMatched) {
                    matchedDisplayNames.add(displayName);
                    matchedSortKeys.add(sortKey);
                    matchedIds.add(id);
                }

                // Fuzzy matches are collected only until the first exact match. From that row on,
                // the fuzzy lists are cleared on every row, so they end empty whenever any exact
                // match exists.
                if (matchedDisplayNames.size() == 0 && isPinyinMatch(targetLetters, displayLetters)) {
                    pinyinDisplayNames.add(displayName);
                    pinyinSortKeys.add(sortKey);
                    pinyinIds.add(id);
                } else if (matchedDisplayNames.size() > 0) {
                    pinyinDisplayNames.clear();
                    pinyinSortKeys.clear();
                    pinyinIds.clear();
                }
            }
        } catch (Exception e) {
            // An exception ends the scan but keeps what was collected so far, and the cursor is
            // closed either way.
            e.printStackTrace();
        } finally {
            cursor.close();
        }

        //最多返回5个联系人
        List<Contact> persons = new ArrayList<>();

        // The fuzzy ids are used only when no exact id was found.
        if (matchedIds.size() <= 0)
            matchedIds = pinyinIds;

        if (matchedIds.size() > 0) {
            for (int i = 0; i < matchedIds.size(); i++) {
                // A contact with no phone rows comes back null and is skipped, so it does not
                // count toward the limit of five.
                Contact person = queryContact(context, matchedIds.get(i), null);
                if (person != null) {
                    persons.add(person);
                    if (persons.size() == 5) {
                        return persons;
                   }
                }
            }
        }
        return persons;
    }

    /**
     * 提取字符串中连续的字母段
     */
    public static List<String> extractLetterGroups(String str) {
        // Null or empty input gives null; input without ASCII letters gives an empty list.
        if (TextUtils.isEmpty(str)) return null;
        List<String> letterGroups = new ArrayList<>();
        StringBuilder builder = new StringBuilder();
        // A group is stored when a non-letter follows it or the input ends. For example "ab1cd"
        // gives ["ab", "cd"].
        for (int i = 0; i < str.length(); i++) {
            char index = str.charAt(i);
            if (isLetter(index)) {
                builder.append(index);
            } else if (builder.length() > 0) {
                letterGroups.add(builder.toString());
                builder.setLength(0);
            }
        }
        if (builder.length() > 0) {
            letterGroups.add(builder.toString());
        }
        return letterGroups;
    }

    /**
     * 判断一字节的ascii码是否在字母范围内
     */
    public static boolean isLetter(char b) {
        // Only ASCII letters count, so digits, spaces and any non-ASCII character end a group.
        return (b >= 97 && b <= 122) || (b >= 65 && b <= 90);
    }

    /**
     * 解析数字，支持阿拉伯数字和汉字数字，从第一个数字起最多取两个字符
     */
    public static int parseNumber(String half) {
        // Reading starts at the first digit or numeral and stops two characters later. Other
        // characters in that window are skipped. "x7y8" gives 7, "三十" gives 30 and "十五" gives 15.
        // At most four digits are read, so parseInt cannot overflow. No numeral gives 0.
        StringBuilder builder = new StringBuilder();
        int len = half.length();

        char c;
        for (int i = 0; i < len; i++) {
            c = half.charAt(i);
            if (isDigit(c)) {
                if (builder.length() == 0) {
                    // The window is set by the first numeral found, so "二十五" reads only "二十" and
                    // gives 20.
                    len = Math.min(i + 2, len);
                }
                builder.append(c);
            } else {
                int value = chineseNumeralValue(c);
                if (value > 0) {
                    if (builder.length() == 0) {
                        len = Math.min(i + 2, len);
                    }
                    // 十 is stored as "10" when it comes first, so that a following unit can
                    // overwrite its zero instead of being appended.
                    if (value == 10) {
                        builder.append(builder.length() == 0 ? "10" : "0");
                    } else if (builder.toString().equals("10")) {
                        builder.setCharAt(1, (char) ('0' + value));
                    } else {
                        builder.append(value);
                    }
                }
            }
        }
        if (builder.length() > 0) {
            return Integer.parseInt(builder.toString());
        }
        return 0;
    }

    /**
     * Any other character, including 零, gives -1, and parseNumber treats values not above zero as
     * non-numerals.
     */
    public static int chineseNumeralValue(char b) {
        if (b == '一') return 1;
        else if (b == '二') return 2;
        else if (b == '三') return 3;
        else if (b == '四') return 4;
        else if (b == '五') return 5;
        else if (b == '六') return 6;
        else if (b == '七') return 7;
        else if (b == '八') return 8;
        else if (b == '九') return 9;
        else if (b == '十') return 10;
        return -1;
    }

    public static boolean isDigit(char b) {
        // Covers only ASCII '0' to '9'.
        return b >= 48 && b <= 57;
    }

    /**
     * 拼音搜索
     */
    public static boolean isPinyinMatch(List<String> targetLetters, List<String> displayLetters) {
        // Expects displayLetters to have at least as many groups as targetLetters. Each group must
        // have the same first character, then share at least one entry between the two
        // getPinyinVariants lists; one failing group rejects the whole name.
        for (int i = 0; i < targetLetters.size(); i++) {
            String targetItem = targetLetters.get(i);

            String displayItem = displayLetters.get(i);
            // Only the contact side is lower-cased, so the first-character test is case-sensitive
            // on the target side.
            displayItem = displayItem.toLowerCase();

            if (targetItem.charAt(0) != displayItem.charAt(0)) return false;

            List<String> targetList = PinyinConverter.getPinyinVariants(targetItem);
            List<String> display_list = PinyinConverter.getPinyinVariants(displayItem);

            boolean isMatched = false;
            for (int j = 0; j < targetList.size(); j++) {
                String str = targetList.get(j);
                if (display_list.contains(str)) {
                    isMatched = true;
                    break;
                }
            }
            if (!isMatched) return false;
        }
        return true;
    }

    public static String toPinyin(String chinese, int startIndex, int maxIndex) {
        int length = chinese.length();
        try {
            // Only input of maxIndex characters or more is cut to substring(startIndex, maxIndex);
            // shorter input is converted whole and startIndex is ignored. With (0, 100), a
            // 120-character name keeps its first 100 characters.
            if (length >= maxIndex) {
                chinese = chinese.substring(startIndex, maxIndex);
            }
            //转换成带声调数字的拼音 zhong1   zhong4
            chinese = PinyinConverter.convertToPinyin(chinese, "", PinyinFormat.WITH_TONE_NUMBER);
        } catch (PinyinException e) {
            e.printStackTrace();
            // A PinyinException gives null rather than the unconverted input.
            chinese = null;
        }
        return chinese;
    }

    public static Contact queryContact(Context context, String id, String name) {
        //名字可能一样但是号码不一样
        String where = ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + id;
        String[] whereArgs = null;
        if (id == null) {
            where = ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + "=?";
            whereArgs = new String[]{String.valueOf((Object) name)};
        }

        String[] columns = new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER};
        Cursor contactPeople = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, columns, where, whereArgs, null);
        if (contactPeople == null) return null;

        List<String> numberList = new ArrayList<>();
        try {
            // Each phone row adds its number, so one contact can return several numbers. If no
            // name was passed in, it is read from the first row.
            if (contactPeople.moveToFirst()) {
                do {
                    String phoneNumber = contactPeople.getString(contactPeople.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    numberList.add(phoneNumber);
                    if (name == null)
                        name = contactPeople.getString(contactPeople.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                } while (contactPeople.moveToNext());
            }
        } finally {
            contactPeople.close();
        }

        // Returns null when there were no phone rows or no name could be read.
        if (name == null || numberList.size() == 0) return null;

        return new Contact(name, numberList);
    }

    /**
     * 将阿拉伯数字转换成汉字数字
     */
    public static String convertDigitsToChinese(String intNumber) {
        if (TextUtils.isEmpty(intNumber)) return intNumber;

        StringBuilder sb = new StringBuilder();
        // Each digit maps to a single numeral with no place values, so "12" becomes "一二", not
        // "十二"; all other characters are copied unchanged.
        for (int i = 0; i < intNumber.length(); i++) {
            char c = intNumber.charAt(i);
            if (isDigit(c)) {
                // '0' becomes 零, which chineseNumeralValue does not read back as a number.
                if (c == '0') sb.append("零");
                else if (c == '1') sb.append("一");
                else if (c == '2') sb.append("二");
                else if (c == '3') sb.append("三");
                else if (c == '4') sb.append("四");
                else if (c == '5') sb.append("五");
                else if (c == '6') sb.append("六");
                else if (c == '7') sb.append("七");
                else if (c == '8') sb.append("八");
                else if (c == '9') sb.append("九");
            }else {
                sb.append(c);
            }
        }

        return sb.toString();
    }

    public static boolean containsDigit(String name) {
        // Null or empty input gives false; containsLetter below follows the same rule.
        if (TextUtils.isEmpty(name)) return false;
        boolean targetNumeric = false;
        char c;
        for (int i = 0; i < name.length(); i++) {
            c = name.charAt(i);
            if (isDigit(c)) {
                targetNumeric = true;
                break;
            }
        }
        return targetNumeric;
    }

    public static boolean containsLetter(String name) {
        if (TextUtils.isEmpty(name)) return false;
        boolean targetNumeric = false;
        char c;
        for (int i = 0; i < name.length(); i++) {
            c = name.charAt(i);
            if (isLetter(c)) {
                targetNumeric = true;
                break;
            }
        }
        return targetNumeric;
    }
}
