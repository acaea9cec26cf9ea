package com.ixvenix.headacheTracknTest;

import org.robolectric.RuntimeEnvironment;

/**
 * Android creates the app's content provider, whose onCreate sets the CONTENT_URI_* fields, when
 * the app's process starts. Robolectric creates a provider declared in the manifest only when its
 * authority is first asked for, so tests start it this way before any screen queries.
 */
final class AppHost {
    private AppHost() {
    }

    static void startProvider() {
        RuntimeEnvironment.getApplication().getContentResolver()
                .acquireContentProviderClient("com.ixvenix.headacheTracknTest.contentprovider").close();
    }
}
