/*
 * Owns a ThreadPoolExecutor fed by an unbounded LinkedBlockingQueue; since that queue never fills,
 * the pool does not grow past coreSize threads, and threads above core would time out after 60
 * seconds idle.
 */
package unnamed;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ExecutorHolder {
	
	public static final TimeUnit KEEP_ALIVE_UNIT = TimeUnit.SECONDS;
	
	private int maxPoolSize;
	
	private int corePoolSize;
	
	private final LinkedBlockingQueue<Runnable> workQueue;
	
	private ThreadPoolExecutor executor;
	
	public ExecutorHolder(int coreSize, int maxSize) {
		this.maxPoolSize = maxSize;
		this.corePoolSize = coreSize;
		
		workQueue = new LinkedBlockingQueue<Runnable>();
		
		executor = new ThreadPoolExecutor(
				coreSize,
				maxSize,
				60,
				KEEP_ALIVE_UNIT,
				workQueue
		);
	}
	
	public ThreadPoolExecutor getExecutor() {
		return executor;
	}

}
