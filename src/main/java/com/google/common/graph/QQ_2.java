/*
 * Static helpers that return a Network node's successors or predecessors by delegating directly to
 * the Network.
 */
package com.google.common.graph;

public final class QQ_2 {
	public static Iterable MRhV(Network network, Object node) {
		return network.successors(node);
	}

	public static Iterable c(Network network, Object node) {
		return network.predecessors(node);
	}
}
