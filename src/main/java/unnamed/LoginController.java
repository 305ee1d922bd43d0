package unnamed;
/* SKELETON(issue 3) */
public class LoginController {
    public boolean isLoggedIn() { return false; }
    public boolean isGuest() { return true; }
}
