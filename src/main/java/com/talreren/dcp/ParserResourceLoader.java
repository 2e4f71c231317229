/*
 * Feeds resource files from the ParserResources asset folder into the native parser. Native code
 * names the map file that each new .dcpres specification needs. That map is read at most once per
 * call and appended together with the specification. Loaded names persist across calls in a static
 * set.
 */
package com.talreren.dcp;

import android.app.Application;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.HashSet;

public abstract class ParserResourceLoader {
    /**
     * Holds the names of processed .dcpres files, whether or not a map was appended; later calls
     * skip these names.
     */
    public static final HashSet loadedResources = new HashSet();

    public static void loadParserResources(Application application) {
        String[] resources;
        try {
            resources = application.getAssets().list("ParserResources");
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        HashMap map = new HashMap();
        for (String resource : resources) {
            if (resource.endsWith(".dcpres") && !loadedResources.contains(resource)) {
                String specification = readAssetText(application, "ParserResources/" + resource);
                String mapName = CodeParser.nativeGetMapNameBySpecification(specification, specification.length());
                if (!map.containsKey(mapName)) {
                    String mapText = readAssetText(application, "ParserResources/" + mapName);
                    // An empty map text is cached as null; readAssetText also returns empty on a
                    // read failure. A null map means the specification is marked loaded without
                    // being appended.
                    if (mapText.isEmpty()) mapText = null;
                    map.put(mapName, mapText);
                }
                String mapText = (String) map.get(mapName);
                if (mapText != null) {
                    CodeParser.nativeAppendResourceBuffer(resource, specification, specification.length(), mapText, mapText.length());
                }
                loadedResources.add(resource);
            }
        }
    }

    public static String readAssetText(Application application, String resourceName) {
        StringBuilder builder = new StringBuilder();

        try {
            InputStream inputStream = application.getAssets().open(resourceName);
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));

            String line;
            while ((line = reader.readLine()) != null) {
                // Lines are rejoined with \n whatever the original line endings were, so any
                // non-empty text ends with a newline.
                builder.append(line).append("\n");
            }

            reader.close();
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return builder.toString();
    }
}
