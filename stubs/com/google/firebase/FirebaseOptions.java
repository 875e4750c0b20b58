// Stand-in for Firebase's app settings (com.google.firebase.FirebaseOptions), with their builder.
package com.google.firebase;

/** The settings of a Firebase app: which project, app and sender it is. */
public final class FirebaseOptions {
    private final String applicationId;
    /**
     * No getter reads this key back in this stub, unlike Firebase, whose FirebaseOptions offers
     * getApiKey.
     */
    private final String apiKey;
    private final String gcmSenderId;
    private final String projectId;

    private FirebaseOptions(Builder builder) {
        applicationId = builder.applicationId;
        apiKey = builder.apiKey;
        gcmSenderId = builder.gcmSenderId;
        projectId = builder.projectId;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public String getGcmSenderId() {
        return gcmSenderId;
    }

    public String getProjectId() {
        return projectId;
    }

    public static final class Builder {
        private String applicationId;
        private String apiKey;
        private String gcmSenderId;
        private String projectId;

        public Builder setApplicationId(String applicationId) {
            this.applicationId = applicationId;
            return this;
        }

        public Builder setApiKey(String apiKey) {
            this.apiKey = apiKey;
            return this;
        }

        public Builder setGcmSenderId(String gcmSenderId) {
            this.gcmSenderId = gcmSenderId;
            return this;
        }

        public Builder setProjectId(String projectId) {
            this.projectId = projectId;
            return this;
        }

        /** An app can't be made without its application id and API key. */
        public FirebaseOptions build() {
            if (applicationId == null || applicationId.isEmpty()) {
                throw new IllegalStateException("No application id in the options");
            }
            if (apiKey == null || apiKey.isEmpty()) {
                throw new IllegalStateException("No API key in the options");
            }
            return new FirebaseOptions(this);
        }
    }
}
