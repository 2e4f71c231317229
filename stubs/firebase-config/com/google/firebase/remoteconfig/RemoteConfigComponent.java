// Stand-in for Firebase Remote Config's RemoteConfigComponent (com.google.firebase:firebase-config),
// which the registry does not serve. The project only names this type (as the element of a
// component provider handed to the performance bootstrap); it calls no member of it.
package com.google.firebase.remoteconfig;

public class RemoteConfigComponent {
}
