package unnamed;

import java.util.concurrent.PriorityBlockingQueue;

/**
 * The queue every worker of a QueuedDownloader polls; the highest priority comes first.
 */
public class TaskQueue extends PriorityBlockingQueue<DownloadTask> {
}
