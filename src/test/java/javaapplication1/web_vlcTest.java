/*
 * Tests web_vlc against an in-process HTTP server on localhost:8080 that records the raw query of
 * every request to /requests/status.xml. This lets each test compare the exact commands sent, in
 * order. The server is started before each test and stopped after it, so the port must be free
 * when each test starts. Two tests also swap System.out or System.in and restore them in finally
 * blocks.
 */
package javaapplication1;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class web_vlcTest {

    private HttpServer server;
    /**
     * Copy-on-write because the server's handler thread appends while the test thread reads.
     */
    private final List<String> comandi = new CopyOnWriteArrayList<>();

    @Before
    public void avvia() throws Exception {
        server = HttpServer.create(new InetSocketAddress("localhost", 8080), 0);
        server.createContext("/requests/status.xml", t -> {
            comandi.add(t.getRequestURI().getRawQuery());
            // Length -1 means no response body; closing ends the exchange so the client's call can
            // return.
            t.sendResponseHeaders(200, -1);
            t.close();
        });
        server.start();
    }

    @After
    public void ferma() {
        server.stop(0);
    }

    @Test
    public void comandiInviati() throws Exception {
        web_vlc.play();
        web_vlc.pause();
        web_vlc.stop();
        web_vlc.next();
        web_vlc.prev();
        web_vlc.comando("fullscreen");
        web_vlc.comando("seek", 60);
        assertEquals(Arrays.asList("command=pl_play", "command=pl_pause", "command=pl_stop",
                "command=pl_next", "command=pl_previous", "command=fullscreen",
                "command=seek&val=60"), comandi);
    }

    @Test
    public void volumeTraZeroE500() throws Exception {
        // From 450, both raises report 500 and from 50 both cuts report 0, so the volume must be
        // clamped to 0..500.
        web_vlc.vol = 450;
        web_vlc.more_vol();
        web_vlc.more_vol();
        web_vlc.vol = 50;
        web_vlc.less_vol();
        web_vlc.less_vol();
        assertEquals(Arrays.asList("command=volume&val=500", "command=volume&val=500",
                "command=volume&val=0", "command=volume&val=0"), comandi);
    }

    @Test
    public void vlcNonAttivo() throws Exception {
        // With nothing listening, the request fails and web_vlc is expected to print the message
        // instead of throwing; ferma's later stop is a second stop.
        server.stop(0);
        PrintStream out = System.out;
        ByteArrayOutputStream scritto = new ByteArrayOutputStream();
        System.setOut(new PrintStream(scritto, true));
        try {
            web_vlc.play();
        } finally {
            System.setOut(out);
        }
        assertEquals("Interfaccia Web VLC non attiva.", scritto.toString().trim());
    }

    @Test
    public void mainLeggeIComandi() throws Exception {
        InputStream in = System.in;
        // The non-numeric "volume tanto" must send nothing, and end of input must end main's loop.
        System.setIn(new ByteArrayInputStream("play\nvolume tanto\nvolume 300\nnext\n".getBytes()));
        try {
            web_vlc.main(new String[0]);
        } finally {
            System.setIn(in);
        }
        assertEquals(Arrays.asList("command=pl_play", "command=volume&val=300", "command=pl_next"), comandi);
    }
}
