// Stand-in for androidx.databinding:databinding-runtime (served by no registry): the component
// type handed to bindings. The app supplies none, so it carries no members.
package androidx.databinding;

public interface DataBindingComponent {
}
