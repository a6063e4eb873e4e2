/*
 * Declares a closeable store of config content keyed by string id; default methods build root
 * listing and existence checks from ls and read.
 */
package nl.midevel.easy.config;

import java.io.Closeable;
import java.io.FileNotFoundException;
import java.io.InputStream;

import nl.midevel.easy.CloseableIterator;

/** Config by id; reading a missing id throws {@link FileNotFoundException}. */
public interface ConfigSource extends Closeable {

    InputStream read(String id) throws Exception;

    CloseableIterator<String> ls(String dir) throws Exception;

    void write(String id, InputStream content) throws Exception;

    default CloseableIterator<String> ls() throws Exception {
        return ls("");
    }

    default boolean exists(String id) throws Exception {
        try {
            // Opens the stream only to close it again; exceptions other than FileNotFoundException
            // propagate rather than meaning absent.
            read(id).close();
            return true;
        } catch (FileNotFoundException e) {
            return false;
        }
    }

    default String assertId(String id) {
        // Whitespace-only ids are rejected too.
        if (id == null || id.trim().isEmpty()) throw new IllegalArgumentException("Blank config id");
        return id;
    }
}
