package com.welsavel.ignite.authenticator.parsers;

import com.welsavel.ignite.authenticator.entities.VersionInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the version JSON that the Ignite service answers, {"versionName": "..."}.
 */
public final class VersionParser {
    private VersionParser() {
    }

    public static VersionInfo parse(JSONObject json) throws JSONException {
        // getString throws JSONException when versionName is missing; a parsed version is always
        // resolved.
        return new VersionInfo(json.getString("versionName"), true);
    }
}
