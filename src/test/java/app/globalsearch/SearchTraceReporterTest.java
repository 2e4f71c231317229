/*
 * Wires SearchTraceReporter over a real PerformanceTraceReporter, whose router and
 * DebugTraceRepository are built from lambdas. It then drives a tracked query followed by a clear.
 * Finally it reads back every trace the repository holds as "name state" strings.
 */
package app.globalsearch;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import talronor.DebugTrace;
import talronor.DebugTraceRepository;
import talronor.PerformanceTraceReporter;
import talronor.PerformanceTrackerRouter;

/** Deleting a search suggestion is traced from its request to its answer as one trace. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SearchTraceReporterTest {

    @Test
    public void deletingASuggestionStartsTheTraceThatItsAnswerStops() {
        DebugTraceRepository traces = new DebugTraceRepository(() -> null, () -> true);
        PerformanceTrackerRouter router = new PerformanceTrackerRouter(() -> null, () -> null);
        SearchTraceReporter reporter = new SearchTraceReporter(new PerformanceTraceReporter(() -> router, traces));

        reporter.trackQuery("laptop");
        reporter.trackSearchCleared();

        List<String> names = new ArrayList<>();
        for (DebugTrace trace : traces.getTraces()) {
            // Name and state are joined by a space, and the list's toString adds the brackets.
            names.add(trace.getTraceName() + " " + trace.getState());
        }
        // A single entry means the query alone must leave no trace, and the clear must leave
        // DeleteSearchSuggestion in state COMPLETE; any extra or unfinished trace changes the
        // string.
        assertEquals("[DeleteSearchSuggestion COMPLETE]", names.toString());
    }
}
