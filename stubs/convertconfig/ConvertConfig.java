// Stand-in for the Baidu conversion SDK's config object: the flags and data sources it is given.
package convertconfig;

import account.AccountRepository;

public final class ConvertConfig {
    public boolean activateOnInit = true;
    public boolean logEnabled;
    public AccountRepository repository;
    public AccountRepository fallbackRepository;
}
