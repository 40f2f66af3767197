/*
 * Backend stand-in: the endpoints of the Square area.
 */
package backend;

class SquareEndpoints {

    static void register(BackendServer server) {
    }
}
