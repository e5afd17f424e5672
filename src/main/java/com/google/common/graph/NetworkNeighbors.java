/*
 * Static helpers that return a Network node's successors or predecessors by delegating directly to
 * the Network.
 */
package com.google.common.graph;

public final class NetworkNeighbors {
	public static Iterable successors(Network network, Object node) {
		return network.successors(node);
	}

	public static Iterable predecessors(Network network, Object node) {
		return network.predecessors(node);
	}
}
