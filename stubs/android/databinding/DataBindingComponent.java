/*
 * Stand-in for the DataBindingComponent that the data-binding tool writes into each app: empty,
 * as the tool writes it when every binding adapter is static.
 */
package android.databinding;

public interface DataBindingComponent {
}
