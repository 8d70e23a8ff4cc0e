/*
 * Replays the registry's latest value to an observer on its first call, then delivers values
 * queued on that observer's state. The state's lock guards first, emitting and queue, and it is
 * released while values are delivered. emitting marks a delivery in progress.
 */
package elvilia;

import java.util.List;

public  final class SubscriberEmitter implements Action

{
	public final SubjectObserverRegistry source;
	
	public SubscriberEmitter(SubjectObserverRegistry source) {
		this.source = source;
	}
	
	// Emits the latest value to a newly added observer, then drains values queued meanwhile.
	@Override
	public void call(Object observer) {
		final SubjectObserverRegistry.SubjectObserver state = (SubjectObserverRegistry.SubjectObserver)observer;
		
		Object item = this.source.latestValue;
		NotificationLite notification = this.source.notifier;
		
		synchronized (state) {
			// Proceeds only on an observer's first call, and not while a delivery is running.
			if (!state.first || state.emitting) {
				return;
			}
			state.first = false;
			// With no latest value, emitting stays false and nothing is sent.
			state.emitting = item != null;
		}
		if (item != null) {
			boolean emitItem = true;
			List list = null;
			boolean skipFinal = false;
			try {
				while (true) {
					// Values queued during the previous round go out here, and null entries are
					// skipped.
					if (list != null) {
						for (Object o : list) {
							if (o != null) {
								notification.accept(state.actual, o);
							}
						}
					}
					if (emitItem) {
						notification.accept(state.actual, item);
						emitItem = false;
					}
					synchronized (state) {
						list = state.queue;
						state.queue = null;
						if (list == null) {
							state.emitting = false;
							skipFinal = true;
							return;
						}
					}
				}
			} finally {
				// If accept throws, emitting is reset here before the exception propagates.
				if (!skipFinal) {
					synchronized (state) {
						state.emitting = false;
					}
				}
			}
		}
	}
}
