/*
 * Tests whether an interface member is a MethodElement shaped like equals, hashCode or toString of
 * java.lang.Object, judged only by its name and parameters.
 */
package app.descriptors

import app.collectionutil.CollectionLookup

private fun MethodElement.isObjectMethodSignature() = when(name.asText()) {
    "equals" -> hasObjectParameterType()
    "hashCode", "toString" -> parameters().isEmpty()
    else -> false
}

private fun MethodElement.hasObjectParameterType(): Boolean {
    // Returns false if the lookup yields null or the type is not an AppComponent.
    val parameterType = CollectionLookup.elementOrNull(this.parameters())?.type as? AppComponent ?: return false

    val classifier = parameterType.classifier()
    if (classifier !is ParameterViewModel) return false

    return classifier.qualifiedName()?.asString() == "java.lang.Object"
}

internal fun EnvironmentState.isObjectMember() = owner().isInterface() && this is MethodElement && isObjectMethodSignature()
