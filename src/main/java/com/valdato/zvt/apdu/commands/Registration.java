package com.valdato.zvt.apdu.commands;

import com.valdato.zvt.apdu.Apdu;

public class Registration extends Apdu {

    private String password;
    private RegistrationTyp registrationTyp;

    /**
     * Config strings are hex and may contain spaces for readability. getConfig strips them, e.g.
     * "00 00" becomes "0000", which is sent as two bytes; the flags are one config byte each.
     */
    public enum RegistrationTyp{
        RFU("00 00"),
        ECR_PAYMENT_RECEIPT_PRINTING("02"),
        ECR_ADMINISTRIVE_RECEIPT_PRINTING("04"),
        ECR_REQUIRES_INTERMEDIATE_STATUS_INFOS("08"),
        ECR_CONTROL_PAYMENT_FUNCTION("10"),
        ECR_CONTROL_ADMINISTRIVE_FUNCTION("20"),
        ECR_PRINT_TYP("80");

        private String config;

        RegistrationTyp(String cls) {
            this.config = cls;
        }

        public String getConfig() {
            return config.replace(" ", "");
        }

        @Override
        public String toString() {
            return this.getConfig();
        }

    }

    public Registration(String password, RegistrationTyp config) {
        super("06","00");
        this.password = password;
        this.registrationTyp = config;
        // The password goes first, then the config. Both must be hex, or addData throws
        // NumberFormatException.
        this.addData(password);
        this.addData(config.getConfig());
    }

    public Registration(int password, RegistrationTyp config) {
        // The six decimal digits, zero-padded, are sent as hex blocks, e.g. 123456 becomes 12 34 56
        // and 0 becomes 00 00 00.
        this(String.format("%06d", password), config);
    }

    public String getPassword() {
        return password;
    }

    /**
     * Changes only the field; data already added in the constructor stays as it is.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    public void setRegistrationTyp(RegistrationTyp registrationTyp) {
        this.registrationTyp = registrationTyp;
    }

    public RegistrationTyp getRegistrationTyp() {
        return registrationTyp;
    }
}
