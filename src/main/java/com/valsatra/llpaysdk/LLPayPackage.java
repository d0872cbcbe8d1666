/*
 * Registers LLPayModule with React Native, building one new module for each call with the given
 * context and supplying no view managers.
 */
package com.valsatra.llpaysdk;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class LLPayPackage implements ReactPackage {  
  
    @Override  
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {  
        return Collections.emptyList();  
    }

    @Override  
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // Each call builds a fresh module with its own context field, while the static Activity
        // stays shared across them.
        return Arrays.<NativeModule>asList(new LLPayModule(reactContext));
    }  
}
