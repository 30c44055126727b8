/*
 * Maps page URIs to console controllers and adds console entries to the page list it gets from
 * ControllerModule. createController builds a new page on each call for five known URIs and passes
 * any other URI to the parent. getPages extends the parent list with Talkback, XLive and Routing
 * entries, whose last argument matches a URI handled here.
 */
package blob.console;

import blob.controller.Controller;
import blob.engine.Engine;
import blob.modules.ControllerModule;
import blob.modules.PageInfo;
import blob.modules.PageList;
import blob.console.pages.LegacyMonitorModule;
import blob.console.pages.LegacyTalkbackModule;
import blob.console.pages.RoutingPage;
import blob.console.pages.ShowPage;
import blob.console.pages.XLivePage;

public class ConsoleModule extends ControllerModule {

    public ConsoleModule(Engine engine) {
        super(engine);

    }

    @Override
    public Controller createController(String uri) {
        // URIs match case-sensitively through the String switch, so "xLive" and "xlive" differ;
        // getPages adds no entries here for show or monitor.
        switch (uri) {

            case "show":
                return new ShowPage(engine);
            case "talkback":
                return new LegacyTalkbackModule(engine);
            case "monitor":
                return new LegacyMonitorModule(engine);
            case "xLive":
                return new XLivePage(engine);
            case "routing":
                return new RoutingPage(engine);
        }
        return super.createController(uri);
    }

    @Override
    public PageList getPages() {
        PageList pages = super.getPages();
        PageInfo talkback = new PageInfo("Talkback", "Console", "talkback");
        pages.add(talkback);
        PageInfo xlive = new PageInfo("XLive", "Console", "xLive");
        // Only XLive and Routing get priority 3; Talkback keeps the PageInfo default.
        xlive.priority = 3;
        pages.add(xlive);
        PageInfo routing = new PageInfo("Routing", "Console", "routing");
        routing.priority = 3;
        pages.add(routing);
        return pages;
    }

}
