/*
 * Stand-in for the androidx data-binding runtime, which no registry here serves (only its
 * annotations are). Only the members the app's binding classes and screens call.
 */
package androidx.databinding;

/**
 * Binding adapters an app hands to its bindings; this app's layouts use none.
 */
public interface DataBindingComponent {
}
