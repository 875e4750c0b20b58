package com.welsavel.ignite.authenticator.entities;

/**
 * The Ignite service's version; an empty name with resolved false when it could not be read.
 */
public class VersionInfo {
    public final String versionName;
    public final boolean resolved;

    public VersionInfo(String versionName, boolean resolved) {
        this.versionName = versionName;
        this.resolved = resolved;
    }

    @Override
    public String toString() {
        // An unresolved version prints a marker, so logs tell a failed read from an empty name.
        return resolved ? versionName : "(unresolved)";
    }
}
