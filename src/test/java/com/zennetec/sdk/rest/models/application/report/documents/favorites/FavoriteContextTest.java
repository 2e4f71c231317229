package com.zennetec.sdk.rest.models.application.report.documents.favorites;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

/**
 * Two contexts that differ only in their document context are equal, and so hash alike: a set
 * holds them once.
 */
public class FavoriteContextTest {

    @Test
    public void contextsEqualButForTheDocumentContextHashAlike() {
        FavoriteContext open = new FavoriteContext(null, null, null, null, "{\"Filter\":\"Open\"}");
        FavoriteContext closed = new FavoriteContext(null, null, null, null, "{\"Filter\":\"Closed\"}");

        assertEquals(open, closed);
        assertEquals(1, new HashSet<>(Arrays.asList(open, closed)).size());
    }
}
