/*
 * Forwards request-start events from a frame graph to a shared resource trimmer: each started
 * frame sends one signal on the trimmer's trimSignal channel. At construction it checks and stores
 * its collaborators (stream graph, capture queue, memory estimator, trimmer, metadata), creates an
 * empty buffer list and zeroed atomic counters, and works out a clamped pipeline depth from the
 * camera characteristics.
 */
package androidx.camera.camera2.pipe.internal;

import android.hardware.camera2.CameraCharacteristics;

import androidx.camera.camera2.pipe.CameraMetadata;
import androidx.camera.camera2.pipe.CameraStream;
import androidx.camera.camera2.pipe.MemoryEstimatorImpl;
import androidx.camera.camera2.pipe.Request;
import androidx.camera.camera2.pipe.RequestMetadata;
import androidx.camera.camera2.pipe.StreamId;
import androidx.camera.camera2.pipe.compat.Camera2CameraMetadata;
import androidx.camera.camera2.pipe.graph.StreamGraphImpl;
import androidx.camera.camera2.pipe.media.ImageReaderImageSource;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.collections.builders.MapBuilder;
import kotlin.ranges.RangesKt;

import kotlinx.atomicfu.AtomicFU;
import kotlinx.atomicfu.AtomicInt;
import kotlinx.atomicfu.AtomicLong;

/**
 * Only the onStarted callback of Request.Listener is overridden here, so that is the only request
 * event this listener reacts to.
 */
public final class FrameGraphResourceTrimmerImpl implements Request.Listener {
    /**
     * A copy-on-write list lets threads iterate a stable snapshot while others add or remove
     * entries, at the cost of copying the array on every write.
     */
    public final CopyOnWriteArrayList activeBuffers;
    public final AtomicLong _repeatingFrameSizeBytes = AtomicFU.atomic(0L);
    public final StreamGraphImpl streamGraph;
    public final FrameCaptureQueue frameCaptureQueue;
    public final MemoryEstimatorImpl memoryEstimator;
    public final CameraPipeResourceTrimmer cameraPipeResourceTrimmer;
    public final CameraMetadata cameraMetadata;
    public final MapBuilder imageReaderSources;
    public final AtomicInt globalTrimCounter;
    public final AtomicInt streamTrimCounter;
    /**
     * Set once in the constructor and always between 2 and 8 inclusive.
     */
    public final int pipelineDepth;

    public FrameGraphResourceTrimmerImpl(StreamGraphImpl streamGraph, FrameCaptureQueue frameCaptureQueue, MemoryEstimatorImpl memoryEstimator, CameraPipeResourceTrimmer cameraPipeResourceTrimmer, CameraMetadata cameraMetadata) {
        // Each getClass call throws NullPointerException for a null argument, so construction
        // fails before any field is assigned.
        streamGraph.getClass();
        frameCaptureQueue.getClass();
        memoryEstimator.getClass();
        cameraPipeResourceTrimmer.getClass();
        cameraMetadata.getClass();
        this.streamGraph = streamGraph;
        this.frameCaptureQueue = frameCaptureQueue;
        this.memoryEstimator = memoryEstimator;
        this.cameraPipeResourceTrimmer = cameraPipeResourceTrimmer;
        this.cameraMetadata = cameraMetadata;
        MapBuilder mapBuilder = new MapBuilder();
        for (CameraStream cameraStream : (ArrayList<CameraStream>) this.streamGraph.streams) {
            int id = cameraStream.id;
            ImageReaderImageSource imageSource = (ImageReaderImageSource) this.streamGraph.imageSourceMap.get(new StreamId(id));
            if (imageSource != null) {
                mapBuilder.put(new StreamId(id), imageSource);
            }
        }
        this.imageReaderSources = mapBuilder.build();
        this.activeBuffers = new CopyOnWriteArrayList();
        this.globalTrimCounter = AtomicFU.atomic(0);
        this.streamTrimCounter = AtomicFU.atomic(0);
        // The cast means the metadata must be a Camera2CameraMetadata; any other implementation
        // throws ClassCastException here.
        Camera2CameraMetadata camera2CameraMetadata = (Camera2CameraMetadata) this.cameraMetadata;
        CameraCharacteristics.Key key = CameraCharacteristics.REQUEST_PIPELINE_MAX_DEPTH;
        key.getClass();
        // The key is typed as Byte and may be absent, in which case this value is null.
        Byte maxPipelineDepth = (Byte) camera2CameraMetadata.get(key);
        // Clamp the reported pipeline depth to [2, 8], defaulting to 2 when unavailable.
        if (maxPipelineDepth != null) {
            // A reported depth of 4 stays 4, 12 becomes 8, and 1 becomes 2.
            this.pipelineDepth = RangesKt.coerceIn(maxPipelineDepth.byteValue(), 2, 8);
        } else {
            this.pipelineDepth = 2;
        }
    }

    @Override // androidx.camera.camera2.pipe.Request.Listener
    public final void onStarted_uGKBvU4(RequestMetadata requestMetadata, long frameNumber, long timestamp) {
        // A null requestMetadata throws NullPointerException before any signal is sent.
        requestMetadata.getClass();
        // Sent for every started frame whatever its number or timestamp; the result of trySend is
        // ignored.
        cameraPipeResourceTrimmer.trimSignal.trySend_JP2dKIU(Unit.INSTANCE);
    }
}
