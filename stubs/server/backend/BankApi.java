package backend;

/** Question bank: dashboard, projects and subjects, chapters, papers, exercises, wrong questions, favourites, records, teachers. */
class BankApi {
    BankApi(Backend b) {
    }
}
