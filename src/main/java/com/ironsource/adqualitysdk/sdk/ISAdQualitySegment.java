/*
 * Describes the user for setSegment: name, age, gender, level, purchase total, paying flag,
 * creation date and custom key-value pairs. The Builder gathers them, and build copies them into
 * final fields. The custom map is copied at build and again on each read, so neither the Builder
 * nor changes to a returned map reach the segment. Numeric fields not set read as -1, so an
 * explicit -1 cannot be told apart from unset.
 */
package com.ironsource.adqualitysdk.sdk;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/** The user segment the game sets: who the user is, as its Builder was told; unset numbers stay -1. */
public final class ISAdQualitySegment {
    private final String name;
    private final int age;
    private final String gender;
    private final int level;
    private final double inAppPurchasesTotal;
    private final AtomicBoolean isPaying;
    private final long userCreationDate;
    private final Map<String, String> customData;

    private ISAdQualitySegment(Builder builder) {
        name = builder.name;
        age = builder.age;
        gender = builder.gender;
        level = builder.level;
        inAppPurchasesTotal = builder.inAppPurchasesTotal;
        isPaying = builder.isPaying;
        userCreationDate = builder.userCreationDate;
        // A fresh copy, so calling setCustomData on the same Builder after build leaves this
        // segment unchanged.
        customData = new HashMap<>(builder.customData);
    }

    public CharSequence getName() {
        return name;
    }

    public int getAge() {
        return age;
    }

    public CharSequence getGender() {
        return gender;
    }

    public int getLevel() {
        return level;
    }

    public double getInAppPurchasesTotal() {
        return inAppPurchasesTotal;
    }

    /** Null when the game did not say. */
    public AtomicBoolean getIsPaying() {
        // Returns the AtomicBoolean object the Builder created; its get() gives the flag.
        return isPaying;
    }

    public long getUserCreationDate() {
        return userCreationDate;
    }

    /** The custom keys and values. */
    public Map<String, String> getCustomData() {
        return new HashMap<>(customData);
    }

    public static final class Builder {
        private String name;
        private int age = -1;
        private String gender;
        private int level = -1;
        private double inAppPurchasesTotal = -1;
        private AtomicBoolean isPaying;
        private long userCreationDate = -1;
        private final Map<String, String> customData = new HashMap<>();

        public Builder setSegmentName(String name) {
            this.name = name;
            return this;
        }

        public Builder setAge(int age) {
            this.age = age;
            return this;
        }

        public Builder setGender(String gender) {
            this.gender = gender;
            return this;
        }

        public Builder setLevel(int level) {
            this.level = level;
            return this;
        }

        public Builder setInAppPurchasesTotal(double total) {
            this.inAppPurchasesTotal = total;
            return this;
        }

        /**
         * Each call wraps the value in a new AtomicBoolean, so isPaying becomes non-null only once
         * this is called.
         */
        public Builder setIsPaying(boolean isPaying) {
            this.isPaying = new AtomicBoolean(isPaying);
            return this;
        }

        public Builder setUserCreationDate(long date) {
            this.userCreationDate = date;
            return this;
        }

        /**
         * A repeated key replaces its earlier value; for example, setting "tier" to "a" and then
         * to "b" keeps only "b".
         */
        public Builder setCustomData(String key, String value) {
            customData.put(key, value);
            return this;
        }

        public ISAdQualitySegment build() {
            return new ISAdQualitySegment(this);
        }
    }
}
