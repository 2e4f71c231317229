package domain;

/** The domain cache that the ServiceProviders module builds on top of the template CacheStore. */
public interface Cache {
}
