/*
 * Parses the BMP fields of a status information into strings and an amount in cents. The
 * byte-array constructor reads the data one tag at a time. It takes the value's length from
 * fixedLength, from an LLVAR or LLLVAR prefix, or from the 06 TLV length. It then stores the value
 * if the tag is one it keeps, and skips it otherwise. An unknown tag ends parsing and keeps what
 * was read before it.
 */
package com.valdato.zvt.helpers;

import com.valdato.zvt.helpers.hexConverters.ByteConverter;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

/**
 * What a status information carried, parsed from its BMPs.
 */
public class TransactionData {

    /**
     * Tags whose value follows two length bytes; 8B is the only one whose value is kept.
     */
    private static final List<String> LLVAR = Arrays.asList("22", "23", "2D", "8B", "A7");
    /**
     * Tags whose value follows three length bytes; their values are read past and dropped.
     */
    private static final List<String> LLLVAR = Arrays.asList("24", "2E", "3C", "60", "9A", "AF");

    private String resultCode;
    /**
     * Stays 0 when the data holds no BMP 04.
     */
    private long amount;
    private String traceNumber;
    private String receiptNumber;
    private String terminalId;
    private String date;
    private String time;
    private String cardName;

    public TransactionData() {
    }

    /**
     * Walks the BMPs by their ZVT lengths and stops at one that is not known.
     */
    public TransactionData(byte[] data) {
        int i = 0;
        while (i < data.length) {
            // The tag as two upper-case hex digits, matching the string labels in fixedLength and
            // the two lists.
            String bmp = String.format("%02X", data[i++] & 0xFF);
            int length = fixedLength(bmp);
            if (length < 0) {
                // The bounds check makes a truncated length prefix end parsing, like an unknown
                // tag does, instead of reading past the array.
                if (LLVAR.contains(bmp) && i + 2 <= data.length) {
                    length = varLength(data, i, 2);
                    i += 2;
                } else if (LLLVAR.contains(bmp) && i + 3 <= data.length) {
                    length = varLength(data, i, 3);
                    i += 3;
                } else if (bmp.equals("06") && i < data.length) {
                    // TLV container: a length byte, or 81 xx, or 82 xx xx
                    length = data[i++] & 0xFF;
                    if (length == 0x81 || length == 0x82) {
                        // 81 means one more length byte follows and 82 means two; in
                        // ResponseApduTest, 06 81 02 AA BB gives a length of 2 over the value AA
                        // BB.
                        int bytes = length - 0x80;
                        length = 0;
                        for (int n = 0; n < bytes && i < data.length; n++) {
                            length = length << 8 | data[i++] & 0xFF;
                        }
                    }
                } else {
                    return;
                }
            }
            // A length that runs past the end is clipped to the bytes left, so a short last field
            // is still stored, and the i += length below then ends the loop.
            byte[] value = Arrays.copyOfRange(data, i, Math.min(i + length, data.length));
            i += length;
            // Values are kept as their hex digits, which for BCD fields are the decimal digits: 87
            // 00 01 gives receipt "0001".
            String digits = String.join("", ByteConverter.bytesToHex(value));
            switch (bmp) {
                case "27": resultCode = digits; break;
                // The six BCD bytes read as a decimal number of cents: 00 00 00 00 12 50 gives
                // 1250.
                case "04": amount = Long.parseLong(digits); break;
                case "0B": traceNumber = digits; break;
                case "87": receiptNumber = digits; break;
                case "29": terminalId = digits; break;
                case "0D": date = digits; break;
                case "0C": time = digits; break;
                // The card name is text, so it is decoded from the raw bytes as ISO-8859-1 rather
                // than kept as hex: 56 49 53 41 gives "VISA".
                case "8B": cardName = new String(value, StandardCharsets.ISO_8859_1); break;
                default: break;
            }
        }
    }

    /**
     * The length of a BMP of fixed length, -1 for any other.
     */
    private static int fixedLength(String bmp) {
        switch (bmp) {
            case "19": case "27": case "8A": case "8C": return 1;
            case "0D": case "0E": case "17": case "49": case "87": return 2;
            case "0B": case "0C": case "37": case "88": return 3;
            case "29": return 4;
            case "BA": return 5;
            case "04": return 6;
            case "3B": return 8;
            case "2A": return 15;
            default: return -1;
        }
    }

    /**
     * LLVAR and LLLVAR lengths: F1 F5 gives 15.
     */
    private static int varLength(byte[] data, int from, int digits) {
        int length = 0;
        for (int n = 0; n < digits; n++) {
            // Only the low nibble of each length byte counts, so F1 F5 reads as 1 and then 15.
            length = length * 10 + (data[from + n] & 0x0F);
        }
        return length;
    }

    public String getResultCode() {
        return resultCode;
    }

    /**
     * In cents.
     */
    public long getAmount() {
        return amount;
    }

    public String getTraceNumber() {
        return traceNumber;
    }

    public String getReceiptNumber() {
        return receiptNumber;
    }

    public String getTerminalId() {
        return terminalId;
    }

    /**
     * MMDD
     */
    public String getDate() {
        return date;
    }

    /**
     * HHMMSS
     */
    public String getTime() {
        return time;
    }

    public String getCardName() {
        return cardName;
    }
}
