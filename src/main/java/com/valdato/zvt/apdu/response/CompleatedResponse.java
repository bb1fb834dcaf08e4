package com.valdato.zvt.apdu.response;

import com.valdato.zvt.apdu.ResponseApdu;
import com.valdato.zvt.helpers.Resultcode;
import com.valdato.zvt.helpers.TransactionData;

import java.util.Arrays;

/**
 * 06 0F: has a message only where its data holds BMP 27.
 */
public class CompleatedResponse extends ResponseApdu {

    public CompleatedResponse(byte[] res) {
        super(ResponseTyp.COMPLETED, res);
        String resultCode = new TransactionData(Arrays.copyOfRange(res, 3, res.length)).getResultCode();
        if (resultCode != null) {
            setMsg(new Resultcode(resultCode).getResultMsg());
        }
    }
}
