/*
 * Wraps a nullable IndoorLocation so the controller's indoor location flow can emit it.
 */
package app.indoor

import indoor.IndoorLocation

class  IndoorLocationHolder(val indoorLocation: IndoorLocation?)
