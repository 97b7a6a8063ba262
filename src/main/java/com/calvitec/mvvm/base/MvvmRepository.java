/*
 * Adds nothing to RequestManager; it gives this package its own repository base type.
 */
package com.calvitec.mvvm.base;

import app.mvvm.request.RequestManager;

public class MvvmRepository extends RequestManager {

}
