package unnamed;
/* SKELETON(issue 4) */
public interface OnTopItemSwipedListener {
}
