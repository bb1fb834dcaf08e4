/*
 * Wraps a terminal reply as a ResponseApdu of type ERROR and adds no parsing of its own.
 */
package com.valdato.zvt.apdu.response;

import com.valdato.zvt.apdu.ResponseApdu;

public class ErrorResponse extends ResponseApdu {

    public ErrorResponse(byte[] res) {
        super(ResponseTyp.ERROR, res);
    }
}
