package com.valvivo.itradeent.bean.city;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * One province with its cities, used as IPickerViewData picker entry.
 */
public class JsonBean implements IPickerViewData {

    /**
     * name : 广东省
     * city : [{"name":"广州市","area":["荔湾区","海珠区","番禺区","花都区"]},{"name":"佛山市","area":[]},{"name":"东莞市","area":[]}]
     */

    private String name;
    /**
     * The field is named city to match the JSON key, while its accessors say CityList.
     */
    private List<CityBean> city;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityBean> getCityList() {
        return city;
    }

    public void setCityList(List<CityBean> city) {
        this.city = city;
    }

    @Override
    public String getPickerViewText() {
        return this.name;
    }

    /**
     * Static so that instances can be built without IPickerViewData province object.
     */
    public static class CityBean {
        /**
         * name : 广州市
         * area : ["荔湾区","海珠区","番禺区","花都区"]
         */

        private String name;
        /**
         * May be empty, as for 佛山市 in the sample.
         */
        private List<String> area;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getArea() {
            return area;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }
    }
}
