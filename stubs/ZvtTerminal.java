/*
 * Stand-in for a ZVT payment terminal (a device, not rebuilt here). It lets ZVTClient run on a
 * machine without a terminal: it listens on 127.0.0.1, serves one connection after another and
 * answers registration, authorisation, refund, reversal and abort by the ZVT protocol's order
 * (80 00 00, then any status information 04 0F, then 06 0F or 06 1E). No card is read.
 *
 * Start: java stubs/ZvtTerminal.java [port]   (default 20007)
 */

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ZvtTerminal {

    private static final String TERMINAL_ID = "52500001";
    private static final String CARD_NAME = "girocard";

    private int trace = 0;
    private int receipt = 0;
    private final Map<Integer, Long> amounts = new HashMap<>();
    private final Set<Integer> reversed = new HashSet<>();

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 20007;
        ZvtTerminal terminal = new ZvtTerminal();
        try (ServerSocket server = new ServerSocket(port, 1, InetAddress.getLoopbackAddress())) {
            System.out.println("ZVT terminal stand-in listening on 127.0.0.1:" + port);
            while (true) {
                try (Socket socket = server.accept()) {
                    System.out.println("connected");
                    terminal.serve(new DataInputStream(socket.getInputStream()), socket.getOutputStream());
                } catch (EOFException e) {
                    System.out.println("disconnected");
                } catch (IOException e) {
                    System.out.println("connection ended: " + e.getMessage());
                }
            }
        }
    }

    private void serve(DataInputStream in, OutputStream out) throws IOException {
        while (true) {
            byte[] header = new byte[3];
            in.readFully(header);
            // Takes the single length byte as the whole data length, unlike the ZVT protocol,
            // where a length byte of FF is followed by a two-byte length for longer data.
            byte[] data = new byte[header[2] & 0xFF];
            in.readFully(data);
            System.out.println("<- " + hex(header) + hex(data));
            String command = String.format("%02X%02X", header[0], header[1]);
            // Acknowledgements from the client are dropped unchecked, and send writes every answer
            // at once without waiting for them, unlike a terminal, which waits for the 80 00 00
            // after each status information.
            if (command.equals("8000")) {
                continue;
            }
            switch (command) {
                case "0600":
                    send(out, "800000", "060F00");
                    break;
                case "0601":
                    // Reads the amount from fixed bytes 1 to 6, which assumes tag 04 comes first;
                    // no other field of the authorisation is checked.
                    pay(out, bcd(data, 1, 6));
                    break;
                case "0631":
                    pay(out, bcd(data, 4, 6));
                    break;
                case "0630":
                    reverse(out, (int) bcd(data, 4, 2));
                    break;
                case "06B0":
                    send(out, "800000", "061E016C");
                    break;
                default:
                    send(out, "848300");
            }
        }
    }

    private void pay(OutputStream out, long amount) throws IOException {
        send(out, "800000", status(amount), "060F00");
    }

    private void reverse(OutputStream out, int number) throws IOException {
        if (reversed.contains(number)) {
            send(out, "800000", "061E01B4");
        } else if (!amounts.containsKey(number)) {
            send(out, "800000", "061E01B5");
        } else {
            reversed.add(number);
            send(out, "800000", status(amounts.get(number)), "060F00");
        }
    }

    /**
     * A status information with result 00, the amount, a new trace and receipt number, time,
     * date, terminal ID and card name; the receipt's amount is remembered.
     */
    private String status(long amount) {
        receipt++;
        trace++;
        amounts.put(receipt, amount);
        LocalDateTime now = LocalDateTime.now();
        byte[] name = CARD_NAME.getBytes(StandardCharsets.US_ASCII);
        String data = "2700"
                + "04" + String.format("%012d", amount)
                + "0B" + String.format("%06d", trace)
                + "0C" + now.format(DateTimeFormatter.ofPattern("HHmmss"))
                + "0D" + now.format(DateTimeFormatter.ofPattern("MMdd"))
                + "29" + TERMINAL_ID
                + "87" + String.format("%04d", receipt)
                + "8B" + String.format("F%dF%d", name.length / 10, name.length % 10) + hex(name);
        return String.format("040F%02X", data.length() / 2) + data;
    }

    /**
     * The BCD digits of data[from .. from + length) as a number.
     */
    private static long bcd(byte[] data, int from, int length) {
        StringBuilder digits = new StringBuilder();
        for (int i = from; i < from + length; i++) {
            digits.append(String.format("%02X", data[i]));
        }
        return Long.parseLong(digits.toString());
    }

    private static void send(OutputStream out, String... apdus) throws IOException {
        for (String apdu : apdus) {
            System.out.println("-> " + apdu);
            byte[] bytes = new byte[apdu.length() / 2];
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = (byte) Integer.parseInt(apdu.substring(2 * i, 2 * i + 2), 16);
            }
            out.write(bytes);
        }
        out.flush();
    }

    private static String hex(byte[] bytes) {
        StringBuilder s = new StringBuilder();
        for (byte b : bytes) {
            s.append(String.format("%02X", b));
        }
        return s.toString();
    }
}
