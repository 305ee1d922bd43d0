package unnamed;

/**
 * Forwards run() straight to Logger2.flush() and holds no state of its own.
 */
final class LoggerFlushCallback implements Runnable {
    @Override
    public void run() {
        Logger2.flush();
    }
}
