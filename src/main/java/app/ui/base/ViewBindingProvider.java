package app.ui.base;

import b.e0.ViewBinding;

/**
 * Declares no methods; it only fixes the Binding type.
 */
public interface ViewBindingProvider<Binding extends ViewBinding> {
}
