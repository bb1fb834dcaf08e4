package com.valdato.zvt.apdu.response;

import com.valdato.zvt.apdu.ResponseApdu;
import com.valdato.zvt.helpers.Resultcode;
import com.valdato.zvt.helpers.TransactionData;

import java.util.Arrays;

/**
 * 04 0F status information. Parsed from the bytes received, since getHEXData drops trailing 00
 * blocks that belong to the last field.
 */
public class StatusResponse extends ResponseApdu {

    private final TransactionData transactionData;

    public StatusResponse(byte[] res) {
        super(ResponseTyp.STATUS, res);
        transactionData = new TransactionData(Arrays.copyOfRange(res, 3, res.length));
        if (transactionData.getResultCode() != null) {
            setMsg(new Resultcode(transactionData.getResultCode()).getResultMsg());
        }
    }

    public TransactionData getTransactionData() {
        return transactionData;
    }
}
