/*
 Sostituto dell'interfaccia web di VLC, che non e' su queste macchine.
 Si avvia con: java stubs/VlcWeb.java
 Su localhost:8080 risponde 200 a /requests/status.xml e stampa la query di ogni richiesta.
*/
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;

public class VlcWeb {
    public static void main(String args[]) throws Exception {
        HttpServer s = HttpServer.create(new InetSocketAddress("localhost", 8080), 0);
        s.createContext("/requests/status.xml", t -> {
            System.out.println(t.getRequestURI().getRawQuery());
            // Always replies 200 with no body, unlike VLC's status XML.
            t.sendResponseHeaders(200, -1);
            t.close();
        });
        s.start();
    }
}
