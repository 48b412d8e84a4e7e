package app.data;

/** The type of AppHolder's data source; nothing in the tree calls a member of it. */
public interface DataSource {
}
