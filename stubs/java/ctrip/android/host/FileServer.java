/* Host stand-in: a small file-backed server for a person's runs of the start command. It answers
   a request for <path> with the file <dir>/<path>.json (the query is ignored; 404 when there is no
   such file) and appends each request, with its body, to <dir>/requests.log.
   Start: java -cp target/classes ctrip.android.host.FileServer <dir> <port> */
package ctrip.android.host;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.time.LocalDateTime;

public final class FileServer {

    private FileServer() {
    }

    public static void main(String[] args) throws IOException {
        if (args.length != 2) {
            System.err.println("usage: FileServer <dir> <port>");
            System.exit(2);
        }
        final Path dir = Paths.get(args[0]).toAbsolutePath().normalize();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[1])), 0);
        server.createContext("/", exchange -> {
            try {
                answer(dir, exchange);
            } finally {
                exchange.close();
            }
        });
        server.start();
        System.out.println("serving " + dir + " on http://127.0.0.1:" + args[1]);
    }

    private static void answer(Path dir, HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = readAll(exchange.getRequestBody());
        String line = LocalDateTime.now() + " " + exchange.getRequestMethod() + " " + exchange.getRequestURI()
                + (body.length > 0 ? " " + new String(body, StandardCharsets.UTF_8) : "") + "\n";
        synchronized (FileServer.class) {
            Files.write(dir.resolve("requests.log"), line.getBytes(StandardCharsets.UTF_8),
                    StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        }
        Path file = dir.resolve("." + path + ".json").normalize();
        boolean found = file.startsWith(dir) && Files.isRegularFile(file);
        byte[] reply = found ? Files.readAllBytes(file)
                : ("{\"errorCode\":404,\"errorInfo\":\"no file for " + path + "\"}").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(found ? 200 : 404, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
