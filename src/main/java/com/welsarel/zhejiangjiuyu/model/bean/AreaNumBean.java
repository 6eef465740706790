/*
 * Holds one country entry with its letter and number, all three as text with both getters and
 * setters, so code can build or change entries itself.
 */
package com.welsarel.zhejiangjiuyu.model.bean;

import java.io.Serializable;

public class AreaNumBean implements Serializable {
    private String country;
    private String letter;
    private String number;

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
