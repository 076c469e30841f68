// Stands in for the host platform's data store, kept in memory.
package kd.bos.servicehelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import kd.bos.dataentity.entity.DynamicObject;

/**
 * Keeps records only in memory in this stub, whereas the platform reads and writes its database.
 */
public class BusinessDataServiceHelper {

    private static final Map<String, Map<String, DynamicObject>> STORE = new HashMap<>();

    public static DynamicObject[] load(Object[] ids, String entityName) {
        Map<String, DynamicObject> records = STORE.getOrDefault(entityName, new HashMap<>());
        return Arrays.stream(ids).map(id -> records.get(String.valueOf(id))).filter(Objects::nonNull)
                .toArray(DynamicObject[]::new);
    }

    public static void save(String entityName, DynamicObject... records) {
        for (DynamicObject record : records) {
            STORE.computeIfAbsent(entityName, name -> new HashMap<>()).put(String.valueOf(record.get("id")), record);
        }
    }
}
