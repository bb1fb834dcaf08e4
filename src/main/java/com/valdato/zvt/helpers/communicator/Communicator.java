package com.valdato.zvt.helpers.communicator;

import com.valdato.zvt.apdu.Apdu;

/**
 * The line between the ECR and the payment terminal.
 */
public interface Communicator {

    void send(byte[] bytes);

    default void send(Apdu apdu) {
        send(apdu.toBytes());
    }

    /**
     * Reads one APDU.
     */
    byte[] receiveBytes();

    /**
     * The last bytes sent.
     */
    byte[] getSendedBytes();

    void close();
}
