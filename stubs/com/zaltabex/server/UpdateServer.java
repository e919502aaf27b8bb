// Stand-in for the maker's update server (not reachable here, see README).
package com.zaltabex.server;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * Answers the update check with the latest version from latest_version.properties beside this
 * class, or from the file that the system property "update.server.file" names.
 */
public class UpdateServer {
    public static final String FILE_PROPERTY = "update.server.file";

    public static class VersionInfo {
        public final int versionCode;
        public final String versionName;
        public final String content;

        VersionInfo(int versionCode, String versionName, String content) {
            this.versionCode = versionCode;
            this.versionName = versionName;
            this.content = content;
        }
    }

    public static VersionInfo getLatestVersion() {
        Properties properties = new Properties();
        String file = System.getProperty(FILE_PROPERTY);
        try (InputStream in = file != null ? new FileInputStream(file)
                : UpdateServer.class.getResourceAsStream("latest_version.properties")) {
            properties.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return new VersionInfo(Integer.parseInt(properties.getProperty("versionCode")),
                properties.getProperty("versionName"), properties.getProperty("content"));
    }
}
