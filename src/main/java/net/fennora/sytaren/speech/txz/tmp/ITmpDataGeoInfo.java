package net.fennora.sytaren.speech.txz.tmp;

/**
 * Holds one place, described by a location plus country, province, city, town, street and address
 * text, with numeric country, city and administrative codes. Every field is public and is set
 * through a constructor or a plain setter without checks, so the no-argument constructor leaves
 * strings and location null and the codes 0.
 */
public class ITmpDataGeoInfo {
    /**
     * 坐标
     */
    public ITmpDataLocation location;

    public ITmpDataGeoInfo() {
    }

    /**
     * Arguments follow field order: location, country, country_code, province, city, city_code,
     * town, street, street_num, address, address_detail, business_cycle, ad_code. Neighbouring
     * String arguments such as street and street_num are easy to swap because the compiler cannot
     * tell them apart.
     */
    public ITmpDataGeoInfo(ITmpDataLocation location, String country, int country_code, String province, String city, int city_code, String town, String street, String street_num, String address, String address_detail, String business_cycle, int ad_code) {
        this.location = location;
        this.country = country;
        this.country_code = country_code;
        this.province = province;
        this.city = city;
        this.city_code = city_code;
        this.town = town;
        this.street = street;
        this.street_num = street_num;
        this.address = address;
        this.address_detail = address_detail;
        this.business_cycle = business_cycle;
        this.ad_code = ad_code;
    }

    /**
     * 国家
     */
    public String country;
    /**
     * 国家代码
     */
    public int country_code;
    /**
     * 省份
     */
    public String province;
    /**
     * 城市
     */
    public String city;
    /**
     * 城市代码
     */
    public int city_code;
    /**
     * 城镇
     */
    public String town;
    /**
     * 街道
     */
    public String street;
    /**
     * 门牌号
     */
    public String street_num;
    /**
     * 地址
     */
    public String address;
    /**
     * 详细地址
     */
    public String address_detail;
    /**
     * 所在商圈
     */
    public String business_cycle;
    /**
     * 行政区号
     */
    public int ad_code;

    public int getAd_code() {
        return ad_code;
    }

    public String getAddress() {
        return address;
    }

    public String getAddress_detail() {
        return address_detail;
    }

    public String getBusiness_cycle() {
        return business_cycle;
    }

    public String getCity() {
        return city;
    }

    public int getCity_code() {
        return city_code;
    }

    public String getCountry() {
        return country;
    }

    public int getCountry_code() {
        return country_code;
    }

    /**
     * Returns the stored location reference, not a copy.
     */
    public ITmpDataLocation getLocation() {
        return location;
    }

    public String getProvince() {
        return province;
    }

    public String getStreet() {
        return street;
    }

    public String getStreet_num() {
        return street_num;
    }

    public String getTown() {
        return town;
    }

    /**
     * Codes are plain ints with no range check; any value is stored.
     */
    public void setAd_code(int ad_code) {
        this.ad_code = ad_code;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddress_detail(String address_detail) {
        this.address_detail = address_detail;
    }

    public void setBusiness_cycle(String business_cycle) {
        this.business_cycle = business_cycle;
    }

    /**
     * Setting city does not update city_code or ad_code; names and codes are kept consistent only
     * by the caller.
     */
    public void setCity(String city) {
        this.city = city;
    }

    public void setCity_code(int city_code) {
        this.city_code = city_code;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCountry_code(int country_code) {
        this.country_code = country_code;
    }

    /**
     * Stores the reference as given; null is accepted.
     */
    public void setLocation(ITmpDataLocation location) {
        this.location = location;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setStreet_num(String street_num) {
        this.street_num = street_num;
    }

    public void setTown(String town) {
        this.town = town;
    }
}
