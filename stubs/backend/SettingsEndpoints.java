/*
 * Backend stand-in: the endpoints of the Settings area.
 */
package backend;

class SettingsEndpoints {

    static void register(BackendServer server) {
    }
}
