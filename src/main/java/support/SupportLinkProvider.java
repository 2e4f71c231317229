package support;

/** Gives the support links of the instance; handed out by RestClient. */
public interface SupportLinkProvider {
}
