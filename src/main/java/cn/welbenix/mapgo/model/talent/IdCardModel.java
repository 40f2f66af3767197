/*
 * Holds an identity card's number and holder's name as two strings, each read and written through
 * its own getter and setter.
 */
package cn.welbenix.mapgo.model.talent;

public class IdCardModel {
    private String idNumber;
    private String name;

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
