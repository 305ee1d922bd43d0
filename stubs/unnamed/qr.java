/*
 * Stand-in for the analytics library's flush callback, in its short name.
 */
package unnamed;

public interface qr {
    void a();
}
