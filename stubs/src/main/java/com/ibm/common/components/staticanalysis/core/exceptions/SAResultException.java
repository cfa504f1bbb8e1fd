/*
 * Stand-in for the host program's static-analysis API (see README.md): only what the plug-in calls.
 */
package com.ibm.common.components.staticanalysis.core.exceptions;

/**
 * Thrown when an analysis result cannot be exported.
 */
public class SAResultException extends Exception {

	private static final long serialVersionUID = 1L;
}
