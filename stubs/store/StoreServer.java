// Stand-in for the app's feed store server: serves the files of one folder over HTTP on
// 127.0.0.1 (the store URL setting, R.string.store_url, points here), 404 for a missing file.
package store;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class StoreServer {
    public static final int PORT = 8089;

    public static HttpServer start(int port, File folder) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            File file = new File(folder, exchange.getRequestURI().getPath());
            boolean found = file.isFile();
            byte[] body = found ? Files.readAllBytes(file.toPath()) : "Not found".getBytes();
            exchange.sendResponseHeaders(found ? 200 : 404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    /** Serves stubs/store/feeds, or the folder given, until stopped. */
    public static void main(String[] args) throws IOException {
        File folder = new File(args.length > 0 ? args[0] : "stubs/store/feeds");
        start(PORT, folder);
        System.out.println("Store stand-in serving " + folder + " on http://127.0.0.1:" + PORT + "/");
    }
}
