package app.request;

/** The type of AppHolder's request factory; nothing in the tree calls a member of it. */
public interface RequestFactory {
}
