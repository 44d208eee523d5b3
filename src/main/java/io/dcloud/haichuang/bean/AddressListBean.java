/*
 * Declares an empty class with no fields or methods.
 */
package io.dcloud.haichuang.bean;

public class AddressListBean {
}
