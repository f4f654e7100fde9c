/*
 * Stand-in for the app's download server (the base address SharedText.text): a small HTTP server
 * on this machine's loopback. It serves the six pattern packs (patterns/preview_NAME.jpg,
 * patterns/pattern_NAME.zip holding a folder pattern_NAME of pattern images, patterns/icons/
 * pattern_N.jpg for N 143..199), sticker_list.txt and the stickers it lists. Every picture is
 * placeholder art made here: one plain shape on a coloured ground.
 */
package stubs.server;

import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

public class PatternServer {
    static final String[] PACKS = {"denim", "doodle", "fur", "leaf", "metal", "wood"};
    static final int STICKERS = 6;
    /**
     * Every request path, in order.
     */
    public final List<String> requests = new ArrayList<>();
    /**
     * While set, every request is answered 503, as by a server that is down.
     */
    public volatile boolean down;
    private final HttpServer server;

    /**
     * Starts on a free loopback port.
     */
    public PatternServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath().substring(1);
            synchronized (requests) {
                requests.add(path);
            }
            byte[] body = down ? null : content(path);
            exchange.sendResponseHeaders(body == null ? (down ? 503 : 404) : 200, body == null ? -1 : body.length);
            if (body != null) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        });
        server.start();
    }

    /**
     * The address the app's server setting takes, ending in "/".
     */
    public String baseUrl() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    static byte[] content(String path) throws IOException {
        for (int i = 0; i < PACKS.length; i++) {
            if (path.equals("patterns/preview_" + PACKS[i] + ".jpg")) {
                return picture(i, 0, "jpg");
            }
            if (path.equals("patterns/pattern_" + PACKS[i] + ".zip")) {
                return pack(i);
            }
        }
        if (path.matches("patterns/icons/pattern_\\d+\\.jpg")) {
            return picture(Integer.parseInt(path.replaceAll("\\D", "")), 1, "jpg");
        }
        if (path.equals("sticker_list.txt")) {
            StringBuilder list = new StringBuilder();
            for (int i = 0; i < STICKERS; i++) {
                list.append("stickers/sticker_").append(i).append(".png\n");
            }
            return list.toString().getBytes(StandardCharsets.UTF_8);
        }
        if (path.matches("stickers/sticker_\\d+\\.png")) {
            return picture(Integer.parseInt(path.replaceAll("\\D", "")), 2, "png");
        }
        return null;
    }

    /**
     * A zip with the folder pattern_NAME holding four pattern pictures.
     */
    static byte[] pack(int index) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("pattern_" + PACKS[index] + "/"));
            for (int k = 0; k < 4; k++) {
                zip.putNextEntry(new ZipEntry("pattern_" + PACKS[index] + "/" + PACKS[index] + "_" + k + ".jpg"));
                zip.write(picture(index * 4 + k, 3, "jpg"));
            }
        }
        return bytes.toByteArray();
    }

    /**
     * A 64x64 picture: a ground whose hue follows the number and a light shape of the kind.
     */
    static byte[] picture(int number, int kind, String format) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor((number * 0.13f) % 1f, 0.6f, 0.8f));
        g.fillRect(0, 0, 64, 64);
        g.setColor(new Color(255, 255, 255));
        if (kind % 2 == 0) {
            g.fillOval(16, 16, 32, 32);
        } else {
            g.fillRect(20, 20, 24, 24);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, format, out);
        return out.toByteArray();
    }
}
