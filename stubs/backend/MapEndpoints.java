/*
 * Backend stand-in: the endpoints of the Map area.
 */
package backend;

class MapEndpoints {

    static void register(BackendServer server) {
    }
}
