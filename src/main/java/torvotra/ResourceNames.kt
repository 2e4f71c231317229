package torvotra

/**
 * The bare name of a resource from the path Resources.getString gives for a drawable
 * ("res/drawable/available_space_stripes.xml" -> "available_space_stripes"), the name the map
 * engine knows the image by.
 */
fun String.normalizeName(): String = substringAfterLast('/').substringBefore('.')
