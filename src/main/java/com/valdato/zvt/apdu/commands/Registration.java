package com.valdato.zvt.apdu.commands;

import com.valdato.zvt.apdu.Apdu;

public class Registration extends Apdu {

    private String password;
    private RegistrationTyp registrationTyp;

    /**
     * Config strings may contain spaces for readability. getConfig strips them, e.g. "00 00"
     * becomes "0000", which is sent as two bytes.
     */
    public enum RegistrationTyp{
        RFU("00 00"),
        ECR_PAYMENT_RECEIPT_PRINTING("0000 0010"),
        ECR_ADMINISTRIVE_RECEIPT_PRINTING("0000 0100"),
        ECR_REQUIRES_INTERMEDIATE_STATUS_INFOS("0000 1000"),
        ECR_CONTROL_PAYMENT_FUNCTION("0001 0000"),
        ECR_CONTROL_ADMINISTRIVE_FUNCTION("0010 0000"),
        ECR_PRINT_TYP("1000 0000");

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
        // The decimal digits are sent as hex blocks, e.g. 123456 becomes 12 34 56.
        this(String.valueOf(password), config);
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
