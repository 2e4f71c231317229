package app.screens

/**
 * The screen-refresh dependency of the document view models (named RefreshCurrentScreenOmissionAdmission
 * by some callers): it is passed down the constructors to TemplateFragmentBase. It declares no
 * members because no caller calls one.
 */
interface Logger
