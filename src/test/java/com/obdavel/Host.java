package com.obdavel;

import com.obdavel.utility.ApplicationConstants;

import stub.keystore.AndroidKeyStoreProvider;
import stub.server.TransportServer;

/**
 * What the host provides before the app runs here: the AndroidKeyStore stand-in, the server
 * stand-in on 127.0.0.1, and the app's base URLs set to it.
 */
public final class Host {
    public static TransportServer server;

    private Host() {
    }

    public static void start() throws Exception {
        AndroidKeyStoreProvider.install();
        if (server == null) {
            server = TransportServer.start(0, "stubs");
        }
        String url = server.baseUrl();
        ApplicationConstants.INSTANCE.setBase_Url(url);
        ApplicationConstants.INSTANCE.setBase_Url1(url);
        ApplicationConstants.INSTANCE.setBase_Url11(url);
        ApplicationConstants.INSTANCE.setBase_Url12(url);
    }
}
