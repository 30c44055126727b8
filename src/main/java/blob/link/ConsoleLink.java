package blob.link;

import serialisation.ParameterOuterClass;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;

// The link to the console: parameters go out length-delimited on its stream.
public class ConsoleLink extends Link {
    private final OutputStream out;

    public ConsoleLink(OutputStream out) {
        this.out = out;
    }

    /**
     * Each parameter goes out with a varint length before it, so a reader can split the stream
     * into messages.
     */
    public void sendParameter(String key, ParameterOuterClass.Parameter parameter) {
        try {
            parameter.writeDelimitedTo(out);
            // Flushed per parameter so the console gets it without waiting for a buffer to fill.
            out.flush();
        } catch (IOException e) {
            // Rethrown unchecked; part of the message may already be on the stream.
            throw new UncheckedIOException(e);
        }
    }
}
