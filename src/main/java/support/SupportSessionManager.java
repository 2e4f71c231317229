package support;

/** Manages support sessions with the instance; handed out by RestClient. */
public interface SupportSessionManager {
}
