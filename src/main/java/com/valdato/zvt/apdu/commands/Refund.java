package com.valdato.zvt.apdu.commands;

import com.valdato.zvt.apdu.Apdu;

public class Refund extends Apdu {

    /**
     * The password, then BMP 04 with the amount as 6-byte BCD.
     */
    public Refund(String password, double cents) {
        super("06", "31");
        this.addData(password);
        this.addData("04");
        this.addData(String.format("%012d", Math.round(cents)));
    }
}
