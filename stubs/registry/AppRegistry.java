// Flutter engine stand-in: the injector that hands out the engine's loader, here the asset-key formatter.
package registry;

import format.ValueFormatter;

public class AppRegistry {
    private static final AppRegistry INSTANCE = new AppRegistry();

    public final Object formatter = new ValueFormatter();

    public static AppRegistry instance() {
        return INSTANCE;
    }
}
