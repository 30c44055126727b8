package blob.app;

import blob.controller.ConsoleController;

// What the app hands its screens: the console controller.
public class AppContext {
    /**
     * Public and unset until assigned, so readers must handle null.
     */
    public ConsoleController<?> controller;
}
