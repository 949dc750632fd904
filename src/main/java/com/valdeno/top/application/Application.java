package com.valdeno.top.application;

public class Application extends android.app.Application {
    // The running application, read as a Context where no screen is at hand (media service, notification).
    public static Application instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
