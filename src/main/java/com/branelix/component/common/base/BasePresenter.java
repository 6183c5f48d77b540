/*
 * Empty common base type for presenters, extended by BasePagePresenter.
 */
package com.branelix.component.common.base;

public class BasePresenter {
}
