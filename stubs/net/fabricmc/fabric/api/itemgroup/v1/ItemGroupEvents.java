package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_5321;

/** Stand-in for Fabric API's ItemGroupEvents: not Fabric API. The game runs a group's event when it fills that group. */
public final class ItemGroupEvents {
    public static final Map<class_5321<class_1761>, Event<ModifyEntries>> GROUPS = new LinkedHashMap<>();

    public static Event<ModifyEntries> modifyEntriesEvent(class_5321<class_1761> group) {
        return GROUPS.computeIfAbsent(group, key -> new Event<>());
    }

    public interface ModifyEntries {
        void modifyEntries(Entries entries);
    }

    /** The items a group is filled with. */
    public static class Entries {
        public final List<class_1792> items = new ArrayList<>();

        public void method_45421(class_1792 item) {
            items.add(item);
        }
    }
}
