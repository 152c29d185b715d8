/*
 * Builds a double-array trie from a sorted list of strings and finds every key that is a prefix of
 * an input. buildTrie groups keys into sibling nodes with buildSiblings and places each group with
 * insert, which recurses depth-first. A slot p belongs to state b when check[p] == b, and char c
 * moves from b to b + c + 1. Code 0 marks a key's end, so an ending key's slot is b itself and its
 * base holds -id - 1. searchRange walks base and check one char at a time.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class DoubleArrayTrie {

    // an inner class for storing a tree node
    public static class TrieNode {
        public int depth; // The depth in trie: the root is at depth 0
        /**
         * start and end form the half-open index range of keys that share this node's prefix.
         */
        public int start; //start location of keys in this branch
        public int end;   //end location of keys in this branch
        /**
         * Char value plus one, or 0 when a key ends at this node.
         */
        public int code;  //code of current node

        private TrieNode() {
            depth = start = end = code = 0;
        }
    }

    // For implementing the Double Array
    public int[] check = null;
    public int[] base = null;
    /**
     * Marks begin offsets already taken, so two parents never share one.
     */
    public boolean[] used = null;
    public int size = 0;
    public int allocSize = 0;
    public List<String> keys;
    public int[] keyLengths;
    public int nextCheckPos;
    public int keyCount;
    public int[] keyIds;
    /**
     * 0 while building succeeds, -2 for a negative id, -3 for unsorted keys; once it is negative,
     * insert and buildSiblings return 0 at once.
     */
    public int error;
    /**
     * Counts leaves written so far; the growth factor in insert uses it.
     */
    public int singleCharCount;

    // resize three arrays
    public final int resize(int newSize) {
        int[] base2 = new int[newSize];
        int[] check2 = new int[newSize];
        boolean[] used2 = new boolean[newSize];
        if (allocSize > 0) {
            System.arraycopy(base, 0, base2, 0, allocSize);
            System.arraycopy(check, 0, check2, 0, allocSize);
            System.arraycopy(used, 0, used2, 0, allocSize);
        }
        base = base2;
        check = check2;
        used = used2;
        return allocSize = newSize;
    }

    // insert a set of siblings into the double array
    public final int insert(List<TrieNode> siblings) {
        if (error < 0)
            return 0;

        int begin = 0;
        // The scan starts just before the first slot the lowest child code could use, or just
        // before nextCheckPos if that is later.
        int pos = (siblings.get(0).code + 1 > nextCheckPos ? siblings.get(0).code + 1 : nextCheckPos) - 1;
        int nonZeroNum = 0;
        int first = 0;

        if (allocSize <= pos)
            resize(pos + 1);

        outer:
        while (true) {
            pos++;

            if (allocSize <= pos)
                resize(pos + 1);

            if (check[pos] != 0) {
                nonZeroNum++;
                continue;
            } else if (first == 0) {
                nextCheckPos = pos;
                first = 1;
            }

            // begin is chosen so that the first child lands exactly on the free slot pos; every
            // other child must also find its slot free.
            begin = pos - siblings.get(0).code; // the distance of the first child.
            if (allocSize <= (begin + siblings.get(siblings.size() - 1).code)) {
                // progress can be zero
                double progress = 1.0 * keyCount / (singleCharCount + 1);
                // The growth factor is keyCount / (leaves + 1), but at least 1.05; with 100 keys
                // and 49 leaves the array doubles.
                resize((int) (allocSize * (progress > 1.05 ? progress : 1.05)));
            }

            if (used[begin])
                continue;

            for (int i = 1; i < siblings.size(); i++)
                if (check[begin + siblings.get(i).code] != 0)
                    continue outer;

            break;
        }

        // -- Simple heuristics --
        // if the percent of non-empty in [nextCheckPos, pos) exceeds some limit, increase the nextCheckPos
        if(1.0 * nonZeroNum / (pos - nextCheckPos + 1) >= 0.95){
            nextCheckPos = pos; //move the pointer, so that we will not try host[nextCheckPos] again
        }

        used[begin] = true;
        size = (size > begin + siblings.get(siblings.size() - 1).code + 1) ? size : begin + siblings.get(siblings.size() - 1).code + 1;

        for (int i = 0; i < siblings.size(); i++)
            check[begin + siblings.get(i).code] = begin;

        for (int i = 0; i < siblings.size(); i++) {
            List<TrieNode> newSiblings = new ArrayList<TrieNode>();

            // If this is it's a leaf node
            if (buildSiblings(siblings.get(i), newSiblings) == 0) {
                // A leaf stores -id - 1, so id 0 becomes -1; without value ids, a key's index in
                // the list is its id.
                int value = keyIds != null ? keyIds[siblings.get(i).start] : siblings.get(i).start;
                base[begin + siblings.get(i).code] = -value - 1;
                if (keyIds != null && (-keyIds[siblings.get(i).start] - 1) >= 0) {
                    error = -2;
                    return 0;
                }
                singleCharCount++;
            } else {
                int h = insert(newSiblings);
                base[begin + siblings.get(i).code] = h;
            }
        }

        return begin;
    }

    // Generate the sibling nodes belong to one father node
    public final int buildSiblings(TrieNode parent, List<TrieNode> siblings) {
        if (error < 0)
            return 0;

        int prev = 0;

        for (int i = parent.start; i < parent.end; i++) {
            String tmp = keys.get(i);

            // Keys shorter than the depth are skipped; a key exactly this long gives code 0.
            if ((keyLengths != null ? keyLengths[i] : tmp.length()) < parent.depth)
                continue;

            int cur = 0;
            if ((keyLengths != null ? keyLengths[i] : tmp.length()) != parent.depth)
                cur = tmp.charAt(parent.depth) + 1;

            // Codes must not decrease, which holds only when keys are sorted in char order;
            // otherwise error -3.
            if (prev > cur) {
                error = -3;
                return 0;
            }

            if (cur != prev || siblings.size() == 0) {
                TrieNode tmpNode = new TrieNode();
                tmpNode.depth = parent.depth + 1;
                tmpNode.code = cur;
                tmpNode.start = i;

                if (siblings.size() != 0)
                    siblings.get(siblings.size() - 1).end = i;
                siblings.add(tmpNode);
            }

            prev = cur;
        }

        if (siblings.size() != 0)
            siblings.get(siblings.size() - 1).end = parent.end;

        return siblings.size();
    }

    // Build the double array, entry function
    /**
     * 最常见的调用形式
     */
    public int buildFromKeys(List<String> key) {
        return buildTrie(key, null, null, key.size());
    }

    public int buildTrie(List<String> key, int[] length, int[] value, int keySize) {
        // Asking for more keys than the list holds returns 0 without building.
        if (keySize > key.size())
            return 0;

        keys = key;
        keyLengths = length;
        keyCount = keySize;
        keyIds = value;
        singleCharCount = 0;

        // Starts with 65536 * 32 = 2,097,152 slots; insert grows the arrays when needed.
        resize(65536 * 32);

        // The root's children start at offset 1, which searchRange reads back as base[0].
        base[0] = 1;
        nextCheckPos = 0;

        TrieNode rootNode = new TrieNode();
        rootNode.start = 0;
        rootNode.end = keyCount;
        rootNode.depth = 0;

        List<TrieNode> siblings = new ArrayList<TrieNode>();
        buildSiblings(rootNode, siblings);
        insert(siblings);

        used = null;
        keys = null;

        return error;
    }

    /**
     * 查找作为输入前缀的所有词
     */
    public List<Integer> searchAll(String input) {
        return searchRange(input, 0, 0, 0);
    }

    /**
     * 在指定范围内从指定节点开始查找前缀词
     */
    public List<Integer> searchRange(String str, int from, int end, int nodePos) {
        // An end of 0 or less means the string's end; a nodePos of 0 or less means the root.
        if (end <= 0)
            end = str.length();

        if (nodePos <= 0)
            nodePos = 0;

        List<Integer> ret = new ArrayList<Integer>();
        char[] ch = str.toCharArray();
        int pos = from;

        int p, n;
        int b = base[nodePos];

        for (; pos < end; pos++) {
            n = base[b];
            // A key ends here when slot b itself belongs to b and holds a leaf. Example with keys
            // a and ab: from root offset 1, a (97) leads to slot 99, whose base is 100. Slot 100
            // has check 100 and base -1, so id 0 is added. Then b (98) leads to slot 199, and id 1
            // is found after the loop.
            if (b == check[b] && n < 0) {
                ret.add(-n - 1);
            }

            // A slot not owned by b means no key continues with this char, so the ids found so far
            // are returned.
            p = b + ch[pos] + 1;
            if (b != check[p])
                return ret;
            b = base[p];
        }

        n = base[b];
        if (b == check[b] && n < 0) {
            ret.add(-n - 1);
        }

        return ret;
    }




}
