/*
 * Backend stand-in: the endpoints of the Live area.
 */
package backend;

class LiveEndpoints {

    static void register(BackendServer server) {
    }
}
