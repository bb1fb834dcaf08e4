/*
 * Maps a two-digit hexadecimal result code to its English text. The code is upper-cased once at
 * construction so that getResultMsg can match it against the upper-case case labels; "6c" and "6C"
 * both give "abort via timeout or abort-key". A code not in the table yields "unknown result code"
 * followed by the stored code.
 */
package com.valdato.zvt.helpers;

/**
 * The text of a result code from the ZVT protocol's error list.
 */
public class Resultcode {

    /**
     * Always upper case, as the switch labels expect; a null argument fails in the constructor
     * with a NullPointerException.
     */
    private final String hexCode;

    public Resultcode(String hexCode) {
        // Upper-casing here lets lower-case input such as "b4" still find "already reversed";
        // nothing is trimmed, so "B4 " falls through to the default.
        this.hexCode = hexCode.toUpperCase();
    }

    public String getResultMsg() {
        // A String switch compares with equals, so only an exact two-character upper-case code
        // hits a case; every branch returns.
        switch (hexCode) {
            // 00 is the only entry that reports no error.
            case "00": return "no error";
            case "64": return "card not readable (LRC-/parity-error)";
            case "65": return "card-data not present (neither track-data nor chip found)";
            case "66": return "processing-error (also for problems with card-reader mechanism)";
            case "67": return "function not permitted for ec- and Maestro-cards";
            case "68": return "function not permitted for credit- and tank-cards";
            case "6A": return "turnover-file full";
            case "6B": return "function deactivated (PT not registered)";
            // ZVTClientTest expects this text after an abort is answered with result code 6C.
            case "6C": return "abort via timeout or abort-key";
            case "6E": return "card in blocked-list";
            case "6F": return "wrong currency";
            case "71": return "credit not sufficient (chip-card)";
            case "72": return "chip error";
            case "73": return "card-data incorrect (e.g. country-key check, checksum-error)";
            case "74": return "DUKPT engine exhausted";
            case "75": return "text not authentic";
            case "76": return "PAN not in white list";
            case "77": return "end-of-day batch not possible";
            case "78": return "card expired";
            case "79": return "card not yet valid";
            case "7A": return "card unknown";
            case "7B": return "fallback to magnetic stripe for girocard not possible";
            case "7C": return "fallback to magnetic stripe not possible";
            case "7D": return "communication error (communication module does not answer or is not present)";
            case "7E": return "fallback to magnetic stripe not possible, debit advice possible";
            case "83": return "function not possible";
            case "85": return "key missing";
            // 89 and ED both give "PIN-pad defective", so the message alone can't tell them apart.
            case "89": return "PIN-pad defective";
            case "9A": return "ZVT protocol error";
            case "9B": return "error from dial-up/communication fault";
            case "9C": return "please wait";
            case "A0": return "receiver not ready";
            case "A1": return "remote station does not respond";
            case "A3": return "no connection";
            case "A4": return "submission of Geldkarte not possible";
            case "A5": return "function not allowed due to PCI-DSS/P2PE rules";
            case "B1": return "memory full";
            case "B2": return "merchant-journal full";
            case "B4": return "already reversed";
            // ResponseApduTest reads this text from the abort reply 06 1E 01 B5.
            case "B5": return "reversal not possible";
            case "B7": return "pre-authorisation incorrect (amount too high) or amount wrong";
            case "B8": return "error pre-authorisation";
            case "BF": return "voltage supply too low (external power supply)";
            case "C0": return "card locking mechanism defective";
            case "C1": return "merchant-card locked";
            case "C2": return "diagnosis required";
            case "C3": return "maximum amount exceeded";
            case "C4": return "card-profile invalid";
            case "C5": return "payment method not supported";
            case "C6": return "currency not applicable";
            case "C8": return "amount too small";
            case "C9": return "max. transaction-amount too small";
            case "CB": return "function only allowed in EURO";
            case "CC": return "printer not ready";
            case "CD": return "cashback not possible";
            case "D2": return "function not permitted for service-cards/bank-customer-cards";
            case "DC": return "card inserted";
            case "DD": return "error during card-eject";
            case "DE": return "error during card-insertion";
            case "E0": return "remote-maintenance activated";
            case "E2": return "card-reader does not answer / card-reader defective";
            case "E3": return "shutter closed";
            case "E4": return "terminal activation required";
            case "E7": return "min. one goods-group not found";
            case "E8": return "no goods-groups-table loaded";
            case "E9": return "restriction-code not permitted";
            case "EA": return "card-code not permitted";
            case "EB": return "function not executable (PIN-algorithm unknown)";
            case "EC": return "PIN-processing not possible";
            case "ED": return "PIN-pad defective";
            case "F0": return "open end-of-day batch present";
            case "F1": return "ec-cash/Maestro offline error";
            case "F5": return "OPT-error";
            case "F6": return "OPT-data not available";
            case "FA": return "error transmitting offline-transactions (clearing error)";
            case "FB": return "turnover data-set defective";
            case "FC": return "necessary device not present or defective";
            case "FD": return "baudrate not supported";
            case "FE": return "register unknown";
            case "FF": return "system error";
            // The fallback keeps the upper-cased code in the text: "42" gives "unknown result code
            // 42" and "4a" gives "unknown result code 4A".
            default: return "unknown result code " + hexCode;
        }
    }
}
