/*
 * Declares no members, so an instance carries only its type.
 */
package com.jalradex.commonbase.bean;

public class TipBean {
}
