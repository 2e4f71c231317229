package domain;

/** The domain geo data that the ServiceProviders module builds from the reservation map builder. */
public interface Geo {
}
