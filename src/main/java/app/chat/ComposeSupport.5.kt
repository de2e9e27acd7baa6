package app.chat

import android.widget.MediaController
import android.widget.VideoView
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.foundation.lazy.LazyLayoutSemanticState
import androidx.compose.foundation.lazy.LazyListBeyondBoundsState
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.lazy.LazyListItemProviderImpl
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.layout.LazyLayout
import androidx.compose.foundation.lazy.layout.LazyLayoutBeyondBoundsModifierLocal
import androidx.compose.foundation.lazy.layout.LazySaveableStateHolder
import androidx.compose.foundation.lazy.layout.NearestRangeKeyIndexMap
import androidx.compose.foundation.lazy.layout.lazyLayoutSemantics
import androidx.compose.foundation.lazy.rememberLazyListMeasurePolicy
import androidx.compose.foundation.scrollingContainer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.referentialEqualityPolicy
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.LocalSaveableStateRegistry
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalGraphicsContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalScrollCaptureInProgress
import androidx.compose.ui.viewinterop.AndroidView
import java.io.File

/**
 * Composable helpers for playing a video file, laying out a lazy list and
 * providing saveable state to a content lambda.
 */
object ComposeSupport {

    // ── Play video ────────────────────────────────────────────────────────────

    @Composable
    fun playVideo(file: File) {
        val ctx = LocalContext.current
        // This is keyed on file. Recomposing with the same file reuses the view, while a new file
        // builds a new view and a new controller.
        val videoView = remember(file) {
            VideoView(ctx).apply {
                setMediaController(MediaController(ctx))
                setVideoPath(file.path)
                // setVideoPath prepares the player asynchronously, so playback can only start once
                // this callback fires.
                setOnPreparedListener { mp ->
                    mp.start()
                }
            }
        }

        // This is keyed on the view, so switching files pauses the old view as well as leaving
        // composition. Without it, playback would go on after the UI is gone.
        DisposableEffect(videoView) {
            onDispose {
                videoView.pause()
            }
        }

        // The factory hands back the remembered view instead of building one, so that view and the
        // one paused on dispose are the same.
        AndroidView(factory = { videoView }, modifier = Modifier.fillMaxSize())
    }

    // ── Lazy list ─────────────────────────────────────────────────────────────

