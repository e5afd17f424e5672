package com.google.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.google.android.gms.internal.ads.HKpsf_2;
import com.google.common.collect.ImmutableSet;
import com.google.common.graph.GraphBuilder;
import com.google.common.graph.MutableGraph;
import com.google.common.graph.MutableNetwork;
import com.google.common.graph.MutableValueGraph;
import com.google.common.graph.NetworkBuilder;
import com.google.common.graph.QQ_2;
import com.google.common.graph.ValueGraphBuilder;
import com.google.common.graph.pFevy_2;
import com.google.common.graph.uxWY_2;
import com.google.common.graph.vF_2;
import com.google.common.hash.Hasher;
import com.google.common.hash.Hashing;
import com.google.common.hash.c_2;
import com.google.common.util.concurrent.BbKR_2;
import com.google.common.util.concurrent.ListeningScheduledExecutorService;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.NmnRY_2;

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
        assertEquals(ImmutableSet.of("b"), vF_2.MRhV(graph, "a"));
        assertEquals(ImmutableSet.of("a"), pFevy_2.c(graph, "b"));
        MutableValueGraph<String, Integer> valueGraph = ValueGraphBuilder.directed().build();
        valueGraph.putEdgeValue("a", "c", 1);
        assertEquals(ImmutableSet.of("a"), uxWY_2.c(valueGraph, "c"));
        MutableNetwork<String, String> network = NetworkBuilder.directed().build();
        network.addEdge("a", "d", "a-d");
        assertEquals(ImmutableSet.of("d"), QQ_2.MRhV(network, "a"));
    }

    @Test
    public void hasherHelpersHashAsGuavasOwnCalls() {
        Hasher ours = Hashing.sha256().newHasher();
        c_2.BbKR(ours, 7);
        c_2.EHHC(ours, new byte[]{1, 2, 3}, 1, 2);
        c_2.NmnRY(ours, 9L);
        c_2.QQ(ours, "chars");
        c_2.gPQJ(ours, "text", StandardCharsets.UTF_8);
        c_2.jVsY(ours, ByteBuffer.wrap(new byte[]{4}));
        c_2.c(ours, true);
        c_2.vF(ours, 1.5f);
        Hasher guava = Hashing.sha256().newHasher().putInt(7).putBytes(new byte[]{1, 2, 3}, 1, 2).putLong(9L)
                .putUnencodedChars("chars").putString("text", StandardCharsets.UTF_8).putBytes(ByteBuffer.wrap(new byte[]{4}))
                .putBoolean(true).putFloat(1.5f);
        assertEquals(guava.hash(), ours.hash());
    }

    @Test
    public void executorHelpersRunTheTask() throws Exception {
        ListeningScheduledExecutorService service = MoreExecutors.listeningDecorator(Executors.newScheduledThreadPool(1));
        try {
            assertEquals("done", BbKR_2.jVsY(service, () -> "done").get(5, TimeUnit.SECONDS));
            assertEquals("fixed", BbKR_2.MRhV(service, () -> { }, "fixed").get(5, TimeUnit.SECONDS));
            assertEquals(42, NmnRY_2.MRhV(service, () -> 42, 1, TimeUnit.MILLISECONDS).get(5, TimeUnit.SECONDS));
            AtomicInteger runs = new AtomicInteger();
            NmnRY_2.jVsY(service, runs::incrementAndGet, 0, 1, TimeUnit.MILLISECONDS);
            long deadline = System.currentTimeMillis() + 5000;
            while (runs.get() < 3 && System.currentTimeMillis() < deadline) {
                Thread.sleep(5);
            }
            assertEquals(true, runs.get() >= 3);
        } finally {
            service.shutdownNow();
        }
    }

    @Test
    public void networkEventBuilderBuilds() {
        assertNotNull(HKpsf_2.c().setNetworkType(android.media.metrics.NetworkEvent.NETWORK_TYPE_WIFI).build());
    }
}
