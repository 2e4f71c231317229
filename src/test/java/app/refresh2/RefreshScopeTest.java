package app.refresh2;

import static org.junit.Assert.assertSame;

import org.junit.Test;

/** A refresh scope from the server that is none of the three known ones falls back to the default. */
public class RefreshScopeTest {

    @Test
    public void unknownScopeFallsBackToTheDefault() {
        assertSame(RefreshScopeDefaults.INSTANCE.getDefaultScope(), RefreshScope.Companion.parseScope("CURRENT_PAGE"));
    }
}
