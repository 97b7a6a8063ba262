/*
 * Empty marker interface that ties an implementing class to its ViewBinding type.
 */
package app.ui.base;

import androidx.viewbinding.ViewBinding;

public interface ViewBindingProvider<Binding extends ViewBinding> {
}
