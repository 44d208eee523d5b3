package backend;

/** Mine: profile, red dots, orders and payment, addresses, feedback, messages, online Q&A, QR login. */
class MineApi {
    MineApi(Backend b) {
    }
}
