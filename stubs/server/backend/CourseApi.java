package backend;

/** Courses: overview, purchased subjects, catalogues, lessons and study records, trial videos, handouts, collected courses. */
class CourseApi {
    CourseApi(Backend b) {
    }
}
