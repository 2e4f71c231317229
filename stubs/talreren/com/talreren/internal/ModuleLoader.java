package com.talreren.internal;

import android.app.Application;

import com.talreren.cvr.resource_loader.ConfusableCharsResourceLoader;
import com.talreren.cvr.resource_loader.DictionaryResourceLoader;
import com.talreren.cvr.resource_loader.ModelResourceLoader;
import com.talreren.cvr.resource_loader.OverlappingCharsResourceLoader;
import com.talreren.cvr.resource_loader.ParserResourceLoader;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the barcode vendor SDK class ModuleLoader (the SDK is not in the build): only the members
 * the SDK copy in src/main/java/com/talreren calls. Each instance loads one kind of resource with the SDK resource loaders.
 */
public final class ModuleLoader {
    /** Lists of the resources already loaded, by loader class name. */
    public static final ConcurrentHashMap<String, CopyOnWriteArrayList> listsByClassName = new ConcurrentHashMap<>();

    private static final ModuleLoader[] INSTANCES = {
            new ModuleLoader(new ModelResourceLoader()),
            new ModuleLoader(new ParserResourceLoader()),
            new ModuleLoader(new DictionaryResourceLoader()),
            new ModuleLoader(new ConfusableCharsResourceLoader()),
            new ModuleLoader(new OverlappingCharsResourceLoader()),
    };

    private final ResourceLoader loader;

    private ModuleLoader(ResourceLoader loader) {
        this.loader = loader;
    }

    /** 0 models, 1 code parser resources, 2 dictionaries, 3 confusable and 4 overlapping characters. */
    public static ModuleLoader getInstance(int type) {
        return INSTANCES[type];
    }

    @SuppressWarnings("unchecked")
    public void load(Application application, CopyOnWriteArrayList loadedSet) {
        if (application != null) {
            loader.loadResources(application, loadedSet);
        }
    }

    public boolean loadModel(Application application, String name, int count) {
        return application != null && loader.loadResource(application, name, count);
    }
}
