package services.activity.model;

/**
 * One page of an activity list: page number, page size and the total count.
 */
public class ActivityModelDto {

    private int pn;
    private int ps;
    /**
     * The count for the whole list, not the number of rows on this page.
     */
    private int total;

    public int getPn() {
        return pn;
    }

    public void setPn(int pn) {
        this.pn = pn;
    }

    public int getPs() {
        return ps;
    }

    public void setPs(int ps) {
        this.ps = ps;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

}
