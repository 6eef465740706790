/*
 * Server environments, each pairing a label with an API host name; valueOfApi maps a stored host
 * name back to its constant, with NO_API as the fallback.
 */
package com.welsarel.zhejiangjiuyu.enums;

public enum DomainEnum {

    TEST("测试环境", "apiv1.sample-mall.example"),
    TEST_FOR_READY("测试环境预备域名","10000481.api.sample-mall.example"),
    YU_CUN_CE_SHI("预存款测试", "apiv1.deposit-sys.example"),
    YU_CUN_CE_SHI_FOR_READY("预存款测试预备域名", "10000687.api.sample-mall.example"),
    MA_YI_WEI_CANG("蓝鲸仓储", "apiv1.shop-one.example"),
    MA_YI_GONG_CE("蓝鲸公测", "apiv1.shop-two.example"),
    YU_CUN_ZHENG_SHI("预存正式", "100019126.api.shop-two.example"),
    HAI_WAI_GOU("海外购测试", "10000790.api.sample-mall.example"),
    DAN_PIN_SHOU_QUAN("单品授权测试","10000893.api.sample-mall.example"),
    DAN_PIN_SHOU_QUAN_BETA("单品授权公测","100043198.api.shop-two.example"),
    /**
     * NO_API shares TEST's host, so that host resolves to TEST in valueOfApi; NO_API comes back
     * only for hosts no constant lists.
     */
    NO_API("未选择服务器，默认测试","apiv1.sample-mall.example");

    /**
     * name is the label; domain is the host that valueOfApi compares against.
     */
    private String name;
    private String domain;

    DomainEnum(String name,String domain){
        this.name = name;
        this.domain = domain;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDomain() {
        return domain;
    }

    /**
     * A new value here holds for every user of the constant and for later valueOfApi lookups.
     */
    public void setDomain(String domain) {
        this.domain = domain;
    }

    public static DomainEnum valueOfApi(String domain){
        // Exact, case-sensitive comparison in declaration order, first match wins; a null argument
        // throws NullPointerException because equals is called on it. Example:
        // "apiv1.shop-two.example" yields MA_YI_GONG_CE.
        return domain.equals(TEST.getDomain()) ? TEST :
                domain.equals(TEST_FOR_READY.getDomain()) ? TEST_FOR_READY :
                        domain.equals(YU_CUN_CE_SHI.getDomain()) ? YU_CUN_CE_SHI :
                                domain.equals(YU_CUN_CE_SHI_FOR_READY.getDomain()) ? YU_CUN_CE_SHI_FOR_READY :
                                        domain.equals(MA_YI_WEI_CANG.getDomain()) ? MA_YI_WEI_CANG :
                                                domain.equals(MA_YI_GONG_CE.getDomain()) ? MA_YI_GONG_CE :
                                                        domain.equals(YU_CUN_ZHENG_SHI.getDomain()) ? YU_CUN_ZHENG_SHI :
                                                                domain.equals(HAI_WAI_GOU.getDomain()) ? HAI_WAI_GOU :
                                                                        domain.equals(DAN_PIN_SHOU_QUAN.getDomain()) ? DAN_PIN_SHOU_QUAN :
                                                                                domain.equals(DAN_PIN_SHOU_QUAN_BETA.getDomain()) ? DAN_PIN_SHOU_QUAN_BETA : NO_API;
    }

}
