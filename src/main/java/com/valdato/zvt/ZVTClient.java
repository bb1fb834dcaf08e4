/*
 * Wraps a payment terminal connection: each command object is serialised to bytes, sent through
 * the Communicator, and responseHandler then reads terminal responses until one ends the exchange.
 * The constructor registers with the terminal before any other call. pay, cancelPay, refund and
 * abort each run one exchange and close the communicator afterwards. The outcome of the latest
 * exchange is kept in failed, errorMsg and transactionData, which the accessors expose.
 */
package com.valdato.zvt;

import com.valdato.zvt.apdu.Apdu;
import com.valdato.zvt.apdu.ResponseApdu;
import com.valdato.zvt.apdu.commands.Abort;
import com.valdato.zvt.apdu.commands.Authorisation;
import com.valdato.zvt.apdu.commands.Cancellation;
import com.valdato.zvt.apdu.commands.Refund;
import com.valdato.zvt.apdu.commands.Registration;
import com.valdato.zvt.apdu.response.StatusResponse;
import com.valdato.zvt.helpers.TransactionData;
import com.valdato.zvt.helpers.communicator.Communicator;
import com.valdato.zvt.helpers.communicator.TCPCommunicator;
import com.valdato.zvt.helpers.hexConverters.ByteConverter;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

public class ZVTClient {

    Communicator communicator;
    String password;
    private TransactionData transactionData;
    private String errorMsg;
    /**
     * Outcome of the most recent sendAndWait: true after a connection failure, an abort or an
     * unsupported command; each exchange overwrites it.
     */
    boolean failed;

    /**
     * Registration runs inside the constructor, so construction blocks until the terminal ends
     * that exchange, then sleeps two more seconds; the communicator is not closed here.
     */
    public ZVTClient(Communicator cm, String pwd) {
        this.communicator = cm;
        this.transactionData = new TransactionData();
        this.password = pwd;
        register(this.password);
    }

    /**
     *
     *  Initialize new client
     *
     * @param ip IP of the payment terminal
     * @param port port of the payment terminal
     * @param pwd terminal password
     */
    public ZVTClient(String ip, int port, String pwd) {
        this(new TCPCommunicator(ip, port), pwd);
    }

    private boolean sendAndWait(Apdu apdu){
        return sendAndWait(apdu.toBytes());
    }

    /**
     *  Send on ZVT
     * @param request byte[] to send
     * @return true if the transaction failed or was aborted
     */
    private boolean sendAndWait(byte[] request) {
        // A NullPointerException from send is treated as a failed connection: failed is set and no
        // response is read.
        try {
            communicator.send(request);
        } catch (NullPointerException e) {
            System.err.println("Could not Connect");
            return failed = true;
        }
        // The handler's result is both stored in failed and returned, so callers and hasFailed
        // agree.
        return failed = responseHandler();
    }

    /**
     *  Handle the response from terminal
     */
    private boolean responseHandler() {
        // Cleared first so that only a STATUS response received in this exchange can supply
        // transaction data.
        transactionData = null;

        // Returns on COMPLETED (false), ABORT or UNSUPPORTED (true). Every other response type
        // keeps reading, so a terminal that sends none of these blocks here.
        while (true) {
            byte[] read = communicator.receiveBytes();
            ResponseApdu response = ResponseApdu.readReponse(read);

            System.out.println("DEBUG ZVTClient::responseHandler ->\n" +
                    "TYPE=" + response.getTyp().toString() + "\n" +
                    "BMP=" + response.getBmpClass() + "\n" +
                    "INSTR=" + response.getInstr() + "\n" +
                    "LENGTH=" + response.getLength() + "\n" +
                    "DATA=" + response.getHEXData() + "\n");

            System.out.println("DEBUG2 ZVTClient::responseHandler ->\n" + response.toString());
            switch (response.getTyp()){
                case OK:
                    // OK is answered with the 80 00 00 acknowledgement and reading continues.
                    communicator.send(Apdu.getCompletionAPDU().toBytes());
                    break;
                case STATUS:
                    StatusResponse status = (StatusResponse) response;
                    System.out.println("ZVTClient::responseHandler -> Error: " + status.getMsg());

                    // A later STATUS in the same exchange replaces the data stored by an earlier
                    // one.
                    this.transactionData = status.getTransactionData();
                    communicator.send(Apdu.getCompletionAPDU().toBytes());
                    break;
                case UNSUPPORTED:
                    System.err.println("ZVTClient::responseHandler -> ECR sended command is not supported by the payment terminal");
                    System.err.println(Arrays.toString(ByteConverter.bytesToHex(communicator.getSendedBytes())));
                    // the terminal sends nothing more for this command
                    return true;
                // UNKNOWN responses are logged and skipped; the loop keeps reading.
                case UNKNOWN:
                    System.err.println("ZVTClient::responseHandler -> Unknown response from the payment terminal");
                    System.err.println(response.toString());
                    System.err.println(Arrays.toString(ByteConverter.bytesToHex(communicator.getSendedBytes())));
                    break;
                case COMPLETED:
                    // The message comes from the response subclass; errorMsg is never cleared, so
                    // it keeps the last COMPLETED or ABORT message across exchanges.
                    errorMsg = response.getMsg();

                    System.out.println("ZVTClient::responseHandler -> Transaction has been succesfully completed");
                    communicator.send(Apdu.getCompletionAPDU());
                    return false;
                case ABORT:
                    errorMsg = response.getMsg();

                    communicator.send(Apdu.getCompletionAPDU());
                    System.err.println("ZVTClient::responseHandler -> Transaction has been aborted");
                    return true;
            }
        }
    }


    /**
     * The result of sendAndWait is not returned here but stays readable through hasFailed; the
     * two-second pause runs even when registration failed.
     */
    public void register(String password) {
        Registration registration = new Registration(password, Registration.RegistrationTyp.RFU);

        sendAndWait(registration);
        // give the terminal time after registration
        try {
            TimeUnit.SECONDS.sleep(2);
        } catch (InterruptedException e) {
            e.printStackTrace();
            // Restores the interrupt flag that sleep cleared, so the caller's thread can still see
            // it.
            Thread.currentThread().interrupt();
        }
    }


    public boolean pay(double cents){
        Authorisation authorisation = new Authorisation(cents);
        try {
            // Inverted: sendAndWait returns true on failure, so pay returns true only when the
            // terminal reported COMPLETED.
            return !sendAndWait(authorisation);
        } finally {
            // Closed after every exchange, whether it succeeded, failed or threw.
            communicator.close();
        }
    }

    public boolean cancelPay(String receiptNumber){
        Cancellation cancellation = new Cancellation(receiptNumber, password);
        try {
            return !sendAndWait(cancellation);
        } finally {
            communicator.close();
        }
    }

    public boolean refund(double cents){
        Refund refund = new Refund(password, cents);
        try {
            return !sendAndWait(refund);
        } finally {
            communicator.close();
        }
    }

    public void abort(){
        try {
            // The outcome is not returned; callers read it through hasFailed.
            sendAndWait(new Abort());
        } finally {
            communicator.close();
        }
    }

    public boolean hasTransactionData(){
        // Reflects only the latest exchange, because responseHandler resets the data at its start.
        if(transactionData != null)
            return true;
        return false;
    }

    public TransactionData getTransactionData() {
        return transactionData;
    }

    public String getErrorMsg() {
        return errorMsg == null? "" : errorMsg;
    }

    public boolean hasFailed() {
        return failed;
    }

}
