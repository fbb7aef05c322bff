/*
 * Declares writing values to file streams, reading them back, and creating an empty value.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public interface FileSerializer {
    void write(Object data, FileOutputStream stream) throws IOException;

    Object read(FileInputStream stream);

    Object createEmpty();
}
