/*
 * Backend stand-in: the endpoints of the Talent area.
 */
package backend;

class TalentEndpoints {

    static void register(BackendServer server) {
    }
}
