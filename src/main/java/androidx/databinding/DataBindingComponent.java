package androidx.databinding;

/** The data-binding component interface the binding compiler would generate; this app binds no adapters through it. */
public interface DataBindingComponent {
}
