/*
 * Replacement of the report library (see README.md), written from the plug-in's calls.
 */
package com.sysalto.report.function;

/**
 * A function of one argument.
 */
public interface RFunction1<A, R> {

	R apply(A a);
}
