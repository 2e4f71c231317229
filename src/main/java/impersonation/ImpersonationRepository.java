package impersonation;

/** Holds the impersonation state of the session; handed out by RestClient. */
public interface ImpersonationRepository {
}
