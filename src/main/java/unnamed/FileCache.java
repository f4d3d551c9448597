/*
 * File cache that resolves a key to its file and accepts writes.
 */
package unnamed;

import java.io.File;

public interface FileCache {
    File getCacheFile(CacheKey key);

    void onWrite(CacheKey key, CacheWriter writer);
}
