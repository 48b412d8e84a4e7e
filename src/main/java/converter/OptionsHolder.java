package converter;

/**
 * The search-history DAO, named as the key of AntisneakshotDatabase_Impl's type-converter map; it
 * declares no queries.
 */
public interface OptionsHolder {
}
