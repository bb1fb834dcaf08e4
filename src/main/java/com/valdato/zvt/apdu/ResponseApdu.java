/*
 * Parses bytes read from the terminal into a typed response. readReponse classifies the header
 * through ResponseTyp.getReponse and returns the matching subclass for ABORT, COMPLETED and
 * STATUS, or the plain response for any other type. Subclasses use extractResultMsg and
 * readTransactionData to fill the message that ZVTClient reads after COMPLETED or ABORT.
 */
package com.valdato.zvt.apdu;

import com.valdato.zvt.apdu.response.AbortResponse;
import com.valdato.zvt.apdu.response.CompleatedResponse;
import com.valdato.zvt.apdu.response.ErrorResponse;
import com.valdato.zvt.apdu.response.StatusResponse;
import com.valdato.zvt.helpers.Resultcode;
import com.valdato.zvt.helpers.TransactionData;

import java.util.ArrayList;
import java.util.Arrays;

public class ResponseApdu extends Apdu {

    private ResponseTyp response;
    private String msg;

    public enum ResponseTyp{
        OK, ERROR, ABORT, STATUS, COMPLETED, UNSUPPORTED, UNKNOWN;

        /**
         * Header strings are compared exactly, so their case must match. OK needs 80 00 with no
         * data and ABORT needs 06 1E with data; STATUS and COMPLETED accept any length, and
         * UNSUPPORTED needs 84 83 with no data.
         */
        public static ResponseTyp getReponse(String cls, String instr, int len){
            if(cls.equals("80") && instr.equals("00") && len == 0){
                return OK;
            } else if(cls.equals("06") && instr.equals("1E") && len > 0){
                return ABORT;
            } else if(cls.equals("04") && instr.equals("0F")){
                return STATUS;
            } else if(cls.equals("06") && instr.equals("0F")){
                return COMPLETED;
            } else if(cls.equals("84") && instr.equals("83") && len == 0 ){
                return UNSUPPORTED;
            } else {
                return UNKNOWN;
            }
        }
    }

    /**
     * Starts false and changes only through setFailed.
     */
    private boolean failed = false;

    private ResponseApdu(byte[] res){
        super(res);
        this.response = ResponseTyp.getReponse(getBmpClass(), getInstr(), getLength());
    }

    /**
     * The type is given rather than derived from the header; readReponse uses this for input
     * shorter than a header.
     */
    public ResponseApdu(ResponseTyp typ, byte[] res){
        super(res);
        this.response = typ;
    }

    protected String extractResultMsg(ArrayList<String> data){
        // The result code is taken from the first data block; empty data makes get(0) throw.
        String result = data.get(0);
        return new Resultcode(result).getResultMsg();
    }

    /**
     * Parses the BMPs of the bytes received after the header (not getHEXData, which drops trailing
     * 00 blocks of the last field); BMP 27's result text, where there is one, becomes the message.
     */
    protected TransactionData readTransactionData(byte[] res) {
        // Skips the three header bytes, e.g. a 10-byte response passes bytes 3 to 9; a message is
        // set only when a result code was parsed.
        TransactionData data = new TransactionData(Arrays.copyOfRange(res, 3, res.length));
        if (data.getResultCode() != null) {
            setMsg(new Resultcode(data.getResultCode()).getResultMsg());
        }
        return data;
    }

    public ResponseTyp getTyp() {
        return response;
    }

    public static ResponseApdu readReponse(byte[] res){
        // Fewer than three bytes cannot hold a full header, so they are returned as an UNKNOWN
        // response, their header padded with 00 bytes.
        if(res.length < 3){
            return new ResponseApdu(ResponseTyp.UNKNOWN, Arrays.copyOf(res, 3));
        }

        ResponseApdu response = new ResponseApdu(res);
        ResponseTyp responseTyp = response.getTyp();

        // The header is parsed once into response, and for the four listed types a second object
        // is built from the same bytes.
        if(responseTyp == ResponseTyp.ERROR)
            return new ErrorResponse(res);
        if(responseTyp == ResponseTyp.ABORT)
            return new AbortResponse(res);
        if(responseTyp == ResponseTyp.COMPLETED)
            return new CompleatedResponse(res);
        if(responseTyp == ResponseTyp.STATUS)
            return new StatusResponse(res);

        return response;
    }

    public void setResponse(ResponseTyp response) {
        this.response = response;
    }

    public ResponseTyp getResponse() {
        return response;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public boolean hasFailed() {
        return failed;
    }

    public void setFailed(boolean failed) {
        this.failed = failed;
    }
}
