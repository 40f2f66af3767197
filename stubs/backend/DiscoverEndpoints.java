/*
 * Backend stand-in: the endpoints of the Discover area.
 */
package backend;

class DiscoverEndpoints {

    static void register(BackendServer server) {
    }
}
