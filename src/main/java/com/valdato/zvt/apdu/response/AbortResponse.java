package com.valdato.zvt.apdu.response;

import com.valdato.zvt.apdu.ResponseApdu;

/**
 * 06 1E: the first data byte is the result code.
 */
public class AbortResponse extends ResponseApdu {

    public AbortResponse(byte[] res) {
        super(ResponseTyp.ABORT, res);
        setMsg(extractResultMsg(getHEXData()));
    }
}
