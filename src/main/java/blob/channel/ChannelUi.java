/*
 * Mutable holder for a channel's UI pieces. Callers append to the menus and actions lists, and
 * compressorGraph starts null until set.
 */
package blob.channel;

import blob.actions.StripAction;
import blob.menu.MenuBase;

import java.util.ArrayList;
import java.util.List;

// What a channel shows: its menus, settings submenus, actions and compressor graph.
public class ChannelUi {
    public final List<MenuBase> menus = new ArrayList<>();
    public final SettingsMenu settingsMenu = new SettingsMenu();
    public final List<StripAction> actions = new ArrayList<>();
    public Object compressorGraph;

    public void addMenu(MenuBase menu) {
        menus.add(menu);
    }

    public static class SettingsMenu {
        public final List<MenuBase> submenus = new ArrayList<>();

        /**
         * The expanded flag is not stored; the menu is appended even if already present, so
         * duplicates are kept.
         */
        public void addSubmenu(MenuBase menu, boolean expanded) {
            submenus.add(menu);
        }
    }
}
