/*
 * Reads each request body whole and checks it in turn: content type, MD5 of the raw bytes, a known
 * effect name, then a decodable picture. Any exception along the way becomes a 400 carrying its
 * message. On success the picture is copied to plain RGB, passed through the named EFFECTS entry
 * and returned as JPEG.
 */
package volcanic;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.awt.image.ConvolveOp;
import java.awt.image.Kernel;
import java.awt.image.RescaleOp;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.function.IntUnaryOperator;
import java.util.function.UnaryOperator;

import javax.imageio.ImageIO;

/**
 * Stand-in for the remote AI photo service behind NetEditPhotoActivity (old photo, photo repair,
 * manga portrait): a small HTTP server for this machine. It takes a POST of
 * {"effect": name, "image": base64 picture} with the headers Content-Type (application/json),
 * Content-Md5 (base64 MD5 of the body) and Host, and answers {"image": base64 JPEG} made from the
 * picture by a plain transform per effect (the AI itself is not rebuilt); a malformed request gets
 * 400 and {"errorMessage": reason}.
 * Run: java stubs/volcanic/VolcanicStandInServer.java PORT
 */
public class VolcanicStandInServer {

    private static final Map<String, UnaryOperator<BufferedImage>> EFFECTS = new HashMap<>();

    static {
        EFFECTS.put("colorize", image -> eachPixel(image, rgb -> pack(
                .393 * red(rgb) + .769 * green(rgb) + .189 * blue(rgb),
                .349 * red(rgb) + .686 * green(rgb) + .168 * blue(rgb),
                .272 * red(rgb) + .534 * green(rgb) + .131 * blue(rgb))));
        EFFECTS.put("restore", image -> new RescaleOp(1.3f, -30f, null).filter(image, null));
        EFFECTS.put("enhance", image -> convolve(image, 0, -1, 0, -1, 5, -1, 0, -1, 0));
        EFFECTS.put("cartoon", image -> eachPixel(image, rgb -> rgb & 0xC0C0C0 | 0x202020));
        EFFECTS.put("sketch", image -> eachPixel(image, rgb -> {
            double gray = .299 * red(rgb) + .587 * green(rgb) + .114 * blue(rgb);
            return pack(gray, gray, gray);
        }));
        EFFECTS.put("anime", image -> eachPixel(image, rgb -> rgb & 0xE0E0E0 | 0x101010));
        EFFECTS.put("3d", image -> convolve(image, -2, -1, 0, -1, 1, 1, 0, 1, 2));
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(args[0])));
        System.out.println("AI photo stand-in at http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    /** Starts the server at the address (port 0: a free one) and returns it; stop(0) ends it. */
    public static HttpServer start(InetSocketAddress address) throws IOException {
        HttpServer server = HttpServer.create(address, 0);
        server.createContext("/", VolcanicStandInServer::answer);
        server.start();
        return server;
    }

    private static void answer(HttpExchange exchange) throws IOException {
        byte[] body = exchange.getRequestBody().readAllBytes();
        int status = 200;
        String json;
        try {
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            if (contentType == null || !contentType.startsWith("application/json")) {
                throw new IllegalArgumentException("Content-Type is not application/json");
            }
            String md5 = Base64.getEncoder().encodeToString(MessageDigest.getInstance("MD5").digest(body));
            if (!md5.equals(exchange.getRequestHeaders().getFirst("Content-Md5"))) {
                throw new IllegalArgumentException("Content-Md5 does not match the body");
            }
            String request = new String(body, StandardCharsets.UTF_8);
            UnaryOperator<BufferedImage> effect = EFFECTS.get(field(request, "effect"));
            if (effect == null) {
                throw new IllegalArgumentException("unknown effect");
            }
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(field(request, "image"))));
            if (image == null) {
                throw new IllegalArgumentException("the image is not a picture");
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(effect.apply(eachPixel(image, rgb -> rgb)), "jpeg", out);
            json = "{\"image\":\"" + Base64.getEncoder().encodeToString(out.toByteArray()) + "\"}";
        } catch (Exception e) {
            status = 400;
            json = "{\"errorMessage\":\"" + String.valueOf(e.getMessage()).replace("\\", "\\\\").replace("\"", "\\\"") + "\"}";
        }
        byte[] answer = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    /** The string value of a top-level field of the JSON text, with its escapes undone. */
    private static String field(String json, String name) {
        int key = json.indexOf("\"" + name + "\"");
        int colon = key < 0 ? -1 : json.indexOf(':', key);
        if (colon < 0 || !json.substring(colon + 1).trim().startsWith("\"")) {
            throw new IllegalArgumentException("no string " + name + " in the request");
        }
        StringBuilder value = new StringBuilder();
        for (int i = json.indexOf('"', colon) + 1; json.charAt(i) != '"'; i++) {
            char c = json.charAt(i);
            if (c == '\\') {
                c = json.charAt(++i);
                c = c == 'n' ? '\n' : c == 'r' ? '\r' : c == 't' ? '\t' : c;
            }
            value.append(c);
        }
        return value.toString();
    }

    /** A new RGB image of the same size holding op(pixel) for each pixel. */
    private static BufferedImage eachPixel(BufferedImage image, IntUnaryOperator op) {
        BufferedImage result = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                result.setRGB(x, y, op.applyAsInt(image.getRGB(x, y)));
            }
        }
        return result;
    }

    private static BufferedImage convolve(BufferedImage image, float... kernel) {
        return new ConvolveOp(new Kernel(3, 3, kernel), ConvolveOp.EDGE_NO_OP, null).filter(image, null);
    }

    private static int red(int rgb) {
        return rgb >> 16 & 0xFF;
    }

    private static int green(int rgb) {
        return rgb >> 8 & 0xFF;
    }

    private static int blue(int rgb) {
        return rgb & 0xFF;
    }

    private static int pack(double red, double green, double blue) {
        return (int) Math.min(255, red) << 16 | (int) Math.min(255, green) << 8 | (int) Math.min(255, blue);
    }
}
