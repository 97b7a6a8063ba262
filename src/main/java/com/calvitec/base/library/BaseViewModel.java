/*
 * Empty ViewModel base over MvvmViewModel, for app view models to extend.
 */
package com.calvitec.base.library;

import app.mvvm.request.MvvmViewModel;

public class BaseViewModel extends MvvmViewModel  {

}
