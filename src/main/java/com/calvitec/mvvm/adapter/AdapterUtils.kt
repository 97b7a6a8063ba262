/*
 * Builds view bindings and view holders by reflection from their generic type arguments.
 * createHolderInstance climbs the holder class's superclasses to the first parameterized supertype
 * and takes its second type argument as the ViewBinding class. It calls that class's static
 * inflate(LayoutInflater, ViewGroup, Boolean) and passes the binding to the holder's one-argument
 * constructor. Failures during inflation go through ignoreError, which turns them into null.
 */
package com.calvitec.mvvm.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.mvvm.MvvmConfig
import app.ui.util.UiKt
import java.lang.reflect.ParameterizedType

/**
 * ● 通过viewHolder创建ViewHolder对象
 */
internal fun <Holder : MvvmHolder<*, *>> Class<Holder>.createHolderInstance(
    inflater: LayoutInflater,
    parent: ViewGroup? = null,
    attach: Boolean = false
): Holder {
    // For a holder extending MvvmHolder<Item, ItemBinding>, index 1 gives ItemBinding; if that
    // argument is not a concrete Class, the safe cast yields null.
    val viewBindingCls = getParameterizedType()?.actualTypeArguments?.get(1) as? Class<ViewBinding>
    val viewBinding = viewBindingCls?.let { it.createViewBindingInstance(inflater, parent, attach) }
    return if (viewBinding == null) {
        // Reached when the binding class could not be resolved or inflate failed and returned
        // null.
        throw IllegalArgumentException("通过viewHolder类（${name}）创建ViewHolder对象失败")
    } else {
        // The holder needs a public constructor taking exactly the binding class; otherwise
        // getConstructor throws, and nothing here catches it.
        getConstructor(viewBindingCls).newInstance(viewBinding) as Holder
    }
}

/**
 * ● 获取参数类型，当前类没有时向父类查找
 */
internal fun Class<*>?.getParameterizedType(): ParameterizedType? {
    if (this == null) {
        return null
    }
    val type = genericSuperclass
    if (type != null && type is ParameterizedType) {
        return type
    }
    // Recursion stops at Object, whose superclass is null, so a class with no parameterized
    // ancestor yields null.
    return superclass.getParameterizedType()
}

/**
 * ● 通过ViewBinding类对象，创建ViewBinding对象实例
 */
fun <Binding : ViewBinding> Class<Binding>.createViewBindingInstance(
    inflater: LayoutInflater, parent: ViewGroup? = null, attach: Boolean = false
): Binding? {
    return ignoreError {
        val f =
            getMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.java
            )
        // The receiver is null because generated inflate methods are static.
        f.invoke(null, inflater, parent, attach)
    } as? Binding
}

/**
 * 忽略错误，执行方法
 */
internal inline fun <T> ignoreError(isToast: Boolean = false, call: () -> T): T? {
    // Catches Throwable, so Errors are swallowed as well as exceptions.
    return try {
        call()
    } catch (e: Throwable) {
        if (MvvmConfig.loggingEnabled) {
            e.printStackTrace()
        }
        if (isToast) {
            UiKt.toast(e.message, 0, null, 3, null)
        }
        null
    }
}
