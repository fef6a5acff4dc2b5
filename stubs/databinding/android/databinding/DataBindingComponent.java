// Small stand-in for the data binding runtime's DataBindingComponent (android.databinding),
// written from the app's callers: they only pass it around.
package android.databinding;

public interface DataBindingComponent {
}
