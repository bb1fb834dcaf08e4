/*
 * Checks how ResponseApdu.readReponse types raw replies and chooses their subclasses, and how
 * TransactionData walks BMP fields, using hex strings decoded to bytes.
 */
package com.valdato.zvt.apdu;

import com.valdato.zvt.apdu.ResponseApdu.ResponseTyp;
import com.valdato.zvt.apdu.response.AbortResponse;
import com.valdato.zvt.apdu.response.CompleatedResponse;
import com.valdato.zvt.apdu.response.StatusResponse;
import com.valdato.zvt.helpers.Resultcode;
import com.valdato.zvt.helpers.TransactionData;
import com.valdato.zvt.helpers.hexConverters.ByteConverter;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class ResponseApduTest {

    /**
     * Cases are written as hex and decoded here, so they read like the wire format.
     */
    private static ResponseApdu read(String hex) {
        return ResponseApdu.readReponse(ByteConverter.decodeHexStrings(hex));
    }

    @Test
    public void readReponsePicksTheSubclassOfItsType() {
        // A plain acknowledgement gets the base class itself, not a subclass.
        assertSame(ResponseApdu.class, read("800000").getClass());
        assertEquals(ResponseTyp.OK, read("800000").getTyp());
        assertEquals(ResponseTyp.UNSUPPORTED, read("848300").getTyp());
        // 06 1E without its result byte is typed UNKNOWN, as an empty reply is.
        assertEquals(ResponseTyp.UNKNOWN, read("061E00").getTyp());
        assertEquals(ResponseTyp.UNKNOWN, read("").getTyp());

        ResponseApdu abort = read("061E01B5");
        assertTrue(abort instanceof AbortResponse);
        assertEquals("reversal not possible", abort.getMsg());

        // 06 0F with data 27 64: the result code in BMP 27 becomes the completion's message.
        ResponseApdu completed = read("060F022764");
        assertTrue(completed instanceof CompleatedResponse);
        assertEquals("card not readable (LRC-/parity-error)", completed.getMsg());
        // Without BMP 27 a completion has no message.
        assertNull(read("060F00").getMsg());

        ResponseApdu status = read("040F022700");
        assertTrue(status instanceof StatusResponse);
        assertEquals("no error", status.getMsg());
    }

    @Test
    public void statusInformationParsesVariableFieldsAndALastFieldEndingInZero() {
        // 8B LLVAR "VISA", 06 TLV with an 81 length, 29 terminal ID, 87 receipt 0100 last
        StatusResponse status = (StatusResponse) read("040F1A" + "2700" + "8BF0F4" + "56495341"
                + "068102AABB" + "2912345678" + "0C123456" + "870100");
        // The data length 1A (26) covers 2 + 7 + 5 + 5 + 4 + 3 bytes, so 87 01 00 ends exactly at
        // the end of the data.
        TransactionData data = status.getTransactionData();

        // F0 F4 gives the card name a length of 4; the 06 TLV is skipped over without being
        // stored.
        assertEquals("VISA", data.getCardName());
        assertEquals("12345678", data.getTerminalId());
        assertEquals("123456", data.getTime());
        assertEquals("0100", data.getReceiptNumber());
    }

    @Test
    public void parsingStopsAtAnUnknownBmp() {
        // FF has no length rule, so parsing stops there and the receipt number after it stays
        // null.
        TransactionData data = new TransactionData(ByteConverter.decodeHexStrings("0B000001FF870001"));

        assertEquals("000001", data.getTraceNumber());
        assertNull(data.getReceiptNumber());
    }

    @Test
    public void unknownResultCodeIsNamed() {
        // Codes outside the table keep their digits in the text.
        assertEquals("unknown result code 42", new Resultcode("42").getResultMsg());
    }
}
