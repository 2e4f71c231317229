package app.functions;

/**
 * A parameterless callback (SgvListAdapter's pagination-lock row click).
 */
public interface Action {
    void run();
}
