/*
 * Replaces io.rong.imkit.DefaultExtensionModule of the Rong IM / IMKit 2.x (io.rong), which no registry serves.
 */
package io.rong.imkit;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.ImagePlugin;
import io.rong.imlib.model.Conversation;

/** Stand-in for Rong IMKit's DefaultExtensionModule: the plugins offered in a conversation's input. */
public class DefaultExtensionModule {
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        List<IPluginModule> list = new ArrayList<>();
        list.add(new ImagePlugin());
        return list;
    }
}
