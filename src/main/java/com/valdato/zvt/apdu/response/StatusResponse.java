/*
 * Wraps a 04 0F status information and keeps the TransactionData parsed from it at construction,
 * so getTransactionData returns that result without reading the bytes again.
 */
package com.valdato.zvt.apdu.response;

import com.valdato.zvt.apdu.ResponseApdu;
import com.valdato.zvt.helpers.TransactionData;

/**
 * 04 0F status information.
 */
public class StatusResponse extends ResponseApdu {

    private final TransactionData transactionData;

    public StatusResponse(byte[] res) {
        super(ResponseTyp.STATUS, res);
        transactionData = readTransactionData(res);
    }

    public TransactionData getTransactionData() {
        return transactionData;
    }
}
