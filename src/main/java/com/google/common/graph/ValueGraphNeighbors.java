/*
 * Static helpers that return a ValueGraph node's successors or predecessors by delegating directly
 * to the graph.
 */
package com.google.common.graph;

public final class ValueGraphNeighbors {

	public static Iterable successors(ValueGraph graph, Object node) {
		return graph.successors(node);
	}

	public static Iterable predecessors(ValueGraph graph, Object node) {
		return graph.predecessors(node);
	}
}