    /**
     * Lays out the items declared by [content] lazily, scrolling along the
     * vertical or horizontal axis depending on [isVertical].
     */
    @Composable
    fun lazyList(
        modifier: Modifier,
        state: LazyListState,
        contentPadding: PaddingValues,
        reverseLayout: Boolean,
        isVertical: Boolean,
        flingBehavior: FlingBehavior,
        userScrollEnabled: Boolean,
        beyondBoundsItemCount: Int,
        horizontalAlignment: Alignment.Horizontal? = null,
        verticalArrangement: Arrangement.Vertical? = null,
        verticalAlignment: Alignment.Vertical? = null,
        horizontalArrangement: Arrangement.Horizontal? = null,
        content: LazyListScope.() -> Unit,
    ) {
        // This keeps the newest content lambda readable from the remembered block below, which is
        // keyed only on state and would otherwise keep the first lambda.
        val latestContent = rememberUpdatedState(content)
        val itemProviderLambda = remember(state) {
            val itemScope = LazyItemScopeImpl()
            // Every recompute builds a new object, so referential equality is enough. This only
            // recomputes when latestContent.value changes.
            val intervalContentState = derivedStateOf(referentialEqualityPolicy()) {
                LazyListIntervalContent(latestContent.value)
            }
            val itemProviderState = derivedStateOf(referentialEqualityPolicy()) {
                val intervalContent = intervalContentState.value
                // This reads state.nearestRange, so the provider is rebuilt when the nearest range
                // moves, as well as when the content changes.
                val map = NearestRangeKeyIndexMap(state.nearestRange, intervalContent)
                LazyListItemProviderImpl(state, intervalContent, itemScope, map)
            }
            // This returns a getter instead of the provider itself. Each caller reads the derived
            // state when it needs it, so changes are observed at that read.
            itemProviderState::value
        }
        val semanticState = remember(state, isVertical) {
            LazyLayoutSemanticState(state, isVertical)
        }
        val coroutineScope = rememberCoroutineScope()
        val graphicsContext = LocalGraphicsContext.current
        // Sticky headers are turned off while a scroll capture is running.
        val stickyHeadersEnabled = !LocalScrollCaptureInProgress.current

        val measurePolicy = rememberLazyListMeasurePolicy(
            itemProviderLambda = itemProviderLambda,
            state = state,
            contentPadding = contentPadding,
            reverseLayout = reverseLayout,
            isVertical = isVertical,
            beyondBoundsItemCount = beyondBoundsItemCount,
            horizontalAlignment = horizontalAlignment,
            verticalAlignment = verticalAlignment,
            horizontalArrangement = horizontalArrangement,
            verticalArrangement = verticalArrangement,
            coroutineScope = coroutineScope,
            graphicsContext = graphicsContext,
            stickyHeadersEnabled = stickyHeadersEnabled,
        )

        // This single value drives semantics, beyond-bounds handling and scrolling, so all three
        // always agree on the axis.
        val orientation = if (isVertical) Orientation.Vertical else Orientation.Horizontal
        var layoutModifier = modifier
            .then(state.remeasurementModifier)
            .then(state.awaitLayoutModifier)
            .lazyLayoutSemantics(itemProviderLambda, semanticState, orientation, userScrollEnabled, reverseLayout)

        val beyondBoundsState = remember(state, beyondBoundsItemCount) {
            LazyListBeyondBoundsState(state, beyondBoundsItemCount)
        }
        val layoutDirection = LocalLayoutDirection.current
        // The beyond-bounds modifier is only attached when user scrolling is enabled. The
        // beyondBoundsState above is remembered either way.
        if (userScrollEnabled) {
            val beyondBoundsInfo = state.beyondBoundsInfo
            layoutModifier = layoutModifier.then(
                remember(beyondBoundsState, beyondBoundsInfo, reverseLayout, layoutDirection, orientation) {
                    LazyLayoutBeyondBoundsModifierLocal(
                        beyondBoundsState,
                        beyondBoundsInfo,
                        reverseLayout,
                        layoutDirection,
                        orientation,
                    )
                }
            )
        }

        LazyLayout(
            itemProviderLambda,
            layoutModifier
                .then(state.itemAnimator.modifier)
                .scrollingContainer(
                    state,
                    orientation,
                    userScrollEnabled,
                    reverseLayout,
                    flingBehavior,
                    state.internalInteractionSource,
                ),
            state.prefetchState,
            measurePolicy,
        )
    }

    // ── Saveable state provider ───────────────────────────────────────────────

    /**
     * Replaces the current saveable state registry with a holder that wraps it
     * and hands that holder to [content].
     */
    @Composable
    fun provideLocals(content: @Composable (SaveableStateHolder) -> Unit) {
        val currentRegistry = LocalSaveableStateRegistry.current
        // This is keyed on currentRegistry, so a different outer registry gets a fresh holder.
        // Saving delegates to performSave. Restoring wraps the same registry around the saved map.
        val holder = rememberSaveable(
            currentRegistry,
            saver = Saver(
                save = { it.performSave() },
                restore = { restored -> LazySaveableStateHolder(currentRegistry, restored) },
            ),
        ) {
            // On a first composition with nothing to restore, the holder starts with an empty map.
            LazySaveableStateHolder(currentRegistry, emptyMap())
        }

        CompositionLocalProvider(LocalSaveableStateRegistry provides holder) {
            // This runs inside the provider, so the inner holder's rememberSaveable saves into
            // holder rather than into the outer registry. The order of these two lines matters.
            // The field is reassigned on every recomposition.
            holder.wrappedHolder = rememberSaveableStateHolder()
            content(holder)
        }
    }
}
