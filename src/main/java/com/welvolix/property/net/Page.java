package com.welvolix.property.net;

/**
 * Paging state of a list screen: the number of the page to ask for next, starting at 1.
 * refresh() resets it with pZero(), load-more advances it with pAdd() before the request, and
 * pBack() steps back when that page did not come.
 * getP() gives the number as the string that the server's totalPages is sent as, so a screen can
 * tell it has reached the last page with totalPages.equals(page.getP()).
 */
public class Page {
    public static final int FIRST = 1;

    private int p = FIRST;

    public String getP() {
        return String.valueOf(p);
    }


    public void pZero() {
        p = FIRST;
    }

    public void pAdd() {
        p++;
    }

    /**
     * Used after a failed load-more, so that the next pAdd asks for the same page again.
     */
    public void pBack() {
        p--;
    }

    /** The path with the page number as its p parameter. */
    public String initUrl(String url) {
        // With p at 2, "/list" gives "/list?p=2" and "/list?a=1" gives "/list?a=1&p=2".
        return url + (url.contains("?") ? "&" : "?") + "p=" + p;
    }
}
