package com.valdato.zvt.apdu.commands;

import com.valdato.zvt.apdu.Apdu;

public class Authorisation extends Apdu {

    /**
     * BMP 04 with the amount as 6-byte BCD: 1250 cents gives 04 00 00 00 00 12 50.
     */
    public Authorisation(double cents) {
        super("06", "01");
        this.addData("04");
        this.addData(String.format("%012d", Math.round(cents)));
    }
}
