/*
 * Tests ZVTClient against a fake terminal on a loopback server socket, served by one daemon thread
 * for the whole class. Each test queues the reply the terminal should send, calls the client, and
 * then takes the command the thread recorded to compare its hex form. The tests share one client
 * and both queues, so each test must take every command it causes. The registration the client
 * sends when it is constructed is taken once, in the setup.
 */
package com.valdato.zvt;

import com.valdato.zvt.apdu.commands.Registration;
import com.valdato.zvt.helpers.TransactionData;
import com.valdato.zvt.helpers.hexConverters.ByteConverter;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Each job through ZVTClient over a real TCPCommunicator. The terminal's side answers each
 * command (acknowledgements skipped) with the next queued reply and records the command.
 */
public class ZVTClientTest {

    /**
     * Each entry is one whole reply as hex, often several APDUs back to back, written in one go.
     */
    private static final BlockingQueue<String> replies = new LinkedBlockingQueue<>();
    /**
     * Commands as received, in hex, header and data joined.
     */
    private static final BlockingQueue<String> commands = new LinkedBlockingQueue<>();
    private static ServerSocket terminal;
    private static ZVTClient client;
    private static String registration;

    @BeforeClass
    public static void registerAtTerminal() throws Exception {
        // Port 0 lets the system choose a free port; the socket listens on loopback only.
        terminal = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(() -> {
            while (true) {
                // One connection at a time; when the client closes it, readFully throws and the
                // loop waits for the next connection.
                try (Socket socket = terminal.accept()) {
                    DataInputStream in = new DataInputStream(socket.getInputStream());
                    while (true) {
                        byte[] apdu = new byte[3];
                        in.readFully(apdu);
                        // The third header byte is the data length.
                        byte[] data = new byte[apdu[2] & 0xFF];
                        in.readFully(data);
                        String command = String.join("", ByteConverter.bytesToHex(apdu)) + String.join("", ByteConverter.bytesToHex(data));
                        // 80 00 00 is the client's acknowledgement of a terminal message; it is
                        // neither recorded nor answered, which keeps the two queues in step.
                        if (!command.equals("800000")) {
                            commands.add(command);
                            // take blocks until a reply is queued, so a test must queue its reply
                            // before making the client call that waits for it.
                            socket.getOutputStream().write(ByteConverter.decodeHexStrings(replies.take()));
                        }
                    }
                } catch (IOException | InterruptedException e) {
                    // the client closed the connection; wait for the next one
                }
            }
        });
        thread.setDaemon(true);
        thread.start();
        // The reply to the registration the constructor sends: an acknowledgement, then the
        // completion 06 0F 00.
        replies.add("800000060F00");
        client = new ZVTClient("127.0.0.1", terminal.getLocalPort(), "123456");
        // Blocks until the registration has arrived, so every test starts after it.
        registration = commands.take();
    }

    @Test
    public void registersAndPays() throws Exception {
        // Registration: 06 00, length 05, password 123456 as BCD, then 00 00.
        assertEquals("0600051234560000", registration);
        assertEquals("06000400000002", new Registration(0, Registration.RegistrationTyp.ECR_PAYMENT_RECEIPT_PRINTING).toString());
        // Acknowledgement, then 04 0F with 0x13 = 19 data bytes (result 00, amount 1250, trace
        // 000001, date 1217, receipt 0001), then the completion.
        replies.add("800000" + "040F13" + "2700" + "04000000001250" + "0B000001" + "0D1217" + "870001" + "060F00");

        assertTrue(client.pay(1250));
        // Authorisation: length 07 covers the 04 tag and the six amount bytes.
        assertEquals("06010704000000001250", commands.take());
        assertEquals("", client.getErrorMsg());
        TransactionData data = client.getTransactionData();
        assertEquals("0001", data.getReceiptNumber());
        assertEquals("000001", data.getTraceNumber());
        assertEquals(1250, data.getAmount());
        assertEquals("1217", data.getDate());
    }

    @Test
    public void cancelsByReceiptNumber() throws Exception {
        replies.add("800000" + "040F0C" + "2700" + "04000000001250" + "870008" + "060F00");

        assertTrue(client.cancelPay("7"));
        // Cancellation: length 06 covers three password bytes, the 87 tag, and receipt "7" as 00
        // 07.
        assertEquals("063006123456870007", commands.take());
        // The receipt number comes from the status reply, 0008, not from the argument "7".
        assertEquals("0008", client.getTransactionData().getReceiptNumber());
    }

    @Test(timeout = 10000)
    public void refunds() throws Exception {
        replies.add("800000060F00");

        assertTrue(client.refund(1250));
        // Refund: length 0A covers three password bytes, the 04 tag and six amount bytes.
        assertEquals("06310A12345604000000001250", commands.take());

        // 84 83 00 is a reply that readReponse types UNSUPPORTED, and with it refund returns
        // false; its command is still taken below to keep the queue in step.
        replies.add("848300");
        assertFalse(client.refund(1250));
        commands.take();
    }

    @Test
    public void abortGivesTheResultText() throws Exception {
        // An abort answered with 06 1E and one data byte, 6C, whose text becomes the error
        // message.
        replies.add("800000061E016C");

        client.abort();
        assertEquals("06B000", commands.take());
        assertEquals("abort via timeout or abort-key", client.getErrorMsg());
        assertFalse(client.hasTransactionData());
    }

    @Test
    public void payFailsWhenTheTerminalCannotBeReached() throws IOException {
        int port;
        // The server socket is closed at once, so nothing listens on that port and the connection
        // attempt is refused.
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = closed.getLocalPort();
        }
        // The constructor's own exchange also meets the closed port, yet a client is still created
        // and pay reports false.
        assertFalse(new ZVTClient("127.0.0.1", port, "123456").pay(1250));
    }
}
