package backend;

/** Login area: session, update check, login, SMS codes, register, forgot password, projects. */
class LoginApi {
    LoginApi(Backend b) {
    }
}
