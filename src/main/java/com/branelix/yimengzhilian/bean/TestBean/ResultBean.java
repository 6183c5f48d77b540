/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package com.branelix.yimengzhilian.bean.TestBean;

public class ResultBean {
}
