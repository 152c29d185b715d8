/*
 * Describes one page of media results: current page number, total pages, and start index and item
 * count within that page. Values are stored as given, with no check that pageCur stays within
 * pageTotal or that counts are non-negative.
 */
package net.fennora.sytaren.speech.txz.tmp;

/**
 * TXZ-Media, 分页信息
 */
public class ITmpDataPageInfo {

    public ITmpDataPageInfo() {
    }

    /**
     * Argument order is pageCur, pageTotal, startInPage, countInPage, all ints, so swapped
     * arguments still compile.
     */
    public ITmpDataPageInfo(int pageCur, int pageTotal, int startInPage, int countInPage) {
        this.pageCur = pageCur;
        this.pageTotal = pageTotal;
        this.startInPage = startInPage;
        this.countInPage = countInPage;
    }

    /**
     * 当前页号
     */
    public int pageCur;

    /**
     * 总页数
     */
    public int pageTotal;

    /**
     * 此页起始序号
     */
    public int startInPage;

    /**
     * 此页个数
     */
    public int countInPage;

    public int getCountInPage() {
        return countInPage;
    }

    public int getPageCur() {
        return pageCur;
    }

    public int getPageTotal() {
        return pageTotal;
    }

    public int getStartInPage() {
        return startInPage;
    }

    public void setCountInPage(int countInPage) {
        this.countInPage = countInPage;
    }

    public void setPageCur(int pageCur) {
        this.pageCur = pageCur;
    }

    public void setPageTotal(int pageTotal) {
        this.pageTotal = pageTotal;
    }

    public void setStartInPage(int startInPage) {
        this.startInPage = startInPage;
    }
}
