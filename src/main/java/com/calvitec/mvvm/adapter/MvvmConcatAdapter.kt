/*
 * Wraps the given adapters, in argument order, into one ConcatAdapter using the supplied config,
 * DEFAULT if omitted.
 */
package com.calvitec.mvvm.adapter

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * ● 快速创建 [ConcatAdapter]
 */
fun mvvmConcatAdapter(
    vararg adapters: RecyclerView.Adapter<out RecyclerView.ViewHolder>,
    config: ConcatAdapter.Config = ConcatAdapter.Config.DEFAULT
): ConcatAdapter {
    return ConcatAdapter(config, *adapters)
}
