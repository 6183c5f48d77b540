/*
 * Declares an empty type with no fields or behaviour of its own.
 */
package com.branelix.yimengzhilian.bean;

public class PostPaidBean {
}
