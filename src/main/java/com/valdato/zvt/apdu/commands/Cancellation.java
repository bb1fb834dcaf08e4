package com.valdato.zvt.apdu.commands;

import com.valdato.zvt.apdu.Apdu;

/**
 * Reversal of the payment with the given receipt number.
 */
public class Cancellation extends Apdu {

    /**
     * The password, then BMP 87 with the receipt number as 2-byte BCD: "7" gives 87 00 07.
     */
    public Cancellation(String receiptNumber, String password) {
        super("06", "30");
        this.addData(password);
        this.addData("87");
        this.addData(String.format("%04d", Integer.parseInt(receiptNumber)));
    }
}
