package veldavex;

/** Chooses the client scripts of the session; handed out by RestClient. */
public interface ScriptSelector {
}
