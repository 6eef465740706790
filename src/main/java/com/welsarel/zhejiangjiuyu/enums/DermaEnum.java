/*
 * Skin choices with a label and a string id; valueOfDerma maps an id back to a constant.
 */
package com.welsarel.zhejiangjiuyu.enums;

public enum DermaEnum {

    DERMA_INIT("初始皮肤","0"),
    DERMA_ONE("一号皮肤","1"),
    NO_DERMA("未选择皮肤，默认初始皮肤","0");

    private String name;
    private String derma;

    DermaEnum(String name,String derma){
        this.name = name;
        this.derma = derma;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDerma() {
        return derma;
    }

    public void setDerma(String derma) {
        this.derma = derma;
    }

    public static DermaEnum valueOfDerma(String id){
        // id must be non-null. "0" returns DERMA_INIT because it is tested first, "1" returns
        // DERMA_ONE, anything else NO_DERMA.
        return id.equals(DERMA_INIT.getDerma()) ? DERMA_INIT :
                id.equals(DERMA_ONE.getDerma()) ? DERMA_ONE : NO_DERMA;
    }

}
