/*
 * Backend stand-in: the endpoints of the FlashChat area.
 */
package backend;

class FlashChatEndpoints {

    static void register(BackendServer server) {
    }
}
