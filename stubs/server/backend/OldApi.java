package backend;

/** The older generation of screens: their endpoints on the older API host. */
class OldApi {
    OldApi(Backend b) {
    }
}
