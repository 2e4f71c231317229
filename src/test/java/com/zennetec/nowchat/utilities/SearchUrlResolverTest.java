/*
 * Calls the suspending SearchUrlResolver.resolve from Java by blocking on a coroutine, and feeds
 * it action maps shaped like a search result's action.
 */
package com.zennetec.nowchat.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.HashMap;
import java.util.Map;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;

/**
 * The page a chat search result opens: a known table's portal page, a plain form for any other
 * table, the result's own url without a record, nothing without either.
 */
public class SearchUrlResolverTest {

    private final SearchUrlResolver resolver = new SearchUrlResolver();

    @Test
    public void searchResultOpensItsRecordPageOrUrl() throws Exception {
        // A table with its own page wins over the url, and the sysId goes into that page's query.
        assertEquals("mesp?id=me_kb_view&sys_kb_id=kb1", resolve("KB_Knowledge", "kb1", "https://x.example/kb"));
        // An attachment record opens the attachment download path directly, not through mesp.
        assertEquals("sys_attachment.do?sys_id=a1", resolve("sys_attachment", "a1", null));
        assertEquals("mesp?id=form&table=incident&sys_id=i1", resolve("incident", "i1", null));
        // An empty sysId counts as no record, so the payload's url is returned as it is.
        assertEquals("https://x.example/page", resolve("incident", "", "https://x.example/page"));
        assertNull(resolve(null, null, null));
        // An action with no actionPayload key resolves to null, the same as a payload whose values
        // are all null.
        assertNull(run(new HashMap<>()));
    }

    /**
     * Every key is put even when its value is null, so the resolver sees keys that are present but
     * null.
     */
    private String resolve(String table, String sysId, String url) throws Exception {
        Map<String, Object> payload = new HashMap<>();
        payload.put("table", table);
        payload.put("sysId", sysId);
        payload.put("url", url);
        Map<String, Object> action = new HashMap<>();
        action.put("actionPayload", payload);
        return run(action);
    }

    private String run(Map<String, Object> action) throws Exception {
        // runBlocking with the empty context runs the coroutine on the calling thread, and the
        // lambda hands the continuation to resolve so Java can call the suspend function.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> resolver.resolve(action, continuation));
    }
}
