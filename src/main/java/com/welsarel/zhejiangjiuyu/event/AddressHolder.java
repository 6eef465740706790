/*
 * Carries one AddressBean given to the constructor; getAddress returns that same reference,
 * possibly null.
 */
package com.welsarel.zhejiangjiuyu.event;

import com.welsarel.zhejiangjiuyu.model.bean.AddressBean;

public class AddressHolder {
    AddressBean address;

    public AddressBean getAddress() {
        return address;
    }

    public AddressHolder(AddressBean address) {
        this.address = address;
    }
}
