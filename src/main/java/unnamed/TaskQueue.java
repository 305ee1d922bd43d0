package unnamed;
import java.util.concurrent.PriorityBlockingQueue;
/* SKELETON(issue 9) */
public class TaskQueue extends PriorityBlockingQueue<DownloadTask> {
}
