/*
 * Stand-in for the host program's static-analysis API (see README.md): only what the plug-in calls.
 */
package com.ibm.common.components.staticanalysis.core.results.messages;

/**
 * The message constants of the API; the plug-in uses none of them.
 */
public interface IAPIMessageConstants {
}
