package com.valdato.zvt.apdu.response;

import com.valdato.zvt.apdu.ResponseApdu;

/**
 * 06 0F: has a message only where its data holds BMP 27.
 */
public class CompleatedResponse extends ResponseApdu {

    public CompleatedResponse(byte[] res) {
        super(ResponseTyp.COMPLETED, res);
        readTransactionData(res);
    }
}
