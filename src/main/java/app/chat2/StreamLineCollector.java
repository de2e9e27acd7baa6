/*
 * Appends streamed chunks to shared buffers. Mode 0, from the constructor ending with the
 * reasoning buffer, appends to content; mode 1 appends to reasoning. After each append it calls
 * ChatViewModel.flushStreamText with both buffers, the shared LongRef and the view model.
 */
package app.chat2;

import kotlin.Unit;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.functions.Function1;

public final class StreamLineCollector implements Function1 {

	public final int mode;
	public final StringBuilder contentBuffer;
	public final StringBuilder reasoningBuffer;
	public final Ref.LongRef stateRef;
	public final ChatViewModel viewModel;

	public StreamLineCollector(StringBuilder contentBuffer, StringBuilder reasoningBuffer, Ref.LongRef stateRef, ChatViewModel chatViewModel) {
		this.mode = 1;
		this.contentBuffer = contentBuffer;
		this.reasoningBuffer = reasoningBuffer;
		this.stateRef = stateRef;
		this.viewModel = chatViewModel;
	}

	public StreamLineCollector(StringBuilder contentBuffer, Ref.LongRef stateRef, ChatViewModel chatViewModel, StringBuilder reasoningBuffer) {
		this.mode = 0;
		this.contentBuffer = contentBuffer;
		this.stateRef = stateRef;
		this.viewModel = chatViewModel;
		this.reasoningBuffer = reasoningBuffer;
	}

	@Override
	public final Object invoke(Object value) {
		switch (this.mode) {
			case 0: {
				String chunk = (String) value;
				// Both modes lock on contentBuffer, so collectors sharing one content buffer never
				// append or flush at the same time.
				synchronized (this.contentBuffer) {
					this.contentBuffer.append(chunk);
					ChatViewModel.flushStreamText(this.contentBuffer, this.stateRef, this.viewModel, this.reasoningBuffer);
				}
				return Unit.INSTANCE;
			}
			default:
				String chunk = (String) value;
				// Reasoning appends lock on contentBuffer too, not on reasoningBuffer, so they
				// wait on content appends that share the same buffer.
				synchronized (this.contentBuffer) {
					StringBuilder sb = this.reasoningBuffer;
					sb.append(chunk);
					ChatViewModel.flushStreamText(this.contentBuffer, this.stateRef, this.viewModel, sb);
				}
				return Unit.INSTANCE;
		}
	}
}
