// Generated into the app by the data-binding compiler in a real build; written here by hand.
// Empty because no layout uses instance binding adapters.
package android.databinding;

public interface DataBindingComponent {
}
