/*
 * Fills annotated fields of a Fragment or AppCompatActivity with ViewModels by reflection. A
 * FieldFlag field gets a ViewModel scoped to the fragment if there is one, else to the activity. A
 * FieldBinding field gets one scoped to the activity, found from the fragment when needed, so all
 * screens of that activity share it. Each MvvmViewModel created this way then has its FieldOption
 * fields filled from obtainModel. Only fields declared on the object's own class are scanned, not
 * inherited ones.
 */
package app.mvvm.ui.field

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.livedata.LiveDataObserverKt
import app.mvvm.request.MvvmViewModel
import java.lang.reflect.Field

fun Fragment?.dealViewModelAnnotation() {
    this.dealViewModelAnnotation(
            fragment = this,
            activity = this?.let { LiveDataObserverKt.findAppCompatActivity(it) }
    )
}

fun AppCompatActivity?.dealViewModelAnnotation() {
    this.dealViewModelAnnotation(fragment = null, activity = this)
}

fun Any.getAllFields(): Array<out Field> {
    return javaClass.declaredFields
}

private fun Any?.dealViewModelAnnotation(
        fragment: Fragment?,
        activity: AppCompatActivity?
) {
    if (this == null) return
    val viewModels = this.getAllFields()
    viewModels.forEach {
        // FieldFlag is checked first, so a field that carries both annotations is handled as
        // FieldFlag only.
        val flagAnnotation = it.getAnnotation(FieldFlag::class.java)
        if (flagAnnotation != null) {
            val view = when {
                fragment != null -> {
                    fragment
                }
                activity != null -> {
                    activity
                }
                else -> {
                    null
                }
            }
            createViewModel(
                    field = it,
                    owner = view
            )
        } else {
            val bindingAnnotation = it.getAnnotation(FieldBinding::class.java)
            if (bindingAnnotation != null) {
                val view = when {
                    fragment != null -> {
                        LiveDataObserverKt.findAppCompatActivity(fragment)
                    }
                    activity != null -> {
                        activity
                    }
                    else -> {
                        null
                    }
                }
                createViewModel(
                        field = it,
                        owner = view
                )
            }
        }
    }
}


private fun Any?.createViewModel(
        field: Field,
        owner: ViewModelStoreOwner?
) {
    // With no owner the field keeps its current value.
    if (owner == null) return
    field.isAccessible = true
    val viewModel = ViewModelProvider(
            owner
    ).get(field.type as Class<ViewModel>)
    field.set(this, viewModel)
    if (viewModel is MvvmViewModel) {
        // Then fill the ViewModel's FieldOption fields with models from obtainModel, one per class.
        viewModel.autoCreateModel()
    }
}

private fun MvvmViewModel?.autoCreateModel() {
    if (this == null) return
    val viewModels = this.getAllFields()
    viewModels.forEach {
        val annotation = it.getAnnotation(FieldOption::class.java)
        if (annotation != null) {
            it.isAccessible = true
            val value = this.obtainModel(it.type)
            it.set(this, value)
        }
    }
}
