package nl.midevel.easy;

import java.io.Closeable;
import java.util.Iterator;

/** An {@link Iterator} that may hold a resource to close. */
public interface CloseableIterator<T> extends Iterator<T>, Closeable {
}
