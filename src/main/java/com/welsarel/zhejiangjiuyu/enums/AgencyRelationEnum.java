/*
 * Relation kinds between agents, each with a string code and a numeric type; valueOfRelation turns
 * a string code into a constant.
 */
package com.welsarel.zhejiangjiuyu.enums;

import com.welsarel.zhejiangjiuyu.util.StringUtil;

/**
 * 上级、下级等关系
 *
 */
public enum AgencyRelationEnum {
    DOWN("down",1),
    EQUAL("equal",2),
    UP("up",3),
    SELF("self",4),
    OTHER("other",5);

    private String relation;
    private int type;

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    AgencyRelationEnum(String relation,int type){
        this.relation = relation;
        this.type = type;
    }

    public static AgencyRelationEnum valueOfRelation(String r){
        // Input that StringUtil.isNull accepts and any unmatched string both yield OTHER; matching
        // is exact and case-sensitive, so "Up" gives OTHER. It compares against current
        // getRelation values, so setRelation changes what matches.
        return StringUtil.isNull(r) ?  OTHER :
                r.equals(DOWN.getRelation()) ? DOWN :
                        r.equals(EQUAL.getRelation()) ? EQUAL :
                                r.equals(UP.getRelation()) ? UP :
                                        r.equals(SELF.getRelation()) ? SELF : OTHER;
    }
}
