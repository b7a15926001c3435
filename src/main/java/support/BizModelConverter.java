package support;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

import errors.BizModel;

/**
 * Turns a business model into the map that goes into biz_content: its public fields by name,
 * null ones left out.
 */
public final class BizModelConverter {
    public static Map<String, Object> convert(BizModel model) {
        Map<String, Object> map = new HashMap<>();
        for (Field field : model.getClass().getFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            try {
                Object value = field.get(model);
                if (value != null) {
                    map.put(field.getName(), value);
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return map;
    }
}
