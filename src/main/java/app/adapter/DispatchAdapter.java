/*
 * Copies annotation member values into JSON type and field configurations, and also serves as the
 * callback object for camera session opening, texture surface delivery, video encoder setup, media
 * events, track info building, a scheduler call and a location resolution flow. Each instance
 * holds an integer kind and three untyped slots, and every interface method casts those slots to
 * the types it needs. Only applyAnnotationValue and attachCompleter branch on kind; the other
 * methods read the slots the same way whatever the kind. Some branches build further instances of
 * this class: kind 2 handles builder annotations, and kind 8 becomes the encoder's surface
 * listener, whose onSurfaceUpdate later completes the future that attachCompleter was given.
 */
package app.adapter;

import android.app.Activity;
import android.content.IntentSender;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.InputConfiguration;
import android.os.Build;
import android.util.ArrayMap;
import android.view.Surface;

import camera2impl.CaptureSessionImpl;
import camera2impl.CaptureStateUtils;
import cameracore.InitWrapper;
import core.SurfaceRequest;
import cameraplugin.TextureSurfaceProvider;
import common.StreamAction;
import encoder.EncoderInitException;
import encoder.VideoEncoder;
import geolocation.ResolutionRequester;
import locationcallbacks.ResolutionCallback;
import rendering.SurfaceCallbackWrapper;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListenableFuture;

import io.flutter.view.TextureRegistry;

import java.lang.annotation.Annotation;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

/**
 * The slots carry no type information, so the constructor used must match the interface method
 * that will be called. A mismatch surfaces as a ClassCastException, and inside
 * applyAnnotationValue that exception is caught and the call ends without any effect.
 */
