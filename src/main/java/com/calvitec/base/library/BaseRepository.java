/*
 * Empty repository base over MvvmRepository, for app repositories to extend.
 */
package com.calvitec.base.library;

import com.calvitec.mvvm.base.MvvmRepository;

public class BaseRepository extends MvvmRepository {
}
