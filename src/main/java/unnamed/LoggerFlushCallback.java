package unnamed;

/**
 * Forwards a() straight to Logger2.flush() and holds no state of its own.
 */
final class LoggerFlushCallback implements qr {
    @Override
    public void a() {
        Logger2.flush();
    }
}