public final class DispatchAdapter implements futures.FutureResolver, jsonfunction.AnnotationMemberVisitor, OnFailureListener,
        cameracore.SurfaceRequestHandler, SynchronizationGuard.CriticalSection, mediautil.EventAction,
        trackselection.TrackInfoCreator, futureutil.AsyncTransform, encoder.SurfaceUpdateListener {
    // Selects which of the merged behaviours this instance performs.
    public final int kind;
    /**
     * What this slot holds depends on the path. Kind 1 expects a TypeResolver, kind 2 the
     * Annotation being read, the field-level default a SerializeUtils, and kind 0 the
     * StreamHolder.
     */
    public final Object primary;
    /**
     * For kind 1 and the field-level default this slot holds the Annotation whose members are
     * invoked. For kind 2 it holds the TypeConfig that receives buildMethod and withPrefix, and
     * for kind 8 it holds the completer.
     */
    public final Object secondary;
    /**
     * For kind 1 this slot holds the TypeConfig being filled and for the field-level default the
     * FieldConfig. For kind 2 it holds the builder class searched for the build method, and for
     * kind 8 the SurfaceRequest.
     */
    public final Object tertiary;

    /**
     * Builds kind 6. The kind-6 branch of attachCompleter never reads tertiary, so an empty map
     * fills it.
     */
    public DispatchAdapter(rendering.GlRendererHolder primary, cameracore.InitCallback secondary) {
        this.kind = 6;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = Collections.emptyMap();
    }

    /**
     * Builds kind 0. The list is read only to build the label string that attachCompleter returns.
     */
    public DispatchAdapter(futures.StreamHolder primary, executors.CameraExecutor secondary, List tertiary) {
        this.kind = 0;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    /**
     * Lets the caller choose any kind. This class uses it to create kind 2 adapters for builder
     * annotations and kind 8 encoder surface listeners.
     */
    public DispatchAdapter(Object primary, int kind, Object secondary, Object tertiary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    /**
     * Builds kind 5, which matches kind 6 except that the object posted to is a
     * RendererInitializer rather than a GlRendererHolder.
     */
    public DispatchAdapter(video.RendererInitializer primary, cameracore.InitCallback secondary) {
        this.kind = 5;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = Collections.emptyMap();
    }

    /**
     * Gets its result by invoking target reflectively on the stored annotation and writing the
     * returned value into a config object. A member that is unrecognised, empty, zero or a
     * sentinel class leaves the config unchanged. A Throwable from the invoke call or from a cast
     * ends the call quietly.
     */
    @Override
    public void applyAnnotationValue(AccessibleObject target) {
        Object tertiaryValue = this.tertiary;
        Object primaryValue = this.primary;
        Object secondaryValue = this.secondary;
        // Kind 2 reads builder annotations and kind 1 reads type annotations. Every other kind
        // falls through to the field-level branch.
        switch (this.kind) {
            case 2:
                // Builder annotation members: buildMethod / withPrefix
                Class owner = (Class) tertiaryValue;
                String methodName = ((Method) target).getName();
                int switchIndex = -1;
                // The name is first matched by hashCode and then checked with equals, so a
                // different name that happens to share a hash still leaves switchIndex at -1. In
                // that case the method returns at the end of the kind-2 branch without changing
                // anything.
                switch (methodName.hashCode()) {
                    case 2068281583:
                        if (methodName.equals("buildMethod")) {
                            switchIndex = 0;
                            break;
                        }
                        break;
                    case 2092901112:
                        if (methodName.equals("withPrefix")) {
                            switchIndex = 1;
                            break;
                        }
                        break;
                }
                // For kind 2, primary is the annotation instance, secondary the TypeConfig being
                // filled, and tertiary the builder class in which the named build method is looked
                // up.
                Annotation annotation = (Annotation) primaryValue;
                Method method = (Method) target;
                jsoncodec.TypeConfig typeConfig = (jsoncodec.TypeConfig) secondaryValue;
                if (switchIndex == 0) {
                    try {
                        // The member's String value names a method on the builder class. If the
                        // invoke call or findMethod throws, buildMethod keeps whatever value it
                        // had before.
                        typeConfig.buildMethod = jsonbeans.ReflectionUtils.findMethod(owner, (String) method.invoke(annotation));
                        return;
                    } catch (Throwable ignored) {
                        return;
                    }
                }
                if (switchIndex == 1) {
                    try {
                        String prefix = (String) method.invoke(annotation);
                        // An empty prefix leaves withPrefix as it was, so an empty string can
                        // never clear a prefix set earlier.
                        if (!prefix.isEmpty()) {
                            typeConfig.withPrefix = prefix;
                            return;
                        }
                        return;
                    } catch (Throwable ignored) {
                        return;
                    }
                }
                return;
            case 1:
                // Type-level annotation members
                Annotation typeAnnotation = (Annotation) secondaryValue;
                // For kind 1, primary is the TypeResolver that provides the mix-in map, secondary
                // the type annotation, and tertiary the TypeConfig that receives every value.
                Method typeMethod = (Method) target;
                jsonreader.TypeResolver typeResolver = (jsonreader.TypeResolver) primaryValue;
                // getClass() is called only for its side effect: it throws NullPointerException at
                // once when the resolver slot is null. That exception is not inside the try, so
                // the caller sees it.
                typeResolver.getClass();
                String typeMethodName = typeMethod.getName();
                int typeSwitchIndex = -1;
                try {
                    // The member is invoked before its name is checked. As a result, an
                    // unrecognised member is still invoked, and any failure from it is swallowed
                    // by the outer catch.
                    Object value = typeMethod.invoke(typeAnnotation);
                    switch (typeMethodName) {
                        case "autoTypeBeforeHandler":
                            typeSwitchIndex = 12;
                            break;
                        case "autoTypeCheckHandler":
                            typeSwitchIndex = 13;
                            break;
                        case "parseFeatures":
                            typeSwitchIndex = 8;
                            break;
                        case "deserializeUsing":
                            typeSwitchIndex = 11;
                            break;
                        case "deserializeFeatures":
                            typeSwitchIndex = 9;
                            break;
                        case "seeAlsoDefault":
                            typeSwitchIndex = 1;
                            break;
                        case "typeName":
                            typeSwitchIndex = 3;
                            break;
                        case "builder":
                            typeSwitchIndex = 10;
                            break;
                        case "deserializer":
                            typeSwitchIndex = 7;
                            break;
                        case "seeAlso":
                            typeSwitchIndex = 0;
                            break;
                        case "typeKey":
                            typeSwitchIndex = 2;
                            break;
                        case "orders":
                            typeSwitchIndex = 6;
                            break;
                        case "naming":
                            typeSwitchIndex = 4;
                            break;
                        case "ignores":
                            typeSwitchIndex = 5;
                            break;
                        default:
                            typeSwitchIndex = -1;
                            break;
                    }
                    jsoncodec.TypeConfig typeInfo = (jsoncodec.TypeConfig) tertiaryValue;
                    switch (typeSwitchIndex) {
                        case 0:
                            Class[] seeAlsoClasses = (Class[]) value;
                            // An empty seeAlso array changes nothing, and that includes the
                            // auto-type flag. For example, with seeAlso {Cat.class, Dog.class},
                            // where Cat declares typeName "cat" and Dog declares none,
                            // seeAlsoNames becomes {"cat", "Dog"} and the SupportAutoType bit is
                            // ORed in.
                            if (seeAlsoClasses.length != 0) {
                                typeInfo.seeAlsoTypes = seeAlsoClasses;
                                typeInfo.seeAlsoNames = new String[seeAlsoClasses.length];
                                for (int i = 0; i < seeAlsoClasses.length; i++) {
                                    // Every seeAlso class gets a fresh TypeConfig. Its typeName is
                                    // therefore read only from that class's own annotations and
                                    // those of its mix-in, never from the outer type.
                                    Class seeAlsoClass = seeAlsoClasses[i];
                                    jsoncodec.TypeConfig seeAlsoInfo = new jsoncodec.TypeConfig();
                                    Class mixInClass = typeResolver.mixInTypes.get(seeAlsoClass);
                                    // The mix-in's annotations are visited before the class's own,
                                    // and only when the mix-in is a different class. Without that
                                    // check, a class mapped to itself would have its annotations
                                    // visited twice.
                                    if (mixInClass != null && mixInClass != seeAlsoClass) {
                                        for (Annotation mixInAnnotation : mixInClass.getDeclaredAnnotations()) {
                                            jsonbeans.ReflectionUtils.visitAnnotationMethods(mixInAnnotation.annotationType(), new jsonreader.AnnotationProcessor(mixInAnnotation, seeAlsoInfo, 2));
                                        }
                                    }
                                    for (Annotation classAnnotation : seeAlsoClass.getDeclaredAnnotations()) {
                                        jsonbeans.ReflectionUtils.visitAnnotationMethods(classAnnotation.annotationType(), new jsonreader.AnnotationProcessor(classAnnotation, seeAlsoInfo, 2));
                                    }
                                    // A null or empty typeName falls back to the class's simple
                                    // name, so every slot in seeAlsoNames is filled.
                                    String seeAlsoName = seeAlsoInfo.typeName;
                                    if (seeAlsoName == null || seeAlsoName.isEmpty()) {
                                        seeAlsoName = seeAlsoClass.getSimpleName();
                                    }
                                    typeInfo.seeAlsoNames[i] = seeAlsoName;
                                }
                                typeInfo.readerFeatures |= com.alibaba.fastjson2.JSONReader.Feature.SupportAutoType.mask;
                                return;
                            }
                            return;
                        case 1:
                            Class defaultClass = (Class) value;
                            // Void.class stands for "no default", so it never replaces an existing
                            // seeAlsoDefault.
                            if (defaultClass != Void.class) {
                                typeInfo.seeAlsoDefault = defaultClass;
                                return;
                            }
                            return;
                        case 2:
                            try {
                                String typeKey = (String) value;
                                if (!typeKey.isEmpty()) {
                                    typeInfo.typeKey = typeKey;
                                    return;
                                }
                                return;
                            } catch (Throwable ignored) {
                                return;
                            }
                        case 3:
                            String typeName = (String) value;
                            if (typeName.isEmpty()) {
                                return;
                            }
                            typeInfo.typeName = typeName;
                            return;
                        case 4:
                            // Only the enum constant's name is kept, so the naming strategy is
                            // stored as a String, not as an enum.
                            typeInfo.naming = ((Enum) value).name();
                            return;
                        case 5:
                            String[] ignores = (String[]) value;
                            // An empty ignores array leaves the earlier value. The orders case
                            // below treats an empty array the same way.
                            if (ignores.length > 0) {
                                typeInfo.ignores = ignores;
                                return;
                            }
                            return;
                        case 6:
                            String[] orders = (String[]) value;
                            if (orders.length != 0) {
                                typeInfo.orders = orders;
                                return;
                            }
                            return;
                        case 7:
                            Class deserializerClass = (Class) value;
                            // The class is taken only if it is ObjectReader or a subtype of
                            // it. Anything else is ignored without an error. deserializer and
                            // deserializeUsing write the same field, so whichever is visited later
                            // wins.
                            if (com.alibaba.fastjson2.reader.ObjectReader.class.isAssignableFrom(deserializerClass)) {
                                typeInfo.deserializer = deserializerClass;
                                return;
                            }
                            return;
                        case 8:
                            // Features are matched by constant name rather than enum type, so
                            // constants from any enum class are accepted. Only SupportAutoType,
                            // SupportArrayToBean and InitStringFieldAsEmpty change readerFeatures;
                            // every other name adds nothing.
                            Enum[] parseFeatures = (Enum[]) value;
                            for (int i = 0; i < parseFeatures.length; i++) {
                                String featureName = parseFeatures[i].name();
                                int featureIndex = -1;
                                switch (featureName) {
                                    case "TrimStringFieldValue":
                                        featureIndex = 3;
                                        break;
                                    case "SupportArrayToBean":
                                        featureIndex = 1;
                                        break;
                                    case "SupportAutoType":
                                        featureIndex = 0;
                                        break;
                                    case "InitStringFieldAsEmpty":
                                        featureIndex = 2;
                                        break;
                                    default:
                                        featureIndex = -1;
                                        break;
                                }
                                if (featureIndex == 0) {
                                    typeInfo.readerFeatures |= com.alibaba.fastjson2.JSONReader.Feature.SupportAutoType.mask;
                                } else if (featureIndex == 1) {
                                    typeInfo.readerFeatures |= com.alibaba.fastjson2.JSONReader.Feature.SupportArrayToBean.mask;
                                } else if (featureIndex == 2) {
                                    typeInfo.readerFeatures |= com.alibaba.fastjson2.JSONReader.Feature.InitStringFieldAsEmpty.mask;
                                }
                            }
                            return;
                        case 9:
                            // This cast requires the value to be a fastjson2 JSONReader.Feature
                            // array. Any other array type throws here, the outer catch takes it,
                            // and readerFeatures stays unchanged.
                            com.alibaba.fastjson2.JSONReader.Feature[] featureArray = (com.alibaba.fastjson2.JSONReader.Feature[]) value;
                            for (int i = 0; i < featureArray.length; i++) {
                                // Each enum carries its own mask, and the masks are ORed
                                // together. Repeated or overlapping features leave the result
                                // unchanged.
                                typeInfo.readerFeatures |= featureArray[i].mask;
                            }
                            return;
                        case 10:
                            try {
                                Class builderClass = (Class) value;
                                // Both void.class and Void.class mean no builder was given, so
                                // neither builderClass nor buildMethod is touched in that case.
                                if (builderClass != Void.TYPE && builderClass != Void.class) {
                                    typeInfo.builderClass = builderClass;
                                    for (Annotation declaredAnnotation : builderClass.getDeclaredAnnotations()) {
                                        Class declaredType = declaredAnnotation.annotationType();
                                        // An annotation is matched by its exact class name. It is
                                        // handed to a kind-2 adapter, which fills buildMethod and
                                        // withPrefix from its members. Every other annotation on
                                        // the builder causes a JSONBuilder lookup, so that
                                        // lookup can run once per such annotation.
                                        if (declaredType.getName().equals("com.alibaba.fastjson.annotation.JSONPOJOBuilder")) {
                                            jsonbeans.ReflectionUtils.visitAnnotationMethods(declaredType, new DispatchAdapter(declaredAnnotation, 2, typeInfo, builderClass));
                                        } else {
                                            com.alibaba.fastjson2.annotation.JSONBuilder builderAnnotation = (com.alibaba.fastjson2.annotation.JSONBuilder) builderClass.getAnnotation(com.alibaba.fastjson2.annotation.JSONBuilder.class);
                                            if (builderAnnotation != null) {
                                                typeInfo.buildMethod = jsonbeans.ReflectionUtils.findMethod(builderClass, builderAnnotation.buildMethod());
                                                String prefix = builderAnnotation.withPrefix();
                                                if (!prefix.isEmpty()) {
                                                    typeInfo.withPrefix = prefix;
                                                }
                                            }
                                        }
                                    }
                                    // When no annotation supplied a build method, the builder is
                                    // searched first for a method named build and then for one
                                    // named create. A buildMethod that is already set is kept.
                                    if (typeInfo.buildMethod == null) {
                                        typeInfo.buildMethod = jsonbeans.ReflectionUtils.findMethod(builderClass, "build");
                                    }
                                    if (typeInfo.buildMethod == null) {
                                        typeInfo.buildMethod = jsonbeans.ReflectionUtils.findMethod(builderClass, "create");
                                        return;
                                    }
                                    return;
                                }
                                return;
                            } catch (Throwable ignored) {
                                return;
                            }
                        case 11:
                            Class usingClass = (Class) value;
                            // This check is the same as the one for deserializer. An ObjectReader
                            // class from either member overwrites the other's value.
                            if (com.alibaba.fastjson2.reader.ObjectReader.class.isAssignableFrom(usingClass)) {
                                typeInfo.deserializer = usingClass;
                                return;
                            }
                            return;
                        case 12:
                        case 13:
                            try {
                                Class handlerClass = (Class) value;
                                // Both autoTypeBeforeHandler and autoTypeCheckHandler come here
                                // and write the same field. The bare AutoTypeBeforeHandler
                                // interface is taken as the unset value, so only a class that
                                // implements it is stored.
                                if (handlerClass != com.alibaba.fastjson2.JSONReader.AutoTypeBeforeHandler.class) {
                                    if (com.alibaba.fastjson2.JSONReader.AutoTypeBeforeHandler.class.isAssignableFrom(handlerClass)) {
                                        typeInfo.autoTypeHandler = handlerClass;
                                        return;
                                    }
                                    return;
                                }
                                return;
                            } catch (Throwable ignored) {
                                return;
                            }
                    }
                    return;
                } catch (Throwable ignored) {
                    return;
                }
            default:
                // Field-level annotation members
                Annotation fieldAnnotation = (Annotation) secondaryValue;
                // In the field-level branch, primary is a SerializeUtils that is only
                // null-checked, secondary is the annotation, and tertiary is the FieldConfig that
                // receives the values.
                Method fieldMethod = (Method) target;
                jsonwriter.SerializeUtils serializeUtils = (jsonwriter.SerializeUtils) primaryValue;
                serializeUtils.getClass();
                String fieldMethodName = fieldMethod.getName();
                int fieldSwitchIndex = -1;
                try {
                    // As in the type branch, the member is invoked before the name switch. A
                    // failure from any member, recognised or not, is swallowed by the catch at the
                    // end of this branch.
                    Object fieldValue = fieldMethod.invoke(fieldAnnotation);
                    switch (fieldMethodName) {
                        case "jsonDirect":
                            fieldSwitchIndex = 9;
                            break;
                        case "defaultValue":
                            fieldSwitchIndex = 3;
                            break;
                        case "serialize":
                            fieldSwitchIndex = 5;
                            break;
                        case "serialzeFeatures":
                            fieldSwitchIndex = 7;
                            break;
                        case "label":
                            fieldSwitchIndex = 2;
                            break;
                        case "serializeUsing":
                            fieldSwitchIndex = 8;
                            break;
                        case "unwrapped":
                            fieldSwitchIndex = 6;
                            break;
                        case "ordinal":
                            fieldSwitchIndex = 4;
                            break;
                        case "format":
                            fieldSwitchIndex = 1;
                            break;
                        case "name":
                            fieldSwitchIndex = 0;
                            break;
                        default:
                            fieldSwitchIndex = -1;
                            break;
                    }
                    jsoncodec.FieldConfig fieldConfig = (jsoncodec.FieldConfig) tertiaryValue;
                    switch (fieldSwitchIndex) {
                        case 0:
                            String name = (String) fieldValue;
                            // An empty name keeps the field's existing name. An annotation with a
                            // blank name therefore does not rename the field.
                            if (name.isEmpty()) {
                                return;
                            }
                            fieldConfig.name = name;
                            return;
                        case 1:
                            String format = (String) fieldValue;
                            // The format string is passed on without any check. How an empty or
                            // invalid format is treated is left to applyFormat.
                            jsonwriter.SerializeUtils.applyFormat(fieldConfig, format);
                            return;
                        case 2:
                            try {
                                String label = (String) fieldValue;
                                if (!label.isEmpty()) {
                                    fieldConfig.label = label;
                                    return;
                                }
                                return;
                            } catch (Throwable ignored) {
                                return;
                            }
                        case 3:
                            try {
                                String defaultValue = (String) fieldValue;
                                if (!defaultValue.isEmpty()) {
                                    fieldConfig.defaultValue = defaultValue;
                                    return;
                                }
                                return;
                            } catch (Throwable ignored) {
                                return;
                            }
                        case 4:
                            try {
                                Integer ordinal = (Integer) fieldValue;
                                // An ordinal of 0 is skipped, so it can never overwrite a non-zero
                                // ordinal set from another annotation.
                                if (ordinal.intValue() != 0) {
                                    fieldConfig.ordinal = ordinal;
                                    return;
                                }
                                return;
                            } catch (Throwable ignored) {
                                return;
                            }
                        case 5:
                            // serialize=false marks the field as ignored. serialize=true does not
                            // reset ignore, so once a field is ignored it stays ignored.
                            if (!((Boolean) fieldValue).booleanValue()) {
                                fieldConfig.ignore = true;
                                return;
                            }
                            return;
                        case 6:
                            try {
                                if (((Boolean) fieldValue).booleanValue()) {
                                    // unwrapped=true ORs a fixed constant into the field's feature
                                    // mask. false leaves the mask unchanged.
                                    fieldConfig.features |= 2251799813685248L;
                                    return;
                                }
                                return;
                            } catch (Throwable ignored) {
                                return;
                            }
                        case 7:
                            Enum[] serializeFeatures = (Enum[]) fieldValue;
                            jsonwriter.SerializeUtils.applySerializeFeatures(fieldConfig, serializeFeatures);
                            return;
                        case 8:
                            Class serializerClass = (Class) fieldValue;
                            // Only ObjectWriter classes are accepted. Any other class is dropped
                            // without an error, and the previous serializeUsing stays.
                            if (com.alibaba.fastjson2.writer.ObjectWriter.class.isAssignableFrom(serializerClass)) {
                                fieldConfig.serializeUsing = serializerClass;
                                return;
                            }
                            return;
                        case 9:
                            if (((Boolean) fieldValue).booleanValue()) {
                                // jsonDirect=true ORs a second fixed constant into the same mask,
                                // so both flags can be set on one field.
                                fieldConfig.features |= 4503599627370496L;
                                return;
                            }
                            return;
                    }
                    return;
                } catch (Throwable ignored) {
                    return;
                }
        }
    }

    /**
     * Forwards a single event to the listener it is given. The window index comes from the stored
     * entry, and the period id and load data come from the other two slots.
     */
    @Override
    public void accept(Object obj) {
        source.MediaEventListener eventListener = (source.MediaEventListener) obj;
        source.ListenerEntry eventWindow = (source.ListenerEntry) this.primary;
        eventListener.onEvent(eventWindow.windowIndex, (media.PeriodId) this.secondary, (source.LoadData) this.tertiary);
    }

    /**
     * Receives the resolved Surfaces for the session's surfaces and opens the capture session.
     * Everything here runs under the session's lock, so the state check, the surface map update
     * and the state change are seen together. States 0, 7 and 2 fail with IllegalStateException,
     * state 3 proceeds, and any other state fails with CancellationException.
     */
    @Override
    public ListenableFuture apply(Object obj) {
        CaptureSessionImpl captureSessionImpl = (CaptureSessionImpl) this.primary;
        CaptureSessionConfig sessionConfig = (CaptureSessionConfig) this.secondary;
        CameraDevice cameraDevice = (CameraDevice) this.tertiary;
        List incomingSurfaces = (List) obj;
        synchronized (captureSessionImpl.lock) {
            int stateOrdinal = CaptureStateUtils.ordinalOf(captureSessionImpl.state);
            if (stateOrdinal != 0 && stateOrdinal != 7 && stateOrdinal != 2) {
                if (stateOrdinal == 3) {
                    captureSessionImpl.surfaceMap.clear();
                    int i = 0;
                    // Each incoming Surface is paired by index with the session's surfaces list,
                    // so incomingSurfaces must not outnumber surfaces or get(i) throws. If the list
                    // is shorter, the remaining session surfaces stay unmapped. The map is cleared
                    // first so no pairing from an earlier attempt survives.
                    while (i < incomingSurfaces.size()) {
                        captureSessionImpl.surfaceMap.put((ManagedSurface) captureSessionImpl.surfaces.get(i), (Surface) incomingSurfaces.get(i));
                        i++;
                    }
                    // The state moves to 7 before the session is actually opened. A second apply
                    // made while this one is still running finds state 7 and gets an
                    // IllegalStateException future.
                    captureSessionImpl.setState(7);
                    logging.Logger.debug("CaptureSession", "Opening capture session.");
                    // The session's own state callback comes first in the list, followed by a
                    // composite of the config's session callbacks. Both are notified through one
                    // listener.
                    camera2impl.CompositeSessionStateListener combinedListener = new camera2impl.CompositeSessionStateListener(Arrays.asList(new camera2impl.SessionStateListener[]{captureSessionImpl.stateCallback, new camera2impl.CompositeSessionStateListener(sessionConfig.sessionStateCallbacks, 1)}), 2);
                    CaptureRequestConfig captureRequestConfig = sessionConfig.repeatingCaptureConfig;
                    common.ReadableConfigWrapper interopConfig = new camera2interop.InteropConfig(captureRequestConfig.options);
                    HashSet requestSurfaces = new HashSet();
                    ArrayList captureCallbacks = new ArrayList();
                    requestSurfaces.addAll(captureRequestConfig.surfaces);
                    MutableParameterSet mutableOptions = MutableParameterSet.from(captureRequestConfig.options);
                    int templateType = captureRequestConfig.templateType;
                    captureCallbacks.addAll(captureRequestConfig.cameraCaptureCallbacks);
                    boolean useRepeatingSurface = captureRequestConfig.useRepeatingSurface;
                    // The tags are copied into a new map, so the request built below does not
                    // share the map that belongs to the repeating config.
                    ArrayMap tagCopy = new ArrayMap();
                    TagBundle sourceTags = captureRequestConfig.tags;
                    for (String key : (Set<String>) sourceTags.values.keySet()) {
                        tagCopy.put(key, sourceTags.values.get(key));
                    }
                    MutableTagBundle requestTags = new MutableTagBundle(tagCopy);
                    boolean postviewEnabled = captureRequestConfig.postviewEnabled;
                    Map matchedConfigs = new HashMap();
                    // Existing output configurations are matched only when the session reports
                    // support and the device runs Android 15 (VANILLA_ICE_CREAM) or later.
                    // Otherwise matchedConfigs stays empty and every output is created fresh.
                    if (captureSessionImpl.outputConfigsSupported && Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                        matchedConfigs = CaptureSessionImpl.matchOutputConfigs(CaptureSessionImpl.toOutputConfigs(sessionConfig.outputConfigs), captureSessionImpl.surfaceMap);
                    }
                    ArrayList outputHolders = new ArrayList();
                    ConfigOption physicalCameraIdOption = camera2interop.InteropConfig.PHYSICAL_CAMERA_ID;
                    // When the interop options set no physical camera id, this is null and the
                    // outputs are created without one.
                    String physicalCameraId = (String) interopConfig.options.retrieveOptionOrDefault(physicalCameraIdOption, null);
                    Iterator outputIterator = sessionConfig.outputConfigs.iterator();
                    while (outputIterator.hasNext()) {
                        OutputSurfaceConfig outputConfig = (OutputSurfaceConfig) outputIterator.next();
                        camera2params.OutputConfigurationHolder matchedHolder = (captureSessionImpl.outputConfigsSupported && Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) ? (camera2params.OutputConfigurationHolder) matchedConfigs.get(outputConfig) : null;
                        if (matchedHolder == null) {
                            camera2params.OutputConfigurationHolder createdHolder = captureSessionImpl.createOutputConfig(outputConfig, captureSessionImpl.surfaceMap, physicalCameraId);
                            // A stream use case is applied only to holders created here. Matched
                            // holders are used as they are.
                            if (captureSessionImpl.streamUseCaseMap.containsKey(outputConfig.surface)) {
                                createdHolder.impl.setStreamUseCase(((Long) captureSessionImpl.streamUseCaseMap.get(outputConfig.surface)).longValue());
                            }
                            outputHolders.add(createdHolder);
                        } else {
                            outputHolders.add(matchedHolder);
                        }
                    }
                    ArrayList filteredConfigs = CaptureSessionImpl.filterOutputConfigs(outputHolders);
                    int sessionType = sessionConfig.sessionType;
                    camera2impl.CaptureSessionOpener sessionOpener = captureSessionImpl.sessionOpener;
                    // The opener's stateCallback is shared state and is replaced on every call. It
                    // has to be set before openCaptureSession so that the combined listener
                    // receives the session callbacks.
                    sessionOpener.stateCallback = combinedListener;
                    camera2impl.SessionStateCallback sessionStateCallback = new camera2impl.SessionStateCallback(sessionOpener, 1);
                    executors.CameraExecutor cameraExecutor = sessionOpener.executor;
                    camera2params.SessionConfigurationHolder sessionConfiguration = new camera2params.SessionConfigurationHolder(sessionType, filteredConfigs, cameraExecutor, sessionStateCallback);
                    // An input configuration is added only for the zero-shutter-lag template, and
                    // only when the config actually provides one.
                    if (sessionConfig.repeatingCaptureConfig.templateType == CameraDevice.TEMPLATE_ZERO_SHUTTER_LAG) {
                        InputConfiguration inputConfiguration = sessionConfig.inputConfiguration;
                        if (inputConfiguration != null) {
                            camera2params.InputConfigWrapper inputConfigWrapper = camera2params.InputConfigWrapper.wrap(inputConfiguration);
                            sessionConfiguration.impl.setInputConfiguration(inputConfigWrapper);
                        }
                    }
                    try {
                        // A fresh CaptureRequestConfig is built from copies of the surfaces,
                        // options, callbacks and tags. Its last argument is null.
                        ArrayList surfaceList = new ArrayList(requestSurfaces);
                        ParameterSet optionSet = ParameterSet.from(mutableOptions);
                        ArrayList callbackList = new ArrayList(captureCallbacks);
                        ArrayMap tagMap = new ArrayMap();
                        for (String tagKey : (Set<String>) requestTags.values.keySet()) {
                            tagMap.put(tagKey, requestTags.values.get(tagKey));
                        }
                        TagBundle tags = new TagBundle(tagMap);
                        // The request is used only as session parameters. When the factory returns
                        // null, the session opens without them.
                        CaptureRequest captureRequest = requestbuilder.CaptureRequestFactory.build(new CaptureRequestConfig(surfaceList, optionSet, templateType, postviewEnabled, callbackList, useRepeatingSurface, tags, null), cameraDevice, captureSessionImpl.configuredSurfaces);
                        if (captureRequest != null) {
                            sessionConfiguration.impl.setSessionParameters(captureRequest);
                        }
                    } catch (CameraAccessException e) {
                        // A CameraAccessException thrown while the session-parameter request is
                        // built becomes a failed future instead of an exception thrown to the
                        // caller.
                        return new futureutil.FailedFuture(e, 1);
                    }
                    // The returned future is the opener's result for this device, configuration
                    // and the session's own surface list.
                    return captureSessionImpl.sessionOpener.openCaptureSession(cameraDevice, sessionConfiguration, captureSessionImpl.surfaces);
                }
                return new futureutil.FailedFuture(new CancellationException("openCaptureSession() not execute in state: " + CaptureStateUtils.nameOf(captureSessionImpl.state)), 1);
            }
            return new futureutil.FailedFuture(new IllegalStateException("openCaptureSession() should not be possible in state: " + CaptureStateUtils.nameOf(captureSessionImpl.state)), 1);
        }
    }

    @Override
    public void onSurfaceRequested(SurfaceRequest surfaceRequest) {
        // For this path, primary is the provider, secondary the Flutter surface producer and
        // tertiary the result listener passed into the wrapper.
        TextureSurfaceProvider textureSurfaceProvider = (TextureSurfaceProvider) this.primary;
        textureSurfaceProvider.getClass();
        callbacks.SurfaceLifecycleCallback lifecycleCallback = new callbacks.SurfaceLifecycleCallback(surfaceRequest, 10);
        TextureRegistry.SurfaceProducer surfaceProducer = (TextureRegistry.SurfaceProducer) this.secondary;
        // The callback and size are set before the forced new surface is taken, so the surface
        // matches the requested resolution. Each request's result callback runs on a thread of its
        // own, which ends once the callback has run.
        surfaceProducer.setCallback(lifecycleCallback);
        surfaceProducer.setSize(surfaceRequest.resolution.getWidth(), surfaceRequest.resolution.getHeight());
        Surface surface = surfaceProducer.getForcedNewSurface();
        // The result wrapper holds the provider, the exact Surface that was handed out and the
        // listener, so the outcome of the request can be matched to this surface.
        surfaceRequest.provideSurface(surface, command -> new Thread(command).start(), new SurfaceCallbackWrapper(textureSurfaceProvider, surface, (cameraapi.SurfaceResultListener) this.tertiary));
    }

    @Override
    public ImmutableList createTrackInfos(int rendererIndex, S0.Y_2 trackGroup, int[] formatSupports) {
        ImmutableList.Builder builder = ImmutableList.builder();
        // One item is made per track, for indices 0 to length-1. formatSupports must hold at least
        // trackGroup.length entries or indexing throws.
        for (int trackIndex = 0; trackIndex < trackGroup.length; trackIndex++) {
            // Every item shares the renderer index, the track group, the selection parameters and
            // the two strings from the slots. Only the track index and its format support value
            // differ between items.
            builder.add(new trackselection.TrackInfo(rendererIndex, trackGroup, trackIndex, (trackselection.TrackSelectionParameters) this.primary, formatSupports[trackIndex], (String) this.secondary, (String) this.tertiary));
        }
        return builder.build();
    }

    /**
     * Calls the scheduler method on the stored scheduler, transport context and event, and returns
     * its result unchanged.
     */
    @Override
    public Object execute() {
        return DefaultScheduler.a((DefaultScheduler) this.primary, (TransportContext) this.secondary, (EventInternal) this.tertiary);
    }

    /**
     * Only kinds 0, 5 and 6 have their own branch. Every other kind expects primary to be a
     * VideoEncoderSession, secondary a SurfaceRequest and tertiary an EncoderConfig. The
     * returned string is a label for the completer.
     */
    @Override
    public Object attachCompleter(concurrency.FutureCompleter callback) {
        switch (this.kind) {
            // Kind 0: cancelling the completer runs a StreamAction on the camera executor, and the
            // holder's result is passed to the completer through a CompleterCallback on that same
            // executor.
            case 0:
                futures.StreamHolder streamHolder = (futures.StreamHolder) this.primary;
                StreamAction streamAction = new StreamAction(streamHolder, 7);
                executors.CameraExecutor cameraExecutor = (executors.CameraExecutor) this.secondary;
                callback.addCancellationListener(streamAction, cameraExecutor);
                futures.FutureUtils.addCallback(streamHolder, new CompleterCallback(0, callback), cameraExecutor);
                // The label includes the list's toString output. For example, a list holding two
                // surfaces gives "surfaceList[" followed by both elements and "]".
                return "surfaceList[" + ((List) this.tertiary) + "]";
            case 5:
                video.RendererInitializer rendererInitializer = (video.RendererInitializer) this.primary;
                // This getClass() call throws NullPointerException before anything is posted when
                // the initializer slot is null. Kind 6 below does the same for its holder.
                rendererInitializer.getClass();
                rendererInitializer.post(new InitWrapper(rendererInitializer, (cameracore.InitCallback) this.secondary, callback), new com.google.android.datatransport.runtime.scheduling.jobscheduling.a_2(7));
                return "Init GlRenderer";
            case 6:
                rendering.GlRendererHolder glRendererHolder = (rendering.GlRendererHolder) this.primary;
                glRendererHolder.getClass();
                glRendererHolder.post(new InitWrapper(glRendererHolder, (cameracore.InitCallback) this.secondary, callback), new com.google.android.datatransport.runtime.scheduling.jobscheduling.a_2(7));
                return "Init GlRenderer";
            default:
                pipeline.VideoEncoderSession encoderSession = (pipeline.VideoEncoderSession) this.primary;
                SurfaceRequest surfaceRequest = (SurfaceRequest) this.secondary;
                encoder.EncoderConfig encoderConfig = (encoder.EncoderConfig) this.tertiary;
                try {
                    core.EncoderProvider encoderProvider = encoderSession.encoderProvider;
                    Executor encoderExecutor = encoderSession.encoderExecutor;
                    int sessionType = surfaceRequest.sessionType;
                    encoderProvider.getClass();
                    // The new encoder is stored on the session before its input type is checked,
                    // so videoEncoder is set even when the check below fails.
                    VideoEncoder videoEncoder = new VideoEncoder(encoderExecutor, encoderConfig, sessionType);
                    encoderSession.videoEncoder = videoEncoder;
                    encoder.EncoderInputSource encoderInput = videoEncoder.input;
                    // Only a surface input can be used here. Any other input type fails the
                    // completer with an AssertionError, and no listener is installed.
                    if (!(encoderInput instanceof encoder.SurfaceEncoderInput)) {
                        callback.setException(new AssertionError("The EncoderInput of video isn't a SurfaceInput."));
                    } else {
                        encoder.SurfaceEncoderInput surfaceInput = (encoder.SurfaceEncoderInput) encoderInput;
                        executors.CameraExecutor callbackExecutor = encoderSession.callbackExecutor;
                        // This kind-8 instance holds the session, the completer and the request,
                        // which its onSurfaceUpdate needs in order to complete the future.
                        DispatchAdapter surfaceListener = new DispatchAdapter(encoderSession, 8, callback, surfaceRequest);
                        Surface surface;
                        // The listener and its executor are installed, and the current surface is
                        // read, in one block under the input's lock.
                        synchronized (surfaceInput.lock) {
                            surfaceInput.surfaceListener = surfaceListener;
                            callbackExecutor.getClass();
                            surfaceInput.listenerExecutor = callbackExecutor;
                            surface = surfaceInput.surface;
                        }
                        // When a surface already exists, the update is posted right away, so the
                        // listener does not wait for a change that may never arrive. A null
                        // surface means nothing is posted here.
                        if (surface != null) {
                            try {
                                callbackExecutor.execute(new tasks.SurfaceUpdateTask(23, surfaceListener, surface));
                            } catch (RejectedExecutionException rejectedException) {
                                // If the executor rejects the task, the rejection is only logged
                                // and this call does not complete the completer.
                                logging.Logger.warn(surfaceInput.owner.tag, "Unable to post to the supplied executor.", rejectedException);
                            }
                        }
                    }
                } catch (EncoderInitException exception) {
                    // A failed encoder build is logged and sent to the completer. The label below
                    // is returned in either case.
                    logging.Logger.warn("VideoEncoderSession", "Unable to initialize video encoder.", exception);
                    callback.setException(exception);
                }
                return "ConfigureVideoEncoderFuture " + encoderSession.toString();
        }
    }

    /**
     * This is kind 8, the encoder's surface listener that attachCompleter installs: primary is the
     * VideoEncoderSession, secondary the completer and tertiary the SurfaceRequest.
     */
    @Override
    public void onSurfaceUpdate(Surface surface) {
        pipeline.VideoEncoderSession encoderSession = (pipeline.VideoEncoderSession) this.primary;
        concurrency.FutureCompleter callback = (concurrency.FutureCompleter) this.secondary;
        SurfaceRequest surfaceRequest = (SurfaceRequest) this.tertiary;
        // An initializing session hands the surface to the request and becomes ready (4), unless
        // the request was serviced elsewhere, which ends the session. A ready session only logs;
        // any other state completes with no encoder.
        if (encoderSession.state == 2) {
            // Reaching this point with a request that is already serviced completes the future
            // with null and ends the session at once, so the surface is never offered.
            if (surfaceRequest.isServiced()) {
                callback.set(null);
                encoderSession.terminateNow();
                return;
            }
            encoderSession.activeSurface = surface;
            // Completion of the surface request is reported to the session's own handler on the
            // callback executor.
            surfaceRequest.provideSurface(surface, encoderSession.callbackExecutor, encoderSession::onSurfaceRequestComplete);
            encoderSession.state = 4;
            // The state becomes 4 before the encoder is published. A later update in this session
            // then only logs, and the completer is not set a second time.
            callback.set(encoderSession.videoEncoder);
        } else if (encoderSession.state == 4) {
            logging.Logger.warn("VideoEncoderSession", "Surface is updated in READY state: " + surface);
        } else {
            callback.set(null);
        }
    }

    @Override
    public void onFailure(Exception exc) {
        // For this path, primary is the requester, secondary an Activity that may be null and
        // tertiary the callback that receives error code 3.
        ResolutionRequester resolutionRequester = (ResolutionRequester) this.primary;
        resolutionRequester.getClass();
        ResolutionCallback resolutionCallback = (ResolutionCallback) this.tertiary;
        // The resolvable path needs a non-null Activity and status code 6. If either is missing,
        // or if the resolution intent cannot be sent, error 3 is reported instead.
        if (exc instanceof ResolvableApiException) {
            Activity activity = (Activity) this.secondary;
            if (activity == null) {
                resolutionCallback.onError(3);
                return;
            }
            ResolvableApiException resolvableApiException = (ResolvableApiException) exc;
            if (resolvableApiException.getStatusCode() != 6) {
                resolutionCallback.onError(3);
                return;
            }
            try {
                // Resolution is started with the requester's requestCode, so that code identifies
                // the result that comes back to the Activity.
                resolvableApiException.startResolutionForResult(activity, resolutionRequester.requestCode);
                return;
            } catch (IntentSender.SendIntentException unused) {
                resolutionCallback.onError(3);
                return;
            }
        }
        // A failure that is not resolvable must be an ApiException, or this cast throws. Status
        // code 8502 resumes the requester's pending request, and any other code reports error 3.
        if (((ApiException) exc).getStatusCode() == 8502) {
            resolutionRequester.resumeRequest(resolutionRequester.pendingRequest);
        } else {
            resolutionCallback.onError(3);
        }
    }
}
