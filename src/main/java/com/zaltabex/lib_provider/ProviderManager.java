package com.zaltabex.lib_provider;

/**
 * Hands each module's provider to the modules that do not depend on it directly. A provider is
 * null until its module registers it.
 */
public class ProviderManager {
    private static final ProviderManager INSTANCE = new ProviderManager();
    private IUserModuleProvider userModuleProvider;

    public static ProviderManager getInstance() {
        return INSTANCE;
    }

    public IUserModuleProvider getUserModuleProvider() {
        return userModuleProvider;
    }

    public void registerUserModuleProvider(IUserModuleProvider provider) {
        this.userModuleProvider = provider;
    }
}
