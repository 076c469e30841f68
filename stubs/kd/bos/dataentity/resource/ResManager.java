// Stands in for the host platform's resource manager.
package kd.bos.dataentity.resource;

import java.text.MessageFormat;

public class ResManager {

    public static String loadKDString(String text, String key, String project, Object... args) {
        return MessageFormat.format(text, args);
    }
}
