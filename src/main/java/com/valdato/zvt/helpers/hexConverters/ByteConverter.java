package com.valdato.zvt.helpers.hexConverters;

public class ByteConverter {

    /**
     * One two-digit uppercase entry a byte, e.g. {0x06, 0x1E} gives "06", "1E".
     */
    public static String[] bytesToHex(byte[] bytes) {
        String[] hex = new String[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            hex[i] = String.format("%02X", bytes[i] & 0xFF);
        }
        return hex;
    }

    /**
     * "060100" gives {0x06, 0x01, 0x00}.
     */
    public static byte[] decodeHexStrings(String hex) {
        byte[] bytes = new byte[(hex.length() + 1) / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, Math.min(2 * i + 2, hex.length())), 16);
        }
        return bytes;
    }
}
