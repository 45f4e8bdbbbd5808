/*
 * Plain public-field holder for an id, a country name and a country code.
 */
package cn.syrarel.yxy.model.api;

public class PhoneAreaCode {

    public int id;
    public String countryName;
    public String countryCode;

}
