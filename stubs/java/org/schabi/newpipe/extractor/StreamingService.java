// Stand-in for NewPipe Extractor's StreamingService (org.schabi.newpipe.extractor.StreamingService): the video service, knowing how its watch links carry the video id.
package org.schabi.newpipe.extractor;

import org.schabi.newpipe.extractor.exceptions.ParsingException;

import java.net.URI;
import java.net.URISyntaxException;

public class StreamingService {
    private final String name;

    StreamingService(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** The id in a watch link (its "v" query parameter), on whatever host the link names. */
    public String getVideoId(String url) throws ParsingException {
        try {
            String query = new URI(url).getRawQuery();
            if (query != null) {
                for (String parameter : query.split("&")) {
                    if (parameter.startsWith("v=") && parameter.length() > 2) {
                        return parameter.substring(2);
                    }
                }
            }
        } catch (URISyntaxException e) {
            // reported below
        }
        throw new ParsingException("Not a " + name + " video link: " + url);
    }
}
