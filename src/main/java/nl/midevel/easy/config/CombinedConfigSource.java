/*
 * Presents several configuration sources as one, consulted in the order given to the constructor.
 * Reads and writes go to the first source holding the requested id, listings merge every source's
 * names without duplicates, and closing closes each source. Error messages and toString name the
 * class of every source.
 */
package nl.midevel.easy.config;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import nl.midevel.easy.CloseableArrayIterator;
import nl.midevel.easy.CloseableIterator;

/**
 * Combines several {@link ConfigSource} implementations, where resource lookup allways works as
 * iterate config sources until the first one that contains the resource.
 *
 * warning: {@link #ls()}only returns the unique resource names.
 */
public class CombinedConfigSource implements ConfigSource {

    private List<ConfigSource> sources;

    public CombinedConfigSource(ConfigSource... sources) {
        // Argument order is the lookup priority; Arrays.asList keeps that order in a fixed-size
        // list backed by the array.
        this.sources = Arrays.asList(sources);
    }


    @Override
    public InputStream read(String id) throws Exception {
        id = assertId(id);

        // Earlier sources shadow later ones: if two sources hold the id, only the first is read.
        for (ConfigSource source : sources) {
            if (source.exists(id)) return source.read(id);
        }
        throw new FileNotFoundException(id +" "+ listSources());
    }

    @Override
    public CloseableIterator<String> ls(String dir) throws Exception {
        List<String> all = new ArrayList<String>();

        for (ConfigSource source : sources) {
            CloseableIterator<String> list = source.ls(dir);
            while (list.hasNext()) {
                String next = list.next();
                // Linear search keeps only the first occurrence of each name, so results follow
                // source order.
                if (all.indexOf(next) >=0) continue;

                all.add(next);
            }
            list.close();
        }

        return new CloseableArrayIterator<String>(all);
    }

    @Override
    public void write(String id, InputStream content) throws Exception {
        id = assertId(id);

        for (ConfigSource source : sources) {
            // Membership comes from the source's full listing with exact string equality rather
            // than exists(), so a source must list the id to receive the write.
            CloseableIterator<String> names = source.ls();
            while(names.hasNext()) {
                if (names.next().equals(id)) {
                    names.close();
                    source.write(id, content);
                    return;
                }
            }
            names.close();
        }
        // Reached when no source lists the id, so write never creates a new id.
        throw new RuntimeException("Config '"+ id +"' cannot be found " + listSources() );
    }

    @Override
    public String toString() {
        return listSources() ;
    }

    @Override
    public void close() throws IOException {
        for (ConfigSource source : sources) {
            try {
                source.close();
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
    }

    private String listSources() {
        StringBuilder b = new StringBuilder();
        b.append("[\n");
        for(ConfigSource src : sources) {
            b.append("    ").append(src.getClass().getName()).append("\n");
        }
        b.append("]");
        return b.toString();
    }
}
