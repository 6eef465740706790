/*
 * Operation types, each with a title and a signed integer code; codes 1 to 4 have negative
 * counterparts -1 to -4 on the _CANCEL constants, and valueOfId turns a code back into a constant.
 */
package com.welsarel.zhejiangjiuyu.enums;

/**
 * 可执行操作
 */
public enum OperationEnum {

    ALL("全部",0),
    PICK_SELF("提货",1),
    RETAIL("零售",2),
    MOVE("移仓",3),
    IN_GOODS("进货",4),
    WITH_DRAW("提现",5),
    TOP_UP("充值",6),
    DREDGE("开通代理",7),
    PICK_SELF_CANCEL("撤销提货",-1),
    RETAIL_CANCEL("撤销零售",-2),
    MOVE_CANCEL("发起撤回移仓",-3),
    IN_GOODS_CANCEL("确认撤销进货",-4),
    /**
     * Empty title and code -99; valueOfId returns it for any code it does not map.
     */
    ERROR("",-99);

    private String title;
    private int type;

    OperationEnum(String title,int type){
        this.title = title;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public static OperationEnum valueOfId(int id){
        // Only 1 to 7 and -1 to -4 are mapped; 0 falls to default, so valueOfId(0) gives ERROR
        // rather than ALL, as does -99.
        switch (id){
            case 1:
                return PICK_SELF;
            case 2:
                return RETAIL;
            case 3:
                return MOVE;
            case 4:
                return IN_GOODS;
            case 5:
                return WITH_DRAW;
            case 6:
                return TOP_UP;
            case 7:
                return DREDGE;
            case -1:
                return PICK_SELF_CANCEL;
            case -2:
                return RETAIL_CANCEL;
            case -3:
                return MOVE_CANCEL;
            case -4:
                return IN_GOODS_CANCEL;
            default:
                return ERROR;
        }
    }

}
