// Part of the backend stand-in (see StubServer): the app's server, which can't be had here.
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/** Every service area of the backend stand-in, one handler a line. */
final class Handlers {

    static final Supplier<List<StubServer.Handler>> ALL = () -> {
        List<StubServer.Handler> all = new ArrayList<>();
        all.add(new AccountHandler());
        all.add(new PortalHandler());
        all.add(new PlayerHandler());
        all.add(new StudyRecordHandler());
        all.add(new ActivityHandler());
        all.add(new ResourceHandler());
        all.add(new ClassHandler());
        all.add(new MessageHandler());
        all.add(new CourseHandler());
        all.add(new TextbookHandler());
        all.add(new UserHandler());
        all.add(new ServiceDeskHandler());
        return all;
    };

    private Handlers() {
    }
}
