/*
 * Stand-in for the More Apps list server (the app maker's cross-promotion service, which can't be
 * had): a tiny HTTP server on this machine, on the JDK's com.sun.net.httpserver. A request to
 * /moreapps (MoreApps posts one) is answered with the JSON file it is given, shaped as
 * MoreAppsResponseListener reads it: {"Application":[{"name","link","icon","subtitle","package"}]}.
 * Any other path is answered with the file of that name beside the JSON file (e.g. the icons).
 *
 * Start: java -cp target/classes moreapps.MoreAppsServer PORT FILE.json
 * MoreApps' default "more_apps_url" is http://127.0.0.1:8642/moreapps.
 */
package moreapps;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class MoreAppsServer {

    public static HttpServer start(int port, final File json) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String path = exchange.getRequestURI().getPath();
                File file = path.equals("/moreapps") ? json : new File(json.getAbsoluteFile().getParentFile(), new File(path).getName());
                if (!file.isFile()) {
                    exchange.sendResponseHeaders(404, -1);
                    exchange.close();
                    return;
                }
                byte[] body = Files.readAllBytes(file.toPath());
                if (file == json) {
                    exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                }
                exchange.sendResponseHeaders(200, body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), new File(args[1]));
    }
}
