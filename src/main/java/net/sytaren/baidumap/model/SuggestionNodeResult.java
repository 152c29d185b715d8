/*
 * Holds a current list and a full list of suggestion nodes, plus the current page number and the
 * total page count, all readable and replaceable through getters and setters.
 */
package net.sytaren.baidumap.model;

import java.util.ArrayList;

public class SuggestionNodeResult {
    private ArrayList<SuggestionNode> currentNodeList = new ArrayList<>();
    private int currentPage;
    private int allPage;
    private ArrayList<SuggestionNode> allNodeList = new ArrayList<>();

    /**
     * Empties both lists in place but leaves currentPage and allPage unchanged; because the lists
     * are shared rather than copied, a list handed in through a setter is emptied for its other
     * holders too.
     */
    public void clear() {
        currentNodeList.clear();
        allNodeList.clear();
    }

    @Override
    public String toString() {
        // Prints the contents of the current list but only the size of the full list; a null list
        // set earlier makes this throw.
        return "SuggestionNodeResult{" +
                "currentNodeList size=" + currentNodeList.size() +
                " ,currentNodeList=" + currentNodeList +
                ", currentPage=" + currentPage +
                ", allPage=" + allPage +
                " ,allSize=" + allNodeList.size() +
                '}';
    }

    public ArrayList<SuggestionNode> getAllNodeList() {
        // Returns the live list, not a copy, so any changes a caller makes to it show up in this
        // object.
        return allNodeList;
    }

    public int getAllPage() {
        return allPage;
    }

    public ArrayList<SuggestionNode> getCurrentNodeList() {
        return currentNodeList;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setAllNodeList(ArrayList<SuggestionNode> allNodeList) {
        this.allNodeList = allNodeList;
    }

    public void setAllPage(int allPage) {
        this.allPage = allPage;
    }

    public void setCurrentNodeList(ArrayList<SuggestionNode> currentNodeList) {
        this.currentNodeList = currentNodeList;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }
}
