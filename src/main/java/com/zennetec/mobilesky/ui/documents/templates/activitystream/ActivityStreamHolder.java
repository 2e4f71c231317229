/*
 * Declares an empty final class that has no declared members and no behavior of its own.
 */
package com.zennetec.mobilesky.ui.documents.templates.activitystream;

public final class ActivityStreamHolder {}
