/*
 * Checks ResponseChecker's paging decisions against a PageLoader. A page of 20 items means more
 * may follow, a shorter page is the last one and still appended, and an empty page is dropped. For
 * Resp pages, a code other than 200 is dropped and ends paging. checker builds an instance whose
 * loadPage returns nothing, since only the decision methods are called.
 */
package com.cylero.mjb.api;

import com.cylero.framework.common.paging.PageLoader;
import com.cylero.mjb.api.resp.Resp;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import io.reactivex.Observable;

import static org.junit.Assert.assertEquals;

/** The paging rules the knowledge list and my collections rest on (pages of 20). */
public class ResponseCheckerTest {

    private static <T> ResponseChecker<T> checker() {
        return new ResponseChecker<T>() {
            @Override
            public Observable<T> loadPage(int startPage, int pageSize) {
                return Observable.empty();
            }
        };
    }

    /** onDataReceived, then canLoadMore and shouldAppend, as the page requester asks them. */
    private static <T> String verdict(ResponseChecker<T> checker, PageLoader<T> loader, T page) {
        // verdict also asserts that canLoadMore agrees with what onDataReceived has just returned.
        boolean more = checker.onDataReceived(loader, page);
        assertEquals(more, checker.canLoadMore(loader));
        return (more ? "more" : "last") + "," + (checker.shouldAppend(loader, page) ? "append" : "drop");
    }

    private static List<Integer> items(int n) {
        return new ArrayList<>(Collections.nCopies(n, 7));
    }

    @Test
    public void listPages() {
        PageLoader<List<Integer>> loader = PageLoader.create();
        ResponseChecker<List<Integer>> checker = checker();
        assertEquals("more,append", verdict(checker, loader, items(20)));
        assertEquals("last,append", verdict(checker, loader, items(19)));
        assertEquals("last,drop", verdict(checker, loader, items(0)));
        // A full page after an empty one gives "more" again, so the earlier last page is not
        // remembered.
        assertEquals("more,append", verdict(checker, loader, items(20)));
    }

    @Test
    public void respPagesFailedOnesAreNeitherAppendedNorContinued() {
        PageLoader<Resp> loader = PageLoader.create();
        ResponseChecker<Resp> checker = checker();
        String twenty = new Gson().toJson(items(20));
        assertEquals("more,append", verdict(checker, loader, resp(200, twenty)));
        assertEquals("last,append", verdict(checker, loader, resp(200, new Gson().toJson(items(3)))));
        assertEquals("last,drop", verdict(checker, loader, resp(200, "[]")));
        // Code 201 with a full page of 20 is still dropped and ends paging, like code 400 below.
        assertEquals("last,drop", verdict(checker, loader, resp(201, twenty)));
        assertEquals("last,drop", verdict(checker, loader, resp(400, "null")));
    }

    /**
     * Parses a Resp from JSON, so data holds the raw list, or null in the 400 case.
     */
    private static Resp resp(int code, String data) {
        return new Gson().fromJson("{\"code\":" + code + ",\"message\":\"m\",\"data\":" + data + "}", Resp.class);
    }
}
