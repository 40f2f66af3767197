/*
 * Backend stand-in: the endpoints of the Tribe area.
 */
package backend;

class TribeEndpoints {

    static void register(BackendServer server) {
    }
}
