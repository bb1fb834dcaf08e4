package com.valdato.zvt.helpers.communicator;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.Socket;

/**
 * Connects when something is sent and no connection is open, so each exchange after close()
 * connects anew.
 */
public class TCPCommunicator implements Communicator {

    private final String ip;
    private final int port;
    private Socket socket;
    private byte[] sendedBytes = new byte[0];

    public TCPCommunicator(String ip, int port) {
        this.ip = ip;
        this.port = port;
    }

    /**
     * When the terminal can't be reached the socket stays null, and writing to it throws the
     * NullPointerException that the caller reports.
     */
    @Override
    public void send(byte[] bytes) {
        if (socket == null) {
            try {
                socket = new Socket(ip, port);
            } catch (IOException e) {
                System.err.println("TCPCommunicator::send -> " + ip + ":" + port + " " + e.getMessage());
            }
        }
        try {
            socket.getOutputStream().write(bytes);
            socket.getOutputStream().flush();
            sendedBytes = bytes;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Three header bytes, then as many data bytes as the length byte says.
     */
    @Override
    public byte[] receiveBytes() {
        try {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            byte[] header = new byte[3];
            in.readFully(header);
            byte[] apdu = new byte[3 + (header[2] & 0xFF)];
            System.arraycopy(header, 0, apdu, 0, 3);
            in.readFully(apdu, 3, apdu.length - 3);
            return apdu;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public byte[] getSendedBytes() {
        return sendedBytes;
    }

    @Override
    public void close() {
        if (socket == null) {
            return;
        }
        try {
            socket.close();
        } catch (IOException e) {
            System.err.println("TCPCommunicator::close -> " + e.getMessage());
        }
        socket = null;
    }
}
