package unnamed;
/* SKELETON(issue 7): stand-in player API, belongs in stubs/ */
public interface PlayerStateChangeListener {
}
