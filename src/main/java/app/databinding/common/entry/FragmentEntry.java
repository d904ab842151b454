package app.databinding.common.entry;

/** A page offered to the router: its id and the name of the service that shows it. */
public interface FragmentEntry {
    Object getId();

    String getServiceName();
}
