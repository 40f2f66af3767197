/*
 * Backend stand-in: the endpoints of the Order area.
 */
package backend;

class OrderEndpoints {

    static void register(BackendServer server) {
    }
}
