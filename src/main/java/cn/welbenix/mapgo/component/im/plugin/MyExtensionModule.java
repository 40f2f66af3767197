/*
 * Replaces the default chat input plugins with three new instances, in the order image, camera,
 * location, and returns the same set for every conversation type. Fresh instances on each call
 * keep the state a plugin saves on click from being shared between conversations.
 */
package cn.welbenix.mapgo.component.im.plugin;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.ImagePlugin;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class MyExtensionModule extends DefaultExtensionModule {

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        List<IPluginModule> pluginModules = new ArrayList<>();
        ImagePlugin imagePlugin = new ImagePlugin();
        CameraPlugin cameraPlugin = new CameraPlugin();
        LocationPlugin locationPlugin = new LocationPlugin();
        pluginModules.add(imagePlugin);
        pluginModules.add(cameraPlugin);
        pluginModules.add(locationPlugin);
        return pluginModules;
    }
}
