package unnamed;
/* SKELETON(issue 7): belongs in stubs/ */
public enum ts {
    SUCCESS, SERVICE_MISSING
}
