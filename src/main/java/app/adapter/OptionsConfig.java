/*
 * Describes read access to options that each carry a priority, plus two static helpers that
 * combine such configs. merge copies the base config into a builder, then calls mergeOption for
 * each key of the override. mergeOption writes the source's value and priority, except that
 * resolution selections are merged field by field. The builder is finally turned back into a
 * ParameterSet.
 */
package app.adapter;

import java.util.Objects;
import java.util.Set;

/** A set of options, each stored together with an {@link OptionPriority}. */
public interface OptionsConfig {



  /**
   * Writes one option from source into builder with the source's priority. Destination is read
   * only for resolution selections.
   */
  static void mergeOption(
      MutableParameterSet builder,
      OptionsConfig destination,
      OptionsConfig source,
      ConfigOption option) {
    if (Objects.equals(option, OutputConfig.RESOLUTION_SELECTION)) {
      // Resolution selections are combined field by field; the source's values win and the
      // destination's values fill in what the source leaves null.
      selection.ResolutionSelection destinationSelector =
          (selection.ResolutionSelection) destination.retrieveOptionOrDefault(option, null);
      selection.ResolutionSelection sourceSelector =
          (selection.ResolutionSelection) source.retrieveOptionOrDefault(option, null);
      // The source's priority is used even for fields taken from the destination's selection.
      OptionPriority priority = source.getOptionPriority(option);
      // First, substitute null
      if (destinationSelector == null) {
        // When the destination has none, the source's selection is taken whole, even if it is
        // null. When the source has none, the destination's selection stays.
        destinationSelector = sourceSelector;
      } else if (sourceSelector != null) {
        selection.SizeFilter resolutionFilter =
            sourceSelector.resolutionFilter == null
                ? destinationSelector.resolutionFilter
                : sourceSelector.resolutionFilter;
        selection.FallbackRule fallbackStrategy =
            sourceSelector.fallbackStrategy == null
                ? destinationSelector.fallbackStrategy
                : sourceSelector.fallbackStrategy;
        common.AspectRatioRule aspectRatioStrategy =
            sourceSelector.aspectRatioStrategy == null
                ? destinationSelector.aspectRatioStrategy
                : sourceSelector.aspectRatioStrategy;
        destinationSelector =
            new selection.ResolutionSelection(resolutionFilter, fallbackStrategy, aspectRatioStrategy);
      }
      builder.insertOption(option, priority, destinationSelector);
      return;
    }

    // Every other option is copied from the source as is, replacing any value the destination had.
    builder.insertOption(option, source.getOptionPriority(option), source.retrieveOption(option));
  }

  Object retrieveOption(ConfigOption option);

  Object retrieveOptionWithPriority(ConfigOption option, OptionPriority priority);

  Object retrieveOptionOrDefault(
      ConfigOption option,
      Object  valueInstanceIfOptionDoesNotExist);

  boolean containsOption(ConfigOption option);

  void forEachOption(options.OptionVisitor consumer);

  OptionPriority getOptionPriority(ConfigOption option);


    Set getPriorities(ConfigOption option);

  Set listKeys();

  /**
   * Merges two configs: the options of {@code overrideConfig} are inserted over a copy of
   * {@code baseConfig}.
   */
  static ParameterSet merge(
      OptionsConfig overrideConfig, OptionsConfig baseConfig) {
    // When both are null, the shared empty set is returned. When only the base is present, the
    // result is a copy of it.
    if (overrideConfig == null && baseConfig == null) {
      return ParameterSet.EMPTY;
    }

    MutableParameterSet mergedMutOptsBuilder;
    if (baseConfig != null) {
      mergedMutOptsBuilder = MutableParameterSet.from(baseConfig);
    } else {
      mergedMutOptsBuilder = MutableParameterSet.create();
    }
    if (overrideConfig != null) {
      for (ConfigOption option : (Set<ConfigOption>) overrideConfig.listKeys()) {
        // The builder serves as both destination and target, so each override option is merged
        // with whatever the base already placed there.
        mergeOption(mergedMutOptsBuilder, mergedMutOptsBuilder, overrideConfig, option);
      }
    }

    return ParameterSet.from(mergedMutOptsBuilder);
  }
}
