package backend;

/** Live classes: schedule and reminders, playback by time and by course, open classes and replays. */
class LiveApi {
    LiveApi(Backend b) {
    }
}
