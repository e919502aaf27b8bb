// Stand-in for the maker's sign-in server (a sign-in service: not rebuilt, see README).
package com.zaltabex.server;

/**
 * Answers every token with a user who has bought nothing.
 */
public class SignInServer {

    public static boolean isVipByToken(String token) {
        return false;
    }
}
