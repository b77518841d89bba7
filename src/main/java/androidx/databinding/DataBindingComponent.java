package androidx.databinding;

/**
 * What the data-binding compiler generates for an app whose binding adapters are all static: an interface with
 * no getters. The checked-in *BindingImpl classes take it as their bindingComponent.
 */
public interface DataBindingComponent {
}
