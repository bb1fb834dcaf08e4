/*
 * Drives one terminal through a payment, the cancellation of that payment, a refund of the same
 * amount and an abort, printing each result next to the client's error message.
 */
package com.valdato.zvt;

import com.valdato.zvt.helpers.TransactionData;

/**
 * Pays, cancels that payment, refunds and aborts on one terminal.
 * Arguments: host port password amount-in-cents
 */
public class ZVTExample {

    public static void main(String[] args) {
        if (args.length < 4) {
            System.err.println("usage: ZVTExample host port password amount-in-cents");
            System.exit(2);
        }
        double amount = Double.parseDouble(args[3]);
        ZVTClient client = new ZVTClient(args[0], Integer.parseInt(args[1]), args[2]);

        boolean paid = client.pay(amount);
        System.out.println("pay: " + paid + " " + client.getErrorMsg());
        // The cancellation needs the receipt number from the payment's transaction data, so
        // without a successful payment that yields data the run ends with exit code 1.
        if (!paid || !client.hasTransactionData()) {
            System.exit(1);
        }
        TransactionData data = client.getTransactionData();
        System.out.println("receipt " + data.getReceiptNumber() + ", trace " + data.getTraceNumber()
                + ", amount " + data.getAmount());

        System.out.println("cancelPay: " + client.cancelPay(data.getReceiptNumber()) + " " + client.getErrorMsg());
        System.out.println("refund: " + client.refund(amount) + " " + client.getErrorMsg());
        client.abort();
        System.out.println("abort: " + client.getErrorMsg());
    }
}
