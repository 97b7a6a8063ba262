/*
 * Builds a Context whose resources use one locale: updateLocal reads the context's Configuration,
 * createLocaleConfiguration parses the language tag into a Locale, and applyLocale writes that
 * Locale into the Configuration before createConfigurationContext wraps it in a new Context.
 */
package app.locale;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

/**
 * 描述：LocaleExt
 */
public final class LocaleKt {

    /**
     * 构造特定Locale的Context
     *
     * @param languageTag 语言标签
     */
    public static final Context updateLocal(Context context, String languageTag) {
        // A null tag or a null context returns the given context unchanged.
        if (languageTag == null) return context;
        if (context == null) return context;
        Configuration configuration = context.getResources().getConfiguration();
        Intrinsics.checkNotNullExpressionValue(configuration, "resources.configuration");
        configuration = createLocaleConfiguration(configuration, languageTag);
        return context.createConfigurationContext(configuration);
    }

    /**
     * 应用Locale到一个Configuration
     *
     * @param local Locale
     */
    public static final Configuration applyLocale(Configuration configuration, Locale local) {
        // Mutates and returns the same Configuration passed in; from API 24 the locale list is
        // also replaced by a list holding only this locale.
        configuration.setLocale(local);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList locals = new LocaleList(local);
            configuration.setLocales(locals);
        }
        return configuration;
    }

    /**
     * 创建languageTag语言的Configuration
     *
     * @param languageTag 语言标签
     */
    public static final Configuration createLocaleConfiguration(Configuration configuration, String languageTag) {
        // For example, "zh-CN" gives language zh and country CN.
        Locale locale = Locale.forLanguageTag(languageTag);
        Intrinsics.checkNotNullExpressionValue(locale, "forLanguageTag(languageTag)");
        return applyLocale(configuration, locale);
    }
}
