/*
 * Tracks a camera capture session and builds its output configurations. The session is its own
 * state callback: onConfigured and onConfigureFailed change state under lock, so reads of state
 * should hold the same lock. For outputs, toOutputConfigs groups requests by non-negative group
 * id, and matchOutputConfigs builds one surface-sharing configuration per group.
 * createOutputConfig covers a single output, and filterOutputConfigs drops repeated holders.
 */
package camera2impl;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.params.OutputConfiguration;
import android.view.Surface;

import app.adapter.OutputSurfaceConfig;
import camera2params.OutputConfigurationHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/**
 * A capture session. Its state is a CaptureStateUtils code; its own listener moves an opening session to OPENED, or
 * to RELEASED when the device could not configure it.
 */
public final class CaptureSessionImpl implements SessionStateListener {
    public final Object lock = new Object();
    /**
     * Starts at code 1; the callbacks here only ever set 2 or 8.
     */
    public int state = 1;
    public final Map surfaceMap = new HashMap();
    public List surfaces = new ArrayList();
    public final SessionStateListener stateCallback = this;
    public boolean outputConfigsSupported;
    public final Map streamUseCaseMap = new HashMap();
    public final CaptureSessionOpener sessionOpener;
    public final Map configuredSurfaces = new HashMap();

    public CaptureSessionImpl(CaptureSessionOpener sessionOpener) {
        this.sessionOpener = sessionOpener;
    }

    public void setState(int state) {
        this.state = state;
    }

    @Override
    public void onConfigured(CameraCaptureSession session) {
        synchronized (lock) {
            setState(2);
        }
    }

    @Override
    public void onConfigureFailed(CameraCaptureSession session) {
        synchronized (lock) {
            setState(8);
        }
    }

    /** One output configuration for the mapped surface, on the given physical camera if there is one. */
    public OutputConfigurationHolder createOutputConfig(OutputSurfaceConfig config, Map surfaceMap, String physicalCameraId) {
        // The surface is looked up by the config's surface key, so surfaceMap must hold an entry
        // for it.
        OutputConfiguration configuration = new OutputConfiguration(config.groupId, (Surface) surfaceMap.get(config.surface));
        // With no physical camera id, the output goes to the logical camera.
        if (physicalCameraId != null) {
            configuration.setPhysicalCameraId(physicalCameraId);
        }
        return new OutputConfigurationHolder(configuration);
    }

    /** The outputs that share a group, by group id. */
    public static Map toOutputConfigs(List configs) {
        Map<Integer, List<OutputSurfaceConfig>> groups = new HashMap<>();
        for (OutputSurfaceConfig config : (List<OutputSurfaceConfig>) configs) {
            // Outputs with a negative group id are left out, so only real groups come back; ids
            // -1, 2, 2 give {2: [second, third]}.
            if (config.groupId >= 0) {
                groups.computeIfAbsent(config.groupId, id -> new ArrayList<>()).add(config);
            }
        }
        return groups;
    }

    /** Each output of a group gets the group's one shared output configuration over the group's mapped surfaces. */
    public static Map matchOutputConfigs(Map groups, Map surfaceMap) {
        Map<OutputSurfaceConfig, OutputConfigurationHolder> matched = new HashMap<>();
        for (Map.Entry<Integer, List<OutputSurfaceConfig>> group : ((Map<Integer, List<OutputSurfaceConfig>>) groups).entrySet()) {
            OutputConfiguration shared = null;
            for (OutputSurfaceConfig config : group.getValue()) {
                Surface surface = (Surface) surfaceMap.get(config.surface);
                // The first surface of a group creates the configuration and turns on surface
                // sharing, which addSurface on the later surfaces needs.
                if (shared == null) {
                    shared = new OutputConfiguration(group.getKey(), surface);
                    shared.enableSurfaceSharing();
                } else {
                    shared.addSurface(surface);
                }
            }
            OutputConfigurationHolder holder = new OutputConfigurationHolder(shared);
            // Every member gets the same holder, so a group of two yields two map entries that
            // point at one configuration.
            for (OutputSurfaceConfig config : group.getValue()) {
                matched.put(config, holder);
            }
        }
        return matched;
    }

    /** The output configurations without repeats, in order. */
    public static ArrayList filterOutputConfigs(ArrayList holders) {
        // LinkedHashSet keeps each first occurrence in order, so [h1, h1, h2] becomes [h1, h2]; a
        // group's shared holder thus appears once.
        return new ArrayList(new LinkedHashSet(holders));
    }
}
