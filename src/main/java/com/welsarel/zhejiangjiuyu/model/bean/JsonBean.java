package com.welsarel.zhejiangjiuyu.model.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * A province of the bundled district list: {"name": ..., "city": [{"name": ..., "area": [{"name": ...}]}]}.
 */
public class JsonBean implements IPickerViewData {
    private String name;
    private List<CityBean> city;

    public List<CityBean> getCity() {
        return city;
    }

    /**
     * The text the option picker shows for this province.
     */
    public String getPickerViewText() {
        return name;
    }

    public static class CityBean {
        private String name;
        private List<DistrictBean> area;

        public String getName() {
            return name;
        }

        public List<DistrictBean> getArea() {
            return area;
        }
    }

    public static class DistrictBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
