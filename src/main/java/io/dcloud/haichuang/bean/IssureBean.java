/*
 * Declares a public type with no fields or methods.
 */
package io.dcloud.haichuang.bean;

public class IssureBean {
}
