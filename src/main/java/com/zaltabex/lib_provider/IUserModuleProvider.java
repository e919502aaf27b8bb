package com.zaltabex.lib_provider;

/**
 * What the user module offers the other modules.
 */
public interface IUserModuleProvider {
    /** Fetches the user of the saved token and keeps it as the signed-in user. */
    void updateUserInfoByToken();
}
