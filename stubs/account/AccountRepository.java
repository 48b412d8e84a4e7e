// Stand-in for an SDK-side data-source object (the conversion SDK's repository, also handed to the
// Alipay log record in app/util/PayLogger.kt and built by app/util/AppUtils.kt getInstance); not the
// app's user repository app.account.AccountRepository.
package account;

public final class AccountRepository {
    public static AccountRepository instance;
    public static Object store;
}
