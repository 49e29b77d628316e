// Stand-in for the config screen Cloth Config builds for AutoConfig: a model of it read from the
// annotations at run time, shown as text, with no drawing. Its texts come from the lang file.
package me.shedaniel.autoconfig.gui;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import me.shedaniel.autoconfig.ConfigHolder;
import me.shedaniel.autoconfig.annotation.ConfigEntry;
import net.minecraft.client.gui.screen.Screen;

public class ConfigScreen extends Screen {

    private record Target(Object owner, Field field) {
    }

    private final ConfigHolder<?> holder;
    private final String name;
    private final Map<String, String> lang;

    public ConfigScreen(ConfigHolder<?> holder, String name) {
        this.holder = holder;
        this.name = name;
        try (Reader in = new InputStreamReader(
                ConfigScreen.class.getResourceAsStream("/assets/" + name + "/lang/en_us.json"), StandardCharsets.UTF_8)) {
            this.lang = new Gson().fromJson(in, new TypeToken<Map<String, String>>() { }.getType());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The title, then each category in the order its first field gives, with its options. */
    public String render() {
        Object config = holder.getConfig();
        Map<String, List<Field>> categories = new LinkedHashMap<>();
        for (Field field : config.getClass().getFields()) {
            // Each public field must carry a Category here, or this throws; AutoConfig instead
            // puts fields without one in a default category.
            categories.computeIfAbsent(field.getAnnotation(ConfigEntry.Category.class).value(), c -> new ArrayList<>()).add(field);
        }
        StringBuilder out = new StringBuilder(text("title")).append('\n');
        categories.forEach((category, fields) -> {
            out.append('[').append(text("category." + category)).append("]\n");
            fields.forEach(field -> show(out, config, field, "  "));
        });
        return out.toString();
    }

    private void show(StringBuilder out, Object owner, Field field, String indent) {
        if (field.isAnnotationPresent(ConfigEntry.Gui.Excluded.class)) {
            return;
        }
        Object value = get(field, owner);
        if (field.isAnnotationPresent(ConfigEntry.Gui.TransitiveObject.class)) {
            showFields(out, value, indent);
            return;
        }
        out.append(indent).append(text("option." + field.getName()));
        if (value instanceof List<?> list) {
            out.append(":\n");
            for (Object element : list) {
                out.append(indent).append("  - ").append(element).append('\n');
                showFields(out, element, indent + "    ");
            }
        } else if (field.isAnnotationPresent(ConfigEntry.Gui.CollapsibleObject.class)) {
            out.append(":\n");
            showFields(out, value, indent + "  ");
        } else {
            out.append(": ").append(value);
            ConfigEntry.BoundedDiscrete bounds = field.getAnnotation(ConfigEntry.BoundedDiscrete.class);
            if (bounds != null) {
                out.append(" (").append(bounds.min()).append("..").append(bounds.max()).append(')');
            }
            if (field.isAnnotationPresent(ConfigEntry.Gui.Tooltip.class)) {
                out.append(" - ").append(text("option." + field.getName() + ".@Tooltip"));
            }
            out.append('\n');
        }
    }

    private void showFields(StringBuilder out, Object owner, String indent) {
        for (Field field : owner.getClass().getFields()) {
            show(out, owner, field, indent);
        }
    }

    /** Sets the option at the path, such as planets.3.appearance.color.red, to the value as typed. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void set(String path, String text) {
        Target target = find(path);
        Class<?> type = target.field.getType();
        Object value;
        if (type == int.class) {
            value = Integer.parseInt(text);
        } else if (type == double.class) {
            value = Double.parseDouble(text);
        } else if (type == float.class) {
            value = Float.parseFloat(text);
        } else if (type == boolean.class && text.matches("true|false")) {
            value = Boolean.parseBoolean(text);
        } else if (type.isEnum()) {
            value = Enum.valueOf((Class) type, text);
        } else if (type == String.class) {
            value = text;
        } else {
            throw new IllegalArgumentException(path + " does not take " + text);
        }
        ConfigEntry.BoundedDiscrete bounds = target.field.getAnnotation(ConfigEntry.BoundedDiscrete.class);
        if (bounds != null) {
            long number = ((Number) value).longValue();
            if (number < bounds.min() || number > bounds.max()) {
                throw new IllegalArgumentException(path + " must be from " + bounds.min() + " to " + bounds.max());
            }
        }
        // The value goes straight into the held config, so it is live before save; Cloth Config's
        // screen keeps edits in its entries and writes them into the config only when Save is
        // pressed.
        put(target, value);
    }

    /** Adds an element made by its no-argument constructor to the list at the path, in a new list. */
    public void add(String path) {
        Target target = find(path);
        if (target.field.getType() != List.class) {
            throw new IllegalArgumentException(path + " is not a list");
        }
        List<Object> list = new ArrayList<>((List<?>) get(target.field, target.owner));
        try {
            Class<?> type = (Class<?>) ((ParameterizedType) target.field.getGenericType()).getActualTypeArguments()[0];
            list.add(type.getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        put(target, list);
    }

    public void save() {
        holder.save();
    }

    /** Follows field names and list indices from the config; hidden fields can't be reached. */
    private Target find(String path) {
        Object current = holder.getConfig();
        Object owner = null;
        Field field = null;
        for (String part : path.split("\\.")) {
            if (current instanceof List<?> list) {
                current = list.get(Integer.parseInt(part));
                field = null;
                continue;
            }
            try {
                field = current.getClass().getField(part);
            } catch (NoSuchFieldException e) {
                throw new IllegalArgumentException("no option " + path);
            }
            if (field.isAnnotationPresent(ConfigEntry.Gui.Excluded.class)) {
                throw new IllegalArgumentException(path + " is not on the screen");
            }
            owner = current;
            current = get(field, owner);
        }
        if (field == null) {
            throw new IllegalArgumentException("no option " + path);
        }
        return new Target(owner, field);
    }

    private static Object get(Field field, Object owner) {
        try {
            return field.get(owner);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void put(Target target, Object value) {
        try {
            target.field.set(target.owner, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private String text(String key) {
        String full = "text.autoconfig." + name + "." + key;
        return lang.getOrDefault(full, full);
    }
}
