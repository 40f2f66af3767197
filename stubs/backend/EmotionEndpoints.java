/*
 * Backend stand-in: the endpoints of the Emotion area.
 */
package backend;

class EmotionEndpoints {

    static void register(BackendServer server) {
    }
}
