/*
 * Models a command or response APDU as a hex header (class, instruction, length) plus a list of
 * two-character hex data blocks. Commands are built through the String or int constructors and
 * filled with addData; received bytes are parsed through the byte[] constructor. toString joins
 * the header and blocks into one hex string, and toBytes decodes that string into the bytes that
 * are sent.
 */
package com.valdato.zvt.apdu;

import com.valdato.zvt.helpers.hexConverters.ByteConverter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Apdu {
    private String bmpClass;
    private String instr;
    private int length;
    private ArrayList<String> dataBlock;

    /**
     * length starts as the block count, which equals the byte count while every block holds two
     * characters.
     */
    protected Apdu(String bmpClass,String instr, ArrayList<String> data){
        this.bmpClass = bmpClass;
        this.instr = instr;
        this.length = data.size();
        this.dataBlock = data;
    }

    /**
     * Integer.toHexString yields lowercase digits without a leading zero.
     */
    protected Apdu(int bmpClass,int instr, ArrayList<String> data){
        this(Integer.toHexString(bmpClass),Integer.toHexString(instr), data);
    }

    protected Apdu(int bmpClass,int instr){
        this(Integer.toHexString(bmpClass), Integer.toHexString(instr));
    }

    protected Apdu(String bmpClass, String instr){
        this(bmpClass, instr, new ArrayList<>());
    }

    /**
     * The first three entries are the header and the rest is data, e.g. ["06","0F","02","27","00"]
     * gives class 06, instruction 0F, length 2 and data [27, 00]. length comes from the header,
     * not from counting the blocks.
     */
    protected Apdu(String[] hex){
        ArrayList<String> hexList = new ArrayList<>(Arrays.asList(hex));
        this.bmpClass = hexList.get(0);
        this.instr = hexList.get(1);
        this.length = Integer.parseInt(hexList.get(2), 16);
        hexList.remove(0);
        hexList.remove(0);
        hexList.remove(0);
        this.dataBlock = hexList;
    }

    protected Apdu(byte[] hex){
        this(ByteConverter.bytesToHex(hex));
    }

    /**
     *  Returns the acknowledgement APDU (80 00 00)
     * @return the ACK Command Apdu
     */
    public static Apdu getCompletionAPDU(){
        // A new instance is built on every call, so its data list is never shared.
        return new Apdu("80", "00", new ArrayList<>());
    }

    /**
     *  Splits a hex string into blocks of two characters
     * @param str hex string to split
     * @return list of the blocks
     */
    private static List<String> getByteLongHexBlocks(String str){
        List<String> strings = new ArrayList<>();
        int index = 0;
        int length = 2;
        // An odd-length input leaves a one-character final block, e.g. "ABC" becomes ["AB", "C"].
        while (index < str.length()) {
            strings.add(str.substring(index, Math.min(index + length, str.length())));
            index += length;
        }
        return strings;
    }

    public String getBmpClass() {
        return bmpClass;
    }

    public String getInstr() {
        return instr;
    }

    public int getLength() {
        return length;
    }

    public ArrayList<String> getHEXData() {
        // strip trailing 00 blocks
        ArrayList<String> copiedData = new ArrayList<>(dataBlock);
        // Works from the end, e.g. [27, 00, 00] becomes [27]; data made only of 00 blocks becomes
        // empty.
        for (int i = copiedData.size() - 1; i >= 0 ; i--){
            if(!copiedData.get(i).equals("00")) {
                return copiedData;
            } else {
                copiedData.remove(copiedData.size() - 1);
            }
        }
        return copiedData;
    }

    public void addData(String hex){
        //check that str is hex
        try{
            // Only validates; a failing value is reported on stderr and the exception is rethrown,
            // so nothing is added.
            Long.parseLong(hex, 16);
        }catch (NumberFormatException e){
            System.err.println("\"" + hex + "\"" + " is not a hex string!");
            throw e;
        }

        //split String in parts and add
        for(String block : getByteLongHexBlocks(hex)) {
            dataBlock.add(block);
        }
        String join = String.join("", dataBlock);
        // Recomputed from the total character count, e.g. blocks 12 34 56 00 00 give 10 characters
        // and a length of 5.
        this.length = join.length() / 2;
    }

    public byte[] toBytes(){
        return ByteConverter.decodeHexStrings(this.toString());
    }

    @Override
    public String toString(){
        ArrayList<String> cloneData = new ArrayList<>(dataBlock);
        // Two uppercase hex digits, e.g. 5 gives "05"; the three inserts at index 0 leave the
        // order class, instruction, length, data.
        String length = String.format("%02X", this.length);
        cloneData.add(0, length);
        cloneData.add(0,this.instr);
        cloneData.add(0, this.bmpClass);
        return String.join("", cloneData);
    }
}
