/*
 * An empty final class in the cvr package that declares no members.
 */
package com.talreren.cvr;

public final class CvrConstants {
}
