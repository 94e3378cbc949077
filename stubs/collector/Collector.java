package collector;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the analytics collector service: on loopback, it prints and keeps each posted batch
 * of events and answers 200.
 */
public class Collector {
    public final List<String> batches = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    public Collector(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            String batch = new String(exchange.getRequestBody().readAllBytes(), "UTF-8");
            System.out.println("events: " + batch);
            batches.add(batch);
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        new Collector(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    }
}
