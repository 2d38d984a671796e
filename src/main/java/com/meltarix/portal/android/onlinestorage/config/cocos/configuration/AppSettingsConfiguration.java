/*
 * Holds the top-level app settings document as Jackson maps it, with one public field per JSON
 * section, each typed by its own configuration class.
 */
package com.meltarix.portal.android.onlinestorage.config.cocos.configuration;

import com.fasterxml.jackson.annotation.JsonProperty;

public class AppSettingsConfiguration {

    /**
     * A section absent from the JSON leaves its field null, so readers must check each field
     * before use.
     */
    @JsonProperty("monitoring")
    public MonitoringConfiguration monitoringConfiguration;

    @JsonProperty("registration")
    public RegistrationConfiguration registrationConfiguration;

    @JsonProperty("autobackup")
    public AutobackupConfiguration autobackupConfiguration;

    @JsonProperty("upselling")
    public UpsellingConfiguration upsellingConfiguration;

    /**
     * The Java field names here and for autobackupNotificationAd differ from their JSON keys; the
     * annotation value, not the field name, decides the mapping.
     */
    @JsonProperty("crashTracking")
    public CrashTrackingConfiguration crashTrackingConfig;

    @JsonProperty("trafficControl")
    public TrafficControlConfiguration trafficControlConfiguration;

    @JsonProperty("featureFlags")
    public FeatureFlagsConfiguration featureFlagsConfiguration;

    @JsonProperty("abTesting")
    public AbTestingConfiguration abTestingConfiguration;

    @JsonProperty("attentionMessage")
    public AttentionMessageConfiguration attentionMessageConfiguration;

    @JsonProperty("autobackupNotificationAd")
    public AutoBackupNotificationAdConfiguration autoBackupNotificationAdConfig;
}
