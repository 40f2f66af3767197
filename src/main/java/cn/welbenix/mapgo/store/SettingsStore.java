package cn.welbenix.mapgo.store;

/**
 * The map screens' settings cache.
 */
public class SettingsStore {
}
