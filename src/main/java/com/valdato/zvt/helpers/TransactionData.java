package com.valdato.zvt.helpers;

import com.valdato.zvt.helpers.hexConverters.ByteConverter;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * What a status information carried, parsed from its BMPs.
 */
public class TransactionData {

    private static final String FIXED = "04:6 0B:3 0C:3 0D:2 0E:2 17:2 19:1 27:1 29:4 2A:15 37:3 3B:8 49:2 87:2 88:3 8A:1 8C:1 BA:5";
    private static final String LLVAR = "22 23 2D 8B A7";
    private static final String LLLVAR = "24 2E 3C 60 9A AF";

    private String resultCode;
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
            String bmp = String.format("%02X", data[i++] & 0xFF);
            int fixed = FIXED.indexOf(bmp + ":");
            int length;
            if (fixed >= 0) {
                length = Integer.parseInt(FIXED.substring(fixed + 3).split(" ")[0]);
            } else if (LLVAR.contains(bmp) && i + 2 <= data.length) {
                length = varLength(data, i, 2);
                i += 2;
            } else if (LLLVAR.contains(bmp) && i + 3 <= data.length) {
                length = varLength(data, i, 3);
                i += 3;
            } else if (bmp.equals("06") && i < data.length) {
                // TLV container: a length byte, or 81 xx, or 82 xx xx
                length = data[i++] & 0xFF;
                if (length == 0x81 || length == 0x82) {
                    int bytes = length - 0x80;
                    length = 0;
                    for (int n = 0; n < bytes && i < data.length; n++) {
                        length = length << 8 | data[i++] & 0xFF;
                    }
                }
            } else {
                return;
            }
            byte[] value = Arrays.copyOfRange(data, i, Math.min(i + length, data.length));
            i += length;
            String digits = String.join("", ByteConverter.bytesToHex(value));
            switch (bmp) {
                case "27": resultCode = digits; break;
                case "04": amount = Long.parseLong(digits); break;
                case "0B": traceNumber = digits; break;
                case "87": receiptNumber = digits; break;
                case "29": terminalId = digits; break;
                case "0D": date = digits; break;
                case "0C": time = digits; break;
                case "8B": cardName = new String(value, StandardCharsets.ISO_8859_1); break;
                default: break;
            }
        }
    }

    /**
     * LLVAR and LLLVAR lengths: F1 F5 gives 15.
     */
    private static int varLength(byte[] data, int from, int digits) {
        int length = 0;
        for (int n = 0; n < digits; n++) {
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
