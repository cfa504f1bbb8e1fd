/*
 * Replacement of the report library (see README.md), written from the plug-in's calls.
 */
package com.sysalto.report.function;

/**
 * An action on two arguments.
 */
public interface RConsumer2<A, B> {

	void apply(A a, B b);
}
