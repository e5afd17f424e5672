/*
 * Checks small static helper classes that wrap Guava graph, hashing and executor calls by
 * comparing their results with Guava's own. A builder helper for a network metrics event is also
 * built once. The graph checks use one directed edge per graph type, the hash check feeds the same
 * inputs in the same order through both paths, and the executor checks wait on futures with a
 * five-second limit.
 */
package com.google.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.google.android.gms.internal.ads.NetworkEventBuilders;
import com.google.common.collect.ImmutableSet;
import com.google.common.graph.BaseGraphNeighbors;
import com.google.common.graph.GraphBuilder;
import com.google.common.graph.GraphNeighbors;
import com.google.common.graph.MutableGraph;
import com.google.common.graph.MutableNetwork;
import com.google.common.graph.MutableValueGraph;
import com.google.common.graph.NetworkBuilder;
import com.google.common.graph.NetworkNeighbors;
import com.google.common.graph.ValueGraphBuilder;
import com.google.common.graph.ValueGraphNeighbors;
import com.google.common.hash.Hasher;
import com.google.common.hash.HasherPuts;
import com.google.common.hash.Hashing;
import com.google.common.util.concurrent.ExecutorSchedules;
import com.google.common.util.concurrent.ExecutorSubmits;
import com.google.common.util.concurrent.ListeningScheduledExecutorService;
import com.google.common.util.concurrent.MoreExecutors;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LibraryHelpersTest {

    @Test
    public void graphHelpersGiveNeighbours() {
        MutableGraph<String> graph = GraphBuilder.directed().build();
        graph.putEdge("a", "b");
        // With the single edge a→b, a's only successor is b.
        assertEquals(ImmutableSet.of("b"), GraphNeighbors.successors(graph, "a"));
        // The same edge read backwards gives b's only predecessor, a.
        assertEquals(ImmutableSet.of("a"), BaseGraphNeighbors.predecessors(graph, "b"));
        MutableValueGraph<String, Integer> valueGraph = ValueGraphBuilder.directed().build();
        valueGraph.putEdgeValue("a", "c", 1);
        assertEquals(ImmutableSet.of("a"), ValueGraphNeighbors.predecessors(valueGraph, "c"));
        MutableNetwork<String, String> network = NetworkBuilder.directed().build();
        network.addEdge("a", "d", "a-d");
        assertEquals(ImmutableSet.of("d"), NetworkNeighbors.successors(network, "a"));
    }

    @Test
    public void hasherHelpersHashAsGuavasOwnCalls() {
        Hasher ours = Hashing.sha256().newHasher();
        HasherPuts.putInt(ours, 7);
        // Offset 1 and length 2 hash only the bytes 2 and 3.
        HasherPuts.putBytes(ours, new byte[]{1, 2, 3}, 1, 2);
        HasherPuts.putLong(ours, 9L);
        HasherPuts.putUnencodedChars(ours, "chars");
        HasherPuts.putString(ours, "text", StandardCharsets.UTF_8);
        HasherPuts.putBytes(ours, ByteBuffer.wrap(new byte[]{4}));
        HasherPuts.putBoolean(ours, true);
        HasherPuts.putFloat(ours, 1.5f);
        Hasher guava = Hashing.sha256().newHasher().putInt(7).putBytes(new byte[]{1, 2, 3}, 1, 2).putLong(9L)
                .putUnencodedChars("chars").putString("text", StandardCharsets.UTF_8).putBytes(ByteBuffer.wrap(new byte[]{4}))
                .putBoolean(true).putFloat(1.5f);
        // Equal hashes require the helpers to feed the same values in the same order, since
        // hashing depends on order.
        assertEquals(guava.hash(), ours.hash());
    }

    @Test
    public void executorHelpersRunTheTask() throws Exception {
        // A one-thread scheduled pool wrapped to return listenable futures; it is shut down in the
        // finally block.
        ListeningScheduledExecutorService service = MoreExecutors.listeningDecorator(Executors.newScheduledThreadPool(1));
        try {
            assertEquals("done", ExecutorSubmits.submit(service, () -> "done").get(5, TimeUnit.SECONDS));
            // The Runnable form returns the given result "fixed" once the task has run.
            assertEquals("fixed", ExecutorSubmits.submit(service, () -> { }, "fixed").get(5, TimeUnit.SECONDS));
            // Scheduled with a 1 ms delay; get waits for the value 42.
            assertEquals(42, ExecutorSchedules.schedule(service, () -> 42, 1, TimeUnit.MILLISECONDS).get(5, TimeUnit.SECONDS));
            AtomicInteger runs = new AtomicInteger();
            // Starts at once and repeats every 1 ms; the loop below waits up to five seconds for
            // at least three runs.
            ExecutorSchedules.scheduleAtFixedRate(service, runs::incrementAndGet, 0, 1, TimeUnit.MILLISECONDS);
            long deadline = System.currentTimeMillis() + 5000;
            while (runs.get() < 3 && System.currentTimeMillis() < deadline) {
                Thread.sleep(5);
            }
            assertEquals(true, runs.get() >= 3);
        } finally {
            // shutdownNow also stops the repeating task, which would otherwise keep running.
            service.shutdownNow();
        }
    }

    @Test
    public void networkEventBuilderBuilds() {
        // Builds an event with the Wi-Fi network type and checks only that a non-null object comes
        // back.
        assertNotNull(NetworkEventBuilders.newBuilder().setNetworkType(android.media.metrics.NetworkEvent.NETWORK_TYPE_WIFI).build());
    }
}
