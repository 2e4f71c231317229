package domain;

/** The domain feature flags, provided without dependencies by the ServiceProviders module. */
public interface FeatureFlags {
}
