/*
 * Backend stand-in: the endpoints of the ShortVideo area.
 */
package backend;

class ShortVideoEndpoints {

    static void register(BackendServer server) {
    }
}
