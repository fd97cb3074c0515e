// Stand-in for the Baidu location SDK, an outside service that can't be had here: one location
// result. The stand-in only ever produces the "no usable location" result, in which every address
// part is null.
package com.baidu.location;

public class BDLocation {

    /** No location basis could be had (no positioning service here). */
    public static final int TypeCriteriaException = 62;

    private int locType = TypeCriteriaException;
    private String addrStr;
    private String country;
    private String province;
    private String city;
    private String cityCode;
    private String district;
    private String street;

    public int getLocType() { return locType; }
    public String getAddrStr() { return addrStr; }
    public String getCountry() { return country; }
    public String getProvince() { return province; }
    public String getCity() { return city; }
    public String getCityCode() { return cityCode; }
    public String getDistrict() { return district; }
    public String getStreet() { return street; }
}
